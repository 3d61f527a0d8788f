/*
 * Keeps each ProductDetails by product ID and registers a matching IAPProductInfo with the base
 * class. The info uses the formatted price string and the currency code and micros amount, so
 * callers can get either the raw details or the shared product view.
 */
package com.belvalix.iap.product;

import com.belvalix.iap.IAPProductInfo;
import com.chartboost.heliumsdk.impl.ProductDetails;

import java.util.HashMap;
import java.util.Map;

public class IAPProductsV6 extends IAPProducts {

    private final Map<String, ProductDetails> productDetailsMap; // 商品信息列表

    public IAPProductsV6() {
        productDetailsMap = new HashMap<String, ProductDetails>();
    }

    public void addProductDetails(ProductDetails productDetails) {
        // A repeated product ID overwrites the stored details, and getProductDetails returns null
        // for any ID that was never added.
        productDetailsMap.put(productDetails.getProductId(), productDetails);
        addProductInfo(new IAPProductInfo(productDetails.getProductId(), productDetails.getTitle(),
                productDetails.getFormattedPrice(), productDetails.getPriceCurrencyCode(), productDetails.getPriceAmountMicros()));
    }

    public ProductDetails getProductDetails(String productId) {
        ProductDetails ret = productDetailsMap.get(productId);
        if (ret != null) {
            return ret;
        }
        return null;
    }
}
