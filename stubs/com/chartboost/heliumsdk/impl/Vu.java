/*
 * Stand-in for Firebase Remote Config's activate step after a fetch, under the name the game's code
 * uses.
 */
package com.chartboost.heliumsdk.impl;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public class Vu implements SuccessContinuation<Object, Boolean> {
    private final Wu a;

    public Vu(Wu remoteConfig) {
        a = remoteConfig;
    }

    @Override
    public Task<Boolean> then(Object unused) {
        return a.a();
    }
}
