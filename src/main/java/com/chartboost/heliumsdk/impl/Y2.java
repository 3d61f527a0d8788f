package com.chartboost.heliumsdk.impl;

import common.platform;

/**
 * Work by kind. 5: tells the native game that the remote config fetch is over.
 */
public class Y2 implements Runnable {
    private final int a;

    public Y2(int kind) {
        a = kind;
    }

    @Override
    public void run() {
        if (a == 5) {
            platform.nativeRemoteConfigFetchComplete();
        }
    }
}
