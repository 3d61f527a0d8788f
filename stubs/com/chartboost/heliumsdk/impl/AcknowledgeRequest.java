/*
 * Stand-in for Google Play Billing's acknowledge request: marks the held purchase with the token acknowledged.
 */
package com.chartboost.heliumsdk.impl;

import com.android.billingclient.api.Purchase;

import java.util.concurrent.Callable;
import java.util.function.Consumer;

/**
 * Sets the acknowledged flag on the purchase held in this process, where the real library asks the
 * Play service; an unknown token answers 8.
 */
public class AcknowledgeRequest implements Callable<Void> {
    private final BillingClientImpl client;
    private final Consumer<BillingResult> listener;
    private final AcknowledgePurchaseParams params;

    public AcknowledgeRequest(BillingClientImpl client, Consumer<BillingResult> listener, AcknowledgePurchaseParams params) {
        this.client = client;
        this.listener = listener;
        this.params = params;
    }

    @Override
    public Void call() throws Exception {
        BillingResult result = client.state();
        Purchase purchase = BillingClientImpl.find(params.purchaseToken);
        if (result.responseCode == 0 && purchase == null) {
            result = new BillingResult(8, "item not owned");
        } else if (result.responseCode == 0) {
            purchase.json.put("acknowledged", true);
        }
        BillingResult answer = result;
        client.getHandler().post(() -> listener.accept(answer));
        return null;
    }
}
