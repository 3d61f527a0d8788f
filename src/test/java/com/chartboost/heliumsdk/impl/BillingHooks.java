package com.chartboost.heliumsdk.impl;

import com.android.billingclient.api.Purchase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;

/** Test-only hooks on the billing stand-in: the account holds a purchase, the buyer pays, the connection drops. */
public class BillingHooks {
    public static void reset() {
        BillingClientImpl.held.clear();
    }

    /** The account holds a purchase: state 0 paid, 4 pending. */
    public static Purchase hold(String orderId, String productId, int state) throws JSONException {
        Purchase purchase = new Purchase(new JSONObject().put("orderId", orderId)
                .put("productIds", new JSONArray().put(productId)).put("purchaseToken", "token-" + orderId)
                .put("purchaseState", state).put("acknowledged", false));
        BillingClientImpl.held.add(purchase);
        return purchase;
    }

    /** The buyer pays in a purchase flow: the client's listener gets the paid purchase. */
    public static void pay(BillingClient client, String orderId, String productId) throws JSONException {
        ((BillingClientImpl) client).purchasesListener.onPurchasesUpdated(new BillingResult(0, ""), Collections.singletonList(hold(orderId, productId, 0)));
    }

    /** The held purchase's JSON, null once consumed. */
    public static JSONObject held(String orderId) {
        Purchase purchase = BillingClientImpl.find("token-" + orderId);
        return purchase == null ? null : purchase.json;
    }

    public static void disconnect(BillingClient client) {
        ((BillingClientImpl) client).connected = false;
        ((BillingClientImpl) client).stateListener.onBillingServiceDisconnected();
    }

    public static boolean connected(BillingClient client) {
        return ((BillingClientImpl) client).connected;
    }
}
