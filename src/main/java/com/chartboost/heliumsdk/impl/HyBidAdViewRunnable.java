/*
 * A Runnable that calls HyBidAdView.a on the stored view when kindOfRunnable is 0, and
 * HyBidAdView.b for any other value.
 */
package com.chartboost.heliumsdk.impl;

import net.pubnative.lite.sdk.views.HyBidAdView;

public final class HyBidAdViewRunnable implements Runnable {
    public final int kindOfRunnable;
    public final HyBidAdView view;

    public HyBidAdViewRunnable(HyBidAdView view, int kindOfRunnable) {
        this.kindOfRunnable = kindOfRunnable;
        this.view = view;
    }

    @Override
    public final void run() {
        switch(this.kindOfRunnable) {
        case 0:
            HyBidAdView.a(this.view);
            return;
        default:
            HyBidAdView.b(this.view);
            return;
        }
    }
}
