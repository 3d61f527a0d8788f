/*
 * Stand-in for Firebase Remote Config's fetch step, under the name the game's code uses: it keeps
 * the last fetched config while it is younger than the minimum fetch interval, else it reads the
 * config document (the server) into the fetch handler. A missing or broken document fails the fetch.
 */
package com.chartboost.heliumsdk.impl;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;

public class ConfigFetchStep implements Continuation<JSONObject, Task<JSONObject>> {
    private final ConfigFetchHandler handler;
    private final long minimumFetchIntervalSeconds;
    /** The headers a fetch would send; a file has none. */
    final HashMap headers;

    public ConfigFetchStep(ConfigFetchHandler handler, long minimumFetchIntervalSeconds, HashMap headers) {
        this.handler = handler;
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
        this.headers = headers;
    }

    @Override
    public Task<JSONObject> then(Task<JSONObject> last) {
        long now = System.currentTimeMillis();
        if (last.getResult() != null && now - handler.fetchedConfigs.fetchTime < minimumFetchIntervalSeconds * 1000) {
            return last;
        }
        try {
            JSONObject config = new JSONObject(new String(Files.readAllBytes(handler.document.toPath()), StandardCharsets.UTF_8));
            handler.fetchedConfigs.config = config;
            handler.fetchedConfigs.fetchTime = now;
            return Tasks.forResult(config);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
