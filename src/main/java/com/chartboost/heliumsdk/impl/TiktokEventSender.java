package com.chartboost.heliumsdk.impl;

import android.app.Activity;

/**
 * The TikTok event sender: initialises the TikTok SDK with the game's app id and TikTok app id.
 */
public class TiktokEventSender {
    public TiktokEventSender(Activity activity, String appId, String ttAppId) {
        TikTokBusinessSdk.initialize(activity.getApplicationContext(), appId, ttAppId);
    }
}
