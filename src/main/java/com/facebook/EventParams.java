/*
 * Builds Android Bundles of string pairs; the two-pair form reuses the one-pair form, so a
 * repeated key keeps the second value.
 */
package com.facebook;

import android.os.Bundle;

/**
 * Bundles of event parameters: one or two string pairs.
 */
public class EventParams {
    public static Bundle of(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static Bundle of(String key1, String value1, String key2, String value2) {
        Bundle bundle = of(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }
}
