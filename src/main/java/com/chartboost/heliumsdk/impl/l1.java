package com.chartboost.heliumsdk.impl;

import android.view.Window;

/**
 * Window helpers for the sustained performance mode (API 24 and up; callers check the level).
 */
public final class l1 {
    public static void p(Window window) {
        window.setSustainedPerformanceMode(true);
    }

    public static void A(Window window) {
        window.setSustainedPerformanceMode(false);
    }
}
