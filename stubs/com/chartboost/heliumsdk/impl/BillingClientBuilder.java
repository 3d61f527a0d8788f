/*
 * Stand-in for Google Play Billing's BillingClient.Builder: the context, whether pending purchases are
 * enabled and the purchases listener.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;

public class BillingClientBuilder {
    public final Context context;
    public boolean pendingPurchasesEnabled;
    public PurchasesUpdatedListener purchasesListener;

    public BillingClientBuilder(Context context) {
        this.context = context;
    }
}
