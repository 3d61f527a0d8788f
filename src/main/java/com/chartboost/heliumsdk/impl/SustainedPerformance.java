package com.chartboost.heliumsdk.impl;

import android.view.Window;

/**
 * Window helpers for the sustained performance mode (API 24 and up; callers check the level).
 */
public final class SustainedPerformance {
    public static void enable(Window window) {
        window.setSustainedPerformanceMode(true);
    }

    public static void disable(Window window) {
        window.setSustainedPerformanceMode(false);
    }
}
