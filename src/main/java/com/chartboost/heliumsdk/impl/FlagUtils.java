package com.chartboost.heliumsdk.impl;

public final class FlagUtils {

    // True when every bit of flag is set in flags.
    public static boolean isSet(int flags, int flag) {
        return (flags & flag) == flag;
    }
}
