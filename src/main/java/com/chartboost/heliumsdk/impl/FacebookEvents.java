package com.chartboost.heliumsdk.impl;

import com.facebook.appevents.AppEventsLogger;

/**
 * The Facebook app events logger and whether Facebook events are on; the start sets both.
 */
public class FacebookEvents {
    public static AppEventsLogger logger;
    public static boolean enabled;
}
