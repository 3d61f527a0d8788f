/*
 * Stand-in for the TikTok SDK's queued tracking of a custom event, under the name the game's code
 * uses: run hands the event name and properties to the event logger.
 */
package com.chartboost.heliumsdk.impl;

import org.json.JSONObject;

public class CustomEventTask implements Runnable {
    private final com.tiktok.appevents.EventLogger logger;
    private final String eventName;
    private final JSONObject properties;

    /** The fourth and fifth arguments (null, 5) are not used here. */
    public CustomEventTask(com.tiktok.appevents.EventLogger logger, String eventName, JSONObject properties, Object unused, int kind) {
        this.logger = logger;
        this.eventName = eventName;
        this.properties = properties;
    }

    @Override
    public void run() {
        logger.track(eventName, properties);
    }
}
