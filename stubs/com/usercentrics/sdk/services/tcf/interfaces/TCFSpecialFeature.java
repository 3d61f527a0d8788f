/*
 * Stand-in for the Usercentrics SDK's TCFSpecialFeature (TCF data): keeps the name it is given.
 */
package com.usercentrics.sdk.services.tcf.interfaces;

public final class TCFSpecialFeature {
    private final String name;

    public TCFSpecialFeature(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
