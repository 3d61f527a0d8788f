package com.chartboost.heliumsdk.impl;

import android.util.Log;

/**
 * Passes the user's consent on to one ad network.
 */
public abstract class ConsentAdapter {

    public static final String TAG = "ConsentAdapter";

    /**
     * Applies consent under GDPR, or under CCPA when isCcpa is true; true when the network took it.
     */
    public abstract boolean setConsent(boolean state, boolean isCcpa);

    public abstract PrivacySettings getSettings();

    public abstract String getNetworkName();

    // Logs the failure under TAG, naming the network.
    public void reportError(Exception e) {
        Log.e(TAG, "Could not set consent for " + getNetworkName(), e);
    }
}
