/*
 * Stand-in for Chartboost's ad callback (com.chartboost.sdk.callbacks.AdCallback), which no
 * registry serves: it records each event that reached it.
 */
package com.chartboost.sdk.callbacks;

import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.ClickError;
import com.chartboost.sdk.events.ShowError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdCallback {
    // One entry per event: the ad, its location and the error.
    public final List<List<Object>> received = new ArrayList<>();

    public void onAdShown(Ad ad, String location, ShowError error) {
        received.add(Arrays.asList(ad, location, error));
    }

    public void onAdClicked(Ad ad, String location, ClickError error) {
        received.add(Arrays.asList(ad, location, error));
    }

    public void onAdLoaded(Ad ad, String location, CacheError error) {
        received.add(Arrays.asList(ad, location, error));
    }
}
