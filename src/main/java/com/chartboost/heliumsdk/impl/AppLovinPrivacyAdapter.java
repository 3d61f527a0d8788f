/*
 * Applies a user's privacy choice to the AppLovin SDK, reporting "App Lovin" as its network name
 * and exposing the PrivacySettings it was built with.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;

import com.applovin.sdk.AppLovinPrivacySettings;

public final class AppLovinPrivacyAdapter extends ConsentAdapter {

    public final String networkName = "App Lovin";
    public final PrivacySettings settings;
    public final Context context;

    public AppLovinPrivacyAdapter(PrivacySettings settings, Context context) {
        this.settings = settings;
        this.context = context;
    }

    @Override
    public boolean setConsent(boolean state, boolean isCcpa) {

        try {
            // If the AppLovin privacy class is not on the classpath, this throws
            // ClassNotFoundException. The catch below handles it, so no privacy call is made and
            // false is returned.
            Class.forName("com.applovin.sdk.AppLovinPrivacySettings");
            if (isCcpa) {
                // For CCPA the flag is inverted: state true (consent given) becomes do-not-sell
                // false.
                AppLovinPrivacySettings.setDoNotSell(!state, context);
            } else {
                AppLovinPrivacySettings.setHasUserConsent(state, context);
            }
            return true;
        } catch (Exception e) {
            reportError(e); // AppLovin SDK missing or the privacy call failed
        }
        return false;
    }

    @Override
    public PrivacySettings getSettings() {
        return settings;
    }

    @Override
    public String getNetworkName() {
        return networkName;
    }
}
