/*
 * A Smaato Consumer that forwards each accepted value, together with the stored activity, to one
 * of three static InterstitialAdActivity methods chosen by kindOfRunnable.
 */
package com.chartboost.heliumsdk.impl;

import com.smaato.sdk.core.mvvm.view.ViewDelegateStorage;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;

public final class InterstitialAdConsumer implements Consumer {
    /**
     * Values 0 and 1 expect a Boolean argument, and any other value expects a ViewDelegateStorage.
     * A mismatched argument throws ClassCastException inside accept.
     */
    public final int kindOfRunnable;
    public final InterstitialAdActivity activity;

    public InterstitialAdConsumer(InterstitialAdActivity activity, int kindOfRunnable) {
        this.kindOfRunnable = kindOfRunnable;
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kindOfRunnable) {
            case 0:
                InterstitialAdActivity.a(this.activity, (Boolean) obj);
                return;
            case 1:
                InterstitialAdActivity.b(this.activity, (Boolean) obj);
                return;
            default:
                InterstitialAdActivity.d(this.activity, (ViewDelegateStorage) obj);
                return;
        }
    }
}
