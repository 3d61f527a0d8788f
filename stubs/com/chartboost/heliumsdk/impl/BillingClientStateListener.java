/*
 * Stand-in for Google Play Billing's BillingClientStateListener: the connection's state.
 */
package com.chartboost.heliumsdk.impl;

public interface BillingClientStateListener {
    void onBillingServiceDisconnected();

    void onBillingSetupFinished(BillingResult billingResult);
}
