/*
 * Stand-in for Google Play Billing's consume request: the held purchase with the token is consumed (no
 * longer held).
 */
package com.chartboost.heliumsdk.impl;

import com.android.billingclient.api.Purchase;

import java.util.concurrent.Callable;
import java.util.function.BiConsumer;

public class Ay0 implements Callable<Void> {
    private final xa client;
    private final BiConsumer<Aa, String> listener;
    private final tj params;

    public Ay0(xa client, BiConsumer<Aa, String> listener, tj params) {
        this.client = client;
        this.listener = listener;
        this.params = params;
    }

    @Override
    public Void call() {
        Aa result = client.state();
        Purchase purchase = xa.find(params.b);
        if (result.a == 0 && purchase == null) {
            result = new Aa(8, "item not owned");
        } else if (result.a == 0) {
            xa.held.remove(purchase);
        }
        Aa answer = result;
        client.a().post(() -> listener.accept(answer, params.b));
        return null;
    }
}
