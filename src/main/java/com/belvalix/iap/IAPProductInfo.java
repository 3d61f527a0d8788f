/*
 * Immutable product details as synced from the store: id, title, formatted price, currency and
 * price in micros.
 */
package com.belvalix.iap;

/** What the stored details say of a product. */
public class IAPProductInfo {
    private final String productId;
    private final String title;
    private final String price;        // formatted, e.g. "$0.99"
    private final String currency;
    /**
     * Price in millionths of the currency unit, so a price of 0.99 is stored as 990000; this is
     * the value to do arithmetic on.
     */
    private final long priceAmountMicros;

    public IAPProductInfo(String productId, String title, String price, String currency, long priceAmountMicros) {
        this.productId = productId;
        this.title = title;
        this.price = price;
        this.currency = currency;
        this.priceAmountMicros = priceAmountMicros;
    }

    public String getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }
}
