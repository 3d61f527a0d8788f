/*
 * Stand-in for Google Play Billing's ProductDetails (billing 6), one-time products only: one entry of the
 * billing stand-in's catalog.
 */
package com.chartboost.heliumsdk.impl;

import org.json.JSONObject;

public class ProductDetails {
    private final JSONObject json;

    public ProductDetails(JSONObject json) {
        this.json = json;
    }

    public String getProductId() {
        return json.optString("productId");
    }

    public String getTitle() {
        return json.optString("title");
    }

    public String getFormattedPrice() {
        return json.optString("price");
    }

    public String getPriceCurrencyCode() {
        return json.optString("priceCurrencyCode");
    }

    public long getPriceAmountMicros() {
        return json.optLong("priceAmountMicros");
    }
}
