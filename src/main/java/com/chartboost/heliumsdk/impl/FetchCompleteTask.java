package com.chartboost.heliumsdk.impl;

import common.platform;

/**
 * Work by kind. 5: tells the native game that the remote config fetch is over.
 */
public class FetchCompleteTask implements Runnable {
    private final int kind;

    public FetchCompleteTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 5) {
            platform.nativeRemoteConfigFetchComplete();
        }
    }
}
