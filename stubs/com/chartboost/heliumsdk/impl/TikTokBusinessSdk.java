/*
 * Stand-in for the TikTok Business SDK's entry point (no TikTok SDK on this host), under the name
 * the game's code uses. initialize sets it up with the app ids; eventLogger is then its event logger (null before),
 * isInitialized tells whether it is initialised, trackEvent tracks a built event through the logger. It sends nothing:
 * the logger keeps what it is given.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;

public class TikTokBusinessSdk {
    public static volatile com.tiktok.appevents.EventLogger eventLogger;

    public static synchronized void initialize(Context context, String appId, String ttAppId) {
        if (eventLogger == null) {
            eventLogger = new com.tiktok.appevents.EventLogger(appId, ttAppId);
        }
    }

    public static boolean isInitialized() {
        return eventLogger != null;
    }

    /** Dropped while the SDK is not initialised. */
    public static void trackEvent(EventBuilder event) {
        if (isInitialized()) {
            eventLogger.track(event.eventName, event.properties);
        }
    }
}
