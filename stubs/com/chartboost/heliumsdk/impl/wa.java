/*
 * Stand-in for Google Play Billing's BillingClient: what the purchase workers call (xa does the work).
 */
package com.chartboost.heliumsdk.impl;

import android.app.Activity;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.List;
import java.util.function.BiConsumer;

public abstract class wa {
    public abstract void startConnection(ya listener);

    /** The one-time purchases the account holds. */
    public abstract void queryPurchases(BiConsumer<Aa, List<Purchase>> listener);

    public abstract void querySkuDetails(List<String> skus, BiConsumer<Aa, List<SkuDetails>> listener);

    public abstract void queryProductDetails(List<String> productIds, BiConsumer<Aa, List<nY>> listener);

    public abstract Aa launchBillingFlow(Activity activity, SkuDetails skuDetails);

    public abstract Aa launchBillingFlow(Activity activity, nY productDetails);
}
