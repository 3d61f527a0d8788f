package com.chartboost.heliumsdk.impl;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * Steps of the remote config fetch chain, by kind. 15 (a success continuation): the fetch is over,
 * its result is not passed on. 21 (a completion listener): the chain has ended, well or not, and the
 * native game is told on the GL thread.
 */
public class RemoteConfigFetchStep implements SuccessContinuation, OnCompleteListener {
    private final int kind;

    public RemoteConfigFetchStep(int kind) {
        this.kind = kind;
    }

    @Override
    public Task then(Object result) {
        return Tasks.forResult(null);
    }

    @Override
    public void onComplete(Task task) {
        if (kind == 21) {
            Cocos2dxHelper.runOnGLThread(new FetchCompleteTask(5));
        }
    }
}
