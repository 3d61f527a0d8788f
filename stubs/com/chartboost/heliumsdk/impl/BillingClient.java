/*
 * Stand-in for Google Play Billing's BillingClient: what the purchase workers call (BillingClientImpl does the work).
 */
package com.chartboost.heliumsdk.impl;

import android.app.Activity;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.List;
import java.util.function.BiConsumer;

public abstract class BillingClient {
    public abstract void startConnection(BillingClientStateListener listener);

    /** The one-time purchases the account holds. */
    public abstract void queryPurchases(BiConsumer<BillingResult, List<Purchase>> listener);

    public abstract void querySkuDetails(List<String> skus, BiConsumer<BillingResult, List<SkuDetails>> listener);

    public abstract void queryProductDetails(List<String> productIds, BiConsumer<BillingResult, List<ProductDetails>> listener);

    public abstract BillingResult launchBillingFlow(Activity activity, SkuDetails skuDetails);

    public abstract BillingResult launchBillingFlow(Activity activity, ProductDetails productDetails);
}
