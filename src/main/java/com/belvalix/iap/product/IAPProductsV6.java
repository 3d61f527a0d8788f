package com.belvalix.iap.product;

import com.chartboost.heliumsdk.impl.nY;

import java.util.HashMap;
import java.util.Map;

public class IAPProductsV6 extends IAPProducts {

    private final Map<String, nY> productDetailsMap; // 商品信息列表

    public IAPProductsV6() {
        productDetailsMap = new HashMap<String, nY>();
    }

    public void addProductDetails(nY productDetails) {
        throw null;
    }

    public nY getProductDetails(String productId) {
        Object ret = productDetailsMap.get(productId);
        if (ret != null) {
            throw new ClassCastException();
        }
        return null;
    }
}
