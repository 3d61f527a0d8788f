/*
 * Stand-in for the TikTok SDK's queued tracking of a custom event, under the name the game's code
 * uses: run hands the event name and properties to the event logger.
 */
package com.chartboost.heliumsdk.impl;

import org.json.JSONObject;

public class QA implements Runnable {
    private final com.tiktok.appevents.a a;
    private final String b;
    private final JSONObject c;

    /** The fourth and fifth arguments (null, 5) are not used here. */
    public QA(com.tiktok.appevents.a logger, String eventName, JSONObject properties, Object unused, int kind) {
        a = logger;
        b = eventName;
        c = properties;
    }

    @Override
    public void run() {
        a.a(b, c);
    }
}
