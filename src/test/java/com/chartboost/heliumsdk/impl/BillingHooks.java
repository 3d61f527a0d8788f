package com.chartboost.heliumsdk.impl;

import com.android.billingclient.api.Purchase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;

/** Test-only hooks on the billing stand-in: the account holds a purchase, the buyer pays, the connection drops. */
public class BillingHooks {
    public static void reset() {
        xa.held.clear();
    }

    /** The account holds a purchase: state 0 paid, 4 pending. */
    public static Purchase hold(String orderId, String productId, int state) throws JSONException {
        Purchase purchase = new Purchase(new JSONObject().put("orderId", orderId)
                .put("productIds", new JSONArray().put(productId)).put("purchaseToken", "token-" + orderId)
                .put("purchaseState", state).put("acknowledged", false));
        xa.held.add(purchase);
        return purchase;
    }

    /** The buyer pays in a purchase flow: the client's listener gets the paid purchase. */
    public static void pay(wa client, String orderId, String productId) throws JSONException {
        ((xa) client).b.onPurchasesUpdated(new Aa(0, ""), Collections.singletonList(hold(orderId, productId, 0)));
    }

    /** The held purchase's JSON, null once consumed. */
    public static JSONObject held(String orderId) {
        Purchase purchase = xa.find("token-" + orderId);
        return purchase == null ? null : purchase.c;
    }

    public static void disconnect(wa client) {
        ((xa) client).connected = false;
        ((xa) client).c.onBillingServiceDisconnected();
    }

    public static boolean connected(wa client) {
        return ((xa) client).connected;
    }
}
