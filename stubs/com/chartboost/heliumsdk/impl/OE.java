/*
 * Stand-in for Google Play Billing's acknowledge request: marks the held purchase with the token acknowledged.
 */
package com.chartboost.heliumsdk.impl;

import com.android.billingclient.api.Purchase;

import java.util.concurrent.Callable;
import java.util.function.Consumer;

public class OE implements Callable<Void> {
    private final xa client;
    private final Consumer<Aa> listener;
    private final mr params;

    public OE(xa client, Consumer<Aa> listener, mr params) {
        this.client = client;
        this.listener = listener;
        this.params = params;
    }

    @Override
    public Void call() throws Exception {
        Aa result = client.state();
        Purchase purchase = xa.find(params.b);
        if (result.a == 0 && purchase == null) {
            result = new Aa(8, "item not owned");
        } else if (result.a == 0) {
            purchase.c.put("acknowledged", true);
        }
        Aa answer = result;
        client.a().post(() -> listener.accept(answer));
        return null;
    }
}
