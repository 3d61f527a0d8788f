/*
 * Stand-in for the Chartboost SDK internal com.chartboost.sdk.impl.b, which no registry serves:
 * its statics hand an ad's error event, with its location, to the ad's callback.
 */
package com.chartboost.sdk.impl;

import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.callbacks.AdCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.ClickError;
import com.chartboost.sdk.events.ShowError;

public class b {
    public static void a(Ad ad, AdCallback callback, String location, ShowError error, b owner) {
        callback.onAdShown(ad, location, error);
    }

    public static void a(Ad ad, AdCallback callback, String location, ClickError error, b owner) {
        callback.onAdClicked(ad, location, error);
    }

    public static void a(Ad ad, AdCallback callback, String location, CacheError error, b owner) {
        callback.onAdLoaded(ad, location, error);
    }
}
