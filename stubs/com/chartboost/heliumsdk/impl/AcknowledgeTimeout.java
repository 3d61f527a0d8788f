/*
 * Stand-in for Google Play Billing's acknowledge time-out: tells the listener the service timed out.
 */
package com.chartboost.heliumsdk.impl;

import java.util.function.Consumer;

public class AcknowledgeTimeout implements Runnable {
    private final BillingClientImpl client;
    private final Consumer<BillingResult> listener;

    public AcknowledgeTimeout(BillingClientImpl client, Consumer<BillingResult> listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.accept(new BillingResult(-3, "service timeout"));
    }
}
