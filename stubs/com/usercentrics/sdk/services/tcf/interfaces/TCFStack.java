/*
 * Stand-in for the Usercentrics SDK's TCFStack (TCF data): keeps the name it is given.
 */
package com.usercentrics.sdk.services.tcf.interfaces;

public final class TCFStack {
    private final String name;

    public TCFStack(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
