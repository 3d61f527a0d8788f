/*
 * Keeps each billing SkuDetails by SKU and also registers a matching IAPProductInfo with the base
 * class, so callers can get either the raw details or the shared product view.
 */
package com.belvalix.iap.product;

import com.android.billingclient.api.SkuDetails;
import com.belvalix.iap.IAPProductInfo;

import java.util.HashMap;
import java.util.Map;

public class IAPProductsV5 extends IAPProducts {

    private final Map<String, SkuDetails> skuDetailsMap; // 商品信息列表

    public IAPProductsV5() {
        skuDetailsMap = new HashMap<>();
    }

    public void addSkuDetail(SkuDetails skuDetails) {
        // Adding a SKU again replaces its map entry, but addProductInfo is still called for it.
        skuDetailsMap.put(skuDetails.getSku(), skuDetails);
        addProductInfo(new IAPProductInfo(skuDetails.getSku(), skuDetails.getTitle(), skuDetails.getPrice(),
                skuDetails.getPriceCurrencyCode(), skuDetails.getPriceAmountMicros()));
    }

    public SkuDetails getDetails(String productId) {
        SkuDetails ret = skuDetailsMap.get(productId);
        if (ret != null) {
            return ret;
        }
        return null;
    }
}
