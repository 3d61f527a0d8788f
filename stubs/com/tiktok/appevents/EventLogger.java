/*
 * Stand-in for the TikTok SDK's event logger (no TikTok SDK on this host), under the name the
 * game's code uses. It sends nothing: it keeps the app ids it was made with and each tracked event
 * as "name properties-JSON". post runs a queued task, here at once on the caller's thread.
 */
package com.tiktok.appevents;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventLogger {
    public final String appId;
    public final String ttAppId;
    public final List<String> tracked = new CopyOnWriteArrayList<>();

    public EventLogger(String appId, String ttAppId) {
        this.appId = appId;
        this.ttAppId = ttAppId;
    }

    public static void post(Runnable task) {
        task.run();
    }

    public void track(String eventName, Object properties) {
        tracked.add(eventName + " " + properties);
    }
}
