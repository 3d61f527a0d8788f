/*
 * Stand-in for Firebase's direct executor, under the name the game's code uses: runs each task at
 * once on the caller's thread.
 */
package com.chartboost.heliumsdk.impl;

import java.util.concurrent.Executor;

public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
