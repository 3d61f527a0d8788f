package com.belvalix.iap;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The purchase config, as JSON:
 * {"enable": true, "consumeAsNonConsume": false, "products": {"coins_100": "Consumable", "no_ads": "NonConsumable"}}
 * Without "enable": true (or with no config) nothing is set going.
 */
public class IAPConfig {
    private boolean enable;
    private boolean consumeAsNonConsume;
    private final Map<String, IAPProductType> productTypes = new LinkedHashMap<>();

    public IAPConfig() {
    }

    public IAPConfig(String json) {
        try {
            JSONObject config = new JSONObject(json);
            enable = config.optBoolean("enable");
            consumeAsNonConsume = config.optBoolean("consumeAsNonConsume");
            JSONObject products = config.optJSONObject("products");
            if (products != null) {
                for (Iterator<String> ids = products.keys(); ids.hasNext(); ) {
                    String id = ids.next();
                    productTypes.put(id, IAPProductType.valueOf(products.getString(id)));
                }
            }
        } catch (JSONException e) {
            IAPLogger.log("IAPConfig", "IAPConfig", "配置解析失败: " + e);
        }
    }

    public boolean isNotEnable() {
        return !enable;
    }

    public boolean isConsumeAsNonConsume() {
        return consumeAsNonConsume;
    }

    /** The product's type; null for a product not in the config. */
    public IAPProductType getProductType(String productId) {
        return productTypes.get(productId);
    }

    public List<String> getProductIds() {
        return new ArrayList<>(productTypes.keySet());
    }
}
