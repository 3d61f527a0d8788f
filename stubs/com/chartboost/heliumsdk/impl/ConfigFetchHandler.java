/*
 * Stand-in for Firebase Remote Config's fetch handler, under the name the game's code uses. The
 * server is a config document: the file that the manifest's meta-data
 * "firebase_remote_config_document" names in the app's files folder. Its executor runs the fetch (the main
 * thread); it keeps the last fetched config, the settings and the custom headers of a fetch.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class ConfigFetchHandler {
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 12 * 60 * 60;
    public final Executor executor = TaskExecutors.MAIN_THREAD;
    public final Fetched fetchedConfigs = new Fetched();
    public final Settings settings;
    public final Map<String, String> customHeaders = new HashMap<>();
    /** The config document, null when no setting names one. */
    final File document;

    ConfigFetchHandler(Context context) {
        settings = new Settings(context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE));
        String name = null;
        try {
            name = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("firebase_remote_config_document");
        } catch (PackageManager.NameNotFoundException e) {
        }
        document = name == null ? null : new File(context.getFilesDir(), name);
    }

    /** The last fetched config (null before the first fetch) and when it was fetched (ms). */
    public static class Fetched {
        volatile JSONObject config;
        volatile long fetchTime;

        public Task<JSONObject> get() {
            return Tasks.forResult(config);
        }
    }

    public static class Settings {
        public final SharedPreferences preferences;

        Settings(SharedPreferences preferences) {
            this.preferences = preferences;
        }
    }
}
