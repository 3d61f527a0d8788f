/*
 * Stand-in for Google Play Billing's Purchase: a purchase as the billing stand-in holds it, its JSON in c
 * (orderId, productIds, purchaseToken, purchaseState, acknowledged).
 */
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Purchase {
    public final JSONObject c;

    public Purchase(JSONObject c) {
        this.c = c;
    }

    /** The order id. */
    public String a() {
        return c.optString("orderId");
    }

    /** The product ids. */
    public List<String> b() {
        List<String> ids = new ArrayList<>();
        JSONArray array = c.optJSONArray("productIds");
        for (int i = 0; array != null && i < array.length(); i++) {
            ids.add(array.optString(i));
        }
        return ids;
    }
}
