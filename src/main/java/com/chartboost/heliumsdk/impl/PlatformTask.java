package com.chartboost.heliumsdk.impl;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.usercentrics.sdk.UsercentricsBanner;

import java.io.IOException;

import common.platform;

/**
 * Work by kind. 8 (on its own thread): fetches the advertising id, stores it under
 * "return_googleId", caches it in CachedIds.advertisingId and hands it to the native game. 9 (on the UI thread): opens
 * the consent SDK's privacy settings.
 */
public class PlatformTask implements Runnable {
    private final int kind;

    public PlatformTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8:
                try {
                    String id = AdvertisingIdClient.getAdvertisingIdInfo(PlatformUtils.context).getId();
                    PlatformUtils.putString("return_googleId", id);
                    CachedIds.advertisingId = id;
                    platform.nativeBulldogRequestInterstitialAdMapCallback(id);
                } catch (IOException e) {
                    PlatformUtils.log("advertising id: " + e);
                }
                break;
            case 9:
                new UsercentricsBanner(platform.mActivity).showSecondLayer();
                break;
            default:
                break;
        }
    }
}
