/*
 * Stand-in for Google Play Billing's BillingClientStateListener: the connection's state.
 */
package com.chartboost.heliumsdk.impl;

public interface ya {
    void onBillingServiceDisconnected();

    void onBillingSetupFinished(Aa billingResult);
}
