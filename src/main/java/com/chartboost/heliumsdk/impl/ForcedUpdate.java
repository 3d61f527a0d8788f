package com.chartboost.heliumsdk.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import org.cocos2dx.lib.R;

import java.util.UUID;

import common.platform;

/**
 * Forced update and random ids.
 */
public class ForcedUpdate {
    /**
     * Shows, on the UI thread, an update dialog with no way out: its one button opens the store page
     * of appId and leaves the dialog up.
     */
    public static void show(final String appId) {
        final Activity activity = platform.mActivity;
        activity.runOnUiThread(() -> {
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setTitle(R.string.update_title)
                    .setMessage(R.string.update_forced)
                    .setCancelable(false)
                    .setPositiveButton(R.string.update_button, null)
                    .show();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> PlatformUtils.openStorePage(activity, appId));
        });
    }

    public static String randomId() {
        return UUID.randomUUID().toString();
    }
}
