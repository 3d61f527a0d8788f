/*
 * Stand-in for Google Play Billing's SkuDetails (billing 5): one entry of the billing stand-in's catalog.
 */
package com.android.billingclient.api;

import org.json.JSONObject;

public class SkuDetails {
    private final JSONObject json;

    public SkuDetails(JSONObject json) {
        this.json = json;
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getTitle() {
        return json.optString("title");
    }

    public String getPrice() {
        return json.optString("price");
    }

    public String getPriceCurrencyCode() {
        return json.optString("priceCurrencyCode");
    }

    public long getPriceAmountMicros() {
        return json.optLong("priceAmountMicros");
    }
}
