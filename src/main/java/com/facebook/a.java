package com.facebook;

import android.os.Bundle;

/**
 * Bundles of event parameters: one (a) or two (b) string pairs.
 */
public class a {
    public static Bundle a(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static Bundle b(String key1, String value1, String key2, String value2) {
        Bundle bundle = a(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }
}
