/*
 * Whether a bought product is consumed or acknowledged after purchase.
 */
package com.belvalix.iap;

public enum IAPProductType {
    Consumable,    // 消耗品：购买后消耗
    NonConsumable  // 非消耗品：购买后确认
}
