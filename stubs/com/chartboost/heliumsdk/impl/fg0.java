/*
 * Stand-in for the TikTok Business SDK's entry point (no TikTok SDK on this host), under the name
 * the game's code uses. b initialises it with the app ids; c is then its event logger (null before),
 * c() tells whether it is initialised, d tracks a built event through the logger. It sends nothing:
 * the logger keeps what it is given.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;

public class fg0 {
    public static volatile com.tiktok.appevents.a c;

    public static synchronized void b(Context context, String appId, String ttAppId) {
        if (c == null) {
            c = new com.tiktok.appevents.a(appId, ttAppId);
        }
    }

    public static boolean c() {
        return c != null;
    }

    /** Dropped while the SDK is not initialised. */
    public static void d(Zq event) {
        if (c()) {
            c.a(event.a, event.b);
        }
    }
}
