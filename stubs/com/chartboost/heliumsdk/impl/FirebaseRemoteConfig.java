/*
 * Stand-in for Firebase Remote Config (no Firebase on this host), under the name the game's code
 * uses: the instance the start keeps as RemoteConfigHolder.remoteConfig. Its server is a config document, a JSON object of key
 * to value, that the fetch handler reads; activate makes the fetched config the active one. The
 * getters read the active config: "", 0, 0.0 or false for a key it lacks. Its executor runs activate (the
 * main thread).
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.util.concurrent.Executor;

public class FirebaseRemoteConfig {
    public final Executor executor = TaskExecutors.MAIN_THREAD;
    public final ConfigFetchHandler fetchHandler;
    private volatile JSONObject active = new JSONObject();

    public FirebaseRemoteConfig(Context context) {
        fetchHandler = new ConfigFetchHandler(context);
    }

    public boolean getBoolean(String key) {
        return active.optBoolean(key);
    }

    public double getDouble(String key) {
        return active.optDouble(key, 0);
    }

    public long getLong(String key) {
        return active.optLong(key);
    }

    public String getString(String key) {
        return active.optString(key);
    }

    /** Activates the fetched config; true when there was one that differs from the active one. */
    public Task<Boolean> activate() {
        JSONObject fetched = fetchHandler.fetchedConfigs.config;
        if (fetched == null || fetched.toString().equals(active.toString())) {
            return Tasks.forResult(false);
        }
        active = fetched;
        return Tasks.forResult(true);
    }
}
