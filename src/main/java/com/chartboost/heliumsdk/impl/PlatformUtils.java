package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * The game's helpers: its log, the application context the preferences are read with, string
 * preferences in Cocos2dxPrefsFiles, store pages, the app's version code and JSON parameters.
 */
public class PlatformUtils {
    private static final String TAG = "platform";
    /** Debug log switch (platform.setLogMode). */
    public static boolean debug;
    /** The application context, set by the start. */
    public static Context context;

    /** Debug log, written only while debug is set. */
    public static void debugLog(String msg) {
        if (debug) {
            Log.d(TAG, msg);
        }
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    /** The stored string, or "" when there is none. */
    public static String getString(String key) {
        return context.getSharedPreferences("Cocos2dxPrefsFiles", Context.MODE_PRIVATE).getString(key, "");
    }

    public static void putString(String key, String value) {
        context.getSharedPreferences("Cocos2dxPrefsFiles", Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    /**
     * Opens the package's page in the store app, or the same page in a browser when the store app
     * is absent.
     */
    public static void openStorePage(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (context.getPackageManager().getLaunchIntentForPackage("com.android.vending") != null) {
            intent.setPackage("com.android.vending");
        } else {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        }
        context.startActivity(intent);
    }

    /** The app's version code, 0 when the package can't be read. */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * The top-level pairs of a JSON object, each value as a string. Text that is no JSON object
     * gives an empty Bundle.
     */
    public static Bundle jsonToBundle(String json) {
        Bundle bundle = new Bundle();
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                bundle.putString(key, object.getString(key));
            }
        } catch (JSONException e) {
            debugLog(e.getMessage());
        }
        return bundle;
    }
}
