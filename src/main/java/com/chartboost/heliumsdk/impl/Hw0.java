package com.chartboost.heliumsdk.impl;

import android.app.Activity;
import android.app.AlertDialog;

import org.cocos2dx.lib.R;

import common.platform;

/**
 * The update dialog (run on the UI thread): update opens the store page of the app, later closes it.
 */
public class Hw0 implements Runnable {
    private final String a;

    /** kind is 1, the only one. */
    public Hw0(String appId, int kind) {
        a = appId;
    }

    @Override
    public void run() {
        final Activity activity = platform.mActivity;
        new AlertDialog.Builder(activity)
                .setTitle(R.string.update_title)
                .setMessage(R.string.update_message)
                .setPositiveButton(R.string.update_button, (dialog, which) -> zg0.k(activity, a))
                .setNegativeButton(R.string.update_later, null)
                .show();
    }
}
