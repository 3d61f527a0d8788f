package com.chartboost.heliumsdk.impl;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.usercentrics.sdk.UsercentricsBanner;

import java.io.IOException;

import common.platform;

/**
 * Work by kind. 8 (on its own thread): fetches the advertising id, stores it under
 * "return_googleId", caches it in fk.o and hands it to the native game. 9 (on the UI thread): opens
 * the consent SDK's privacy settings.
 */
public class zr implements Runnable {
    private final int a;

    public zr(int kind) {
        a = kind;
    }

    @Override
    public void run() {
        switch (a) {
            case 8:
                try {
                    String id = AdvertisingIdClient.getAdvertisingIdInfo(zg0.b).getId();
                    zg0.j("return_googleId", id);
                    fk.o = id;
                    platform.nativeBulldogRequestInterstitialAdMapCallback(id);
                } catch (IOException e) {
                    zg0.g("advertising id: " + e);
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
