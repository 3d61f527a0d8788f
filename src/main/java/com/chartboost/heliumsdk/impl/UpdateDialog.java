package com.chartboost.heliumsdk.impl;

import android.app.Activity;
import android.app.AlertDialog;

import org.cocos2dx.lib.R;

import common.platform;

/**
 * The update dialog (run on the UI thread): update opens the store page of the app, later closes it.
 */
public class UpdateDialog implements Runnable {
    private final String appId;

    /** kind is 1, the only one. */
    public UpdateDialog(String appId, int kind) {
        this.appId = appId;
    }

    @Override
    public void run() {
        final Activity activity = platform.mActivity;
        new AlertDialog.Builder(activity)
                .setTitle(R.string.update_title)
                .setMessage(R.string.update_message)
                .setPositiveButton(R.string.update_button, (dialog, which) -> PlatformUtils.openStorePage(activity, appId))
                .setNegativeButton(R.string.update_later, null)
                .show();
    }
}
