/*
 * Stand-in for Google Play Billing's PurchasesUpdatedListener: the end of a purchase flow.
 */
package com.chartboost.heliumsdk.impl;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
