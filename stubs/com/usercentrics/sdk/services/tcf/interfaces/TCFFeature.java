/*
 * Stand-in for the Usercentrics SDK's TCFFeature (TCF data): keeps the name it is given.
 */
package com.usercentrics.sdk.services.tcf.interfaces;

public final class TCFFeature {
    private final String name;

    public TCFFeature(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
