package com.chartboost.heliumsdk.impl;

import com.facebook.appevents.AppEventsLogger;

/**
 * The Facebook app events logger (c) and whether Facebook events are on (g); the start sets both.
 */
public class Dt {
    public static AppEventsLogger c;
    public static boolean g;
}
