package com.belvalix.iap.product;

import com.belvalix.iap.IAPProductInfo;
import com.chartboost.heliumsdk.impl.nY;

import java.util.HashMap;
import java.util.Map;

public class IAPProductsV6 extends IAPProducts {

    private final Map<String, nY> productDetailsMap; // 商品信息列表

    public IAPProductsV6() {
        productDetailsMap = new HashMap<String, nY>();
    }

    public void addProductDetails(nY productDetails) {
        productDetailsMap.put(productDetails.getProductId(), productDetails);
        addProductInfo(new IAPProductInfo(productDetails.getProductId(), productDetails.getTitle(),
                productDetails.getFormattedPrice(), productDetails.getPriceCurrencyCode(), productDetails.getPriceAmountMicros()));
    }

    public nY getProductDetails(String productId) {
        Object ret = productDetailsMap.get(productId);
        if (ret != null) {
            return (nY) ret;
        }
        return null;
    }
}
