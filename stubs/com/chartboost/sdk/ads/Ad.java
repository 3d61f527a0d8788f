/*
 * Stand-in for Chartboost's ad (com.chartboost.sdk.ads.Ad), which no registry serves: an ad whose
 * events reach an AdCallback.
 */
package com.chartboost.sdk.ads;

public interface Ad {
}
