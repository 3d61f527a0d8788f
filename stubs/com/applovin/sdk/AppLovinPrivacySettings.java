/*
 * Stand-in for AppLovin's com.applovin.sdk.AppLovinPrivacySettings, which no registry serves: it
 * keeps the consent flags it is given in the context's preferences file "applovin_privacy".
 */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {
    public static void setHasUserConsent(boolean hasUserConsent, Context context) {
        context.getSharedPreferences("applovin_privacy", Context.MODE_PRIVATE).edit().putBoolean("has_user_consent", hasUserConsent).apply();
    }

    public static void setDoNotSell(boolean doNotSell, Context context) {
        context.getSharedPreferences("applovin_privacy", Context.MODE_PRIVATE).edit().putBoolean("do_not_sell", doNotSell).apply();
    }
}
