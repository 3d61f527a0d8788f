package com.chartboost.heliumsdk.impl;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The Firebase Analytics instance and whether it is on; the start sets both.
 */
public class FirebaseEvents {
    public static boolean enabled;
    public static FirebaseAnalytics analytics;
}
