/*
 * Stand-in for Google Play Billing's consume request: the held purchase with the token is consumed (no
 * longer held).
 */
package com.chartboost.heliumsdk.impl;

import com.android.billingclient.api.Purchase;

import java.util.concurrent.Callable;
import java.util.function.BiConsumer;

/**
 * Removes the held purchase with the token from the shared list, then posts the answer on the
 * handler: code 8 when none matches.
 */
public class ConsumeRequest implements Callable<Void> {
    private final BillingClientImpl client;
    private final BiConsumer<BillingResult, String> listener;
    private final ConsumeParams params;

    public ConsumeRequest(BillingClientImpl client, BiConsumer<BillingResult, String> listener, ConsumeParams params) {
        this.client = client;
        this.listener = listener;
        this.params = params;
    }

    @Override
    public Void call() {
        BillingResult result = client.state();
        Purchase purchase = BillingClientImpl.find(params.purchaseToken);
        if (result.responseCode == 0 && purchase == null) {
            result = new BillingResult(8, "item not owned");
        } else if (result.responseCode == 0) {
            BillingClientImpl.held.remove(purchase);
        }
        BillingResult answer = result;
        client.getHandler().post(() -> listener.accept(answer, params.purchaseToken));
        return null;
    }
}
