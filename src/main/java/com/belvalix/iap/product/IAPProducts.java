/*
 * Holds synced product details keyed by product id. Only subclasses can add, and a later add with
 * the same id replaces the earlier one.
 */
package com.belvalix.iap.product;

import com.belvalix.iap.IAPProductInfo;

import java.util.HashMap;
import java.util.Map;

/** The products synced from GooglePlay, by id. */
public abstract class IAPProducts {

    private final Map<String, IAPProductInfo> productInfoMap = new HashMap<>();

    protected void addProductInfo(IAPProductInfo info) {
        productInfoMap.put(info.getProductId(), info);
    }

    /**
     * Null when the id was not synced.
     */
    public IAPProductInfo getProductInfo(String productId) {
        return productInfoMap.get(productId);
    }

    public boolean hasProjectId(String productId) {
        return productInfoMap.containsKey(productId);
    }
}
