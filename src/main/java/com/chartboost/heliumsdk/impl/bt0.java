package com.chartboost.heliumsdk.impl;

import common.platform;

/**
 * Work handed to another thread, by kind. 6: a message to the native game
 * (platform.nativeSendMessage2Cpp with its type and parameters).
 */
public class bt0 implements Runnable {
    private final int a;
    private final String b;
    private final String c;

    /** The flag is not used by kind 6. */
    public bt0(int kind, String type, String params, boolean flag) {
        a = kind;
        b = type;
        c = params;
    }

    @Override
    public void run() {
        switch (a) {
            case 6:
                platform.nativeSendMessage2Cpp(b, c);
                break;
            default:
                break;
        }
    }
}
