package com.belvalix.iap;

import android.os.Handler;
import android.os.Looper;

/** Runs a task again after a delay that doubles from the base up to the max, at most maxRetries times until reset. */
public class ExponentialBackoff {
    private final int maxRetries;
    private final long baseDelayMs;
    private final long maxDelayMs;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int retries;

    public ExponentialBackoff(int maxRetries, long baseDelayMs, long maxDelayMs) {
        this.maxRetries = maxRetries;
        this.baseDelayMs = baseDelayMs;
        this.maxDelayMs = maxDelayMs;
    }

    public void retry(Runnable task) {
        if (retries >= maxRetries) {
            IAPLogger.log("ExponentialBackoff", "retry", "已达最大重试次数: " + maxRetries);
            return;
        }
        long delay = Math.min(maxDelayMs, baseDelayMs << Math.min(retries, 30));
        retries++;
        handler.postDelayed(task, delay);
    }

    public void reset() {
        retries = 0;
    }
}
