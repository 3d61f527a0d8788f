/*
 * Stand-in for Google Play Billing's Purchase: a purchase as the billing stand-in holds it, its JSON
 * (orderId, productIds, purchaseToken, purchaseState, acknowledged).
 */
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Purchase {
    public final JSONObject json;

    public Purchase(JSONObject json) {
        this.json = json;
    }

    /** The order id. */
    public String getOrderId() {
        return json.optString("orderId");
    }

    /** The product ids. */
    public List<String> getProducts() {
        List<String> ids = new ArrayList<>();
        JSONArray array = json.optJSONArray("productIds");
        for (int i = 0; array != null && i < array.length(); i++) {
            ids.add(array.optString(i));
        }
        return ids;
    }
}
