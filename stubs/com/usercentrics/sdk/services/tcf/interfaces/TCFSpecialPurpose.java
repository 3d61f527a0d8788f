/*
 * Stand-in for the Usercentrics SDK's TCFSpecialPurpose (TCF data): keeps the name it is given.
 */
package com.usercentrics.sdk.services.tcf.interfaces;

public final class TCFSpecialPurpose {
    private final String name;

    public TCFSpecialPurpose(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
