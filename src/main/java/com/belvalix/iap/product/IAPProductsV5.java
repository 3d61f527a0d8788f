package com.belvalix.iap.product;

import com.android.billingclient.api.SkuDetails;

import java.util.HashMap;
import java.util.Map;

public class IAPProductsV5 extends IAPProducts {

    private final Map<String, SkuDetails> skuDetailsMap; // 商品信息列表

    public IAPProductsV5() {
        skuDetailsMap = new HashMap<>();
    }

    public void addSkuDetail(SkuDetails skuDetails) {
        throw null;
    }

    public SkuDetails getDetails(String productId) {
        Object ret = skuDetailsMap.get(productId);
        if (ret != null) {
            throw new ClassCastException();
        }
        return null;
    }
}
