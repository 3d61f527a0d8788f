/*
 * Stand-in for Firebase Remote Config's fetch handler, under the name the game's code uses. The
 * server is a config document: the file that the manifest's meta-data
 * "firebase_remote_config_document" names in the app's files folder. c runs the fetch (the main
 * thread), f keeps the last fetched config, h.a holds the settings, i the custom headers of a
 * fetch, j is the default minimum fetch interval in seconds.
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

public class fi {
    public static final long j = 12 * 60 * 60;
    public final Executor c = TaskExecutors.MAIN_THREAD;
    public final Fetched f = new Fetched();
    public final Settings h;
    public final Map<String, String> i = new HashMap<>();
    /** The config document, null when no setting names one. */
    final File document;

    fi(Context context) {
        h = new Settings(context.getSharedPreferences("frc_settings", 0));
        String name = null;
        try {
            name = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("firebase_remote_config_document");
        } catch (PackageManager.NameNotFoundException e) {
        }
        document = name == null ? null : new File(context.getFilesDir(), name);
    }

    /** The last fetched config (a, null before the first fetch) and when it was fetched (b, ms). */
    public static class Fetched {
        volatile JSONObject a;
        volatile long b;

        public Task<JSONObject> b() {
            return Tasks.forResult(a);
        }
    }

    public static class Settings {
        public final SharedPreferences a;

        Settings(SharedPreferences preferences) {
            a = preferences;
        }
    }
}
