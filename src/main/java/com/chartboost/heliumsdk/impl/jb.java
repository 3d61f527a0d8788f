package com.chartboost.heliumsdk.impl;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The Firebase Analytics instance (l) and whether it is on (k); the start sets both.
 */
public class jb {
    public static boolean k;
    public static FirebaseAnalytics l;
}
