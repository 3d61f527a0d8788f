/*
 * Listens for system UI visibility changes and reschedules the activity's h_3 runnable on g_3 with
 * a 500 ms delay; activity must be set before the first change arrives.
 */
package com.chartboost.heliumsdk.impl;

import android.view.View;

import com.ironsource.sdk.controller.ControllerActivity;

public final class ImmersiveModeListener implements View.OnSystemUiVisibilityChangeListener {
    public ControllerActivity activity;

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        // Restart the delayed callback once neither hide-navigation nor immersive-sticky is set
        if ((visibility & (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)) == 0) {
            // Removing first drops any pending post of h_3, so a burst of changes restarts the 500
            // ms wait instead of queuing several runs.
            this.activity.g_3.removeCallbacks(this.activity.h_3);
            this.activity.g_3.postDelayed(this.activity.h_3, 500);
        }
    }
}
