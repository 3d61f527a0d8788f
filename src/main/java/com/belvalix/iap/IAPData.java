/*
 * Persists the library's state in a private SharedPreferences file named "IAPData": the last IAP
 * version string and a set of order ids. To write the set, each method copies it, changes the copy
 * and saves it back with apply.
 */
package com.belvalix.iap;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/** What the library keeps per app: the last IAP version, and the order ids granted but not yet consumed or acknowledged. */
public class IAPData {
    private static final String KEY_LAST_VERSION = "lastIAPVersion";
    private static final String KEY_UNCONSUMED = "unconsumedPurchases";

    private final SharedPreferences prefs;

    public IAPData(Context context) {
        prefs = context.getSharedPreferences("IAPData", Context.MODE_PRIVATE);
    }

    public String getLastIAPVersion() {
        // Null until a version has been set.
        return prefs.getString(KEY_LAST_VERSION, null);
    }

    public void setLastIAPVersion(String version) {
        prefs.edit().putString(KEY_LAST_VERSION, version).apply();
    }

    public void addUnconsumedPurchase(String orderId) {
        Set<String> orderIds = unconsumed();
        orderIds.add(orderId);
        prefs.edit().putStringSet(KEY_UNCONSUMED, orderIds).apply();
    }

    public boolean isUnconsumedPurchase(String orderId) {
        return unconsumed().contains(orderId);
    }

    public void purchaseConsumed(String orderId) {
        Set<String> orderIds = unconsumed();
        orderIds.remove(orderId);
        prefs.edit().putStringSet(KEY_UNCONSUMED, orderIds).apply();
    }

    /**
     * Hands back a copy, because the set that SharedPreferences returns must not be changed in
     * place; when nothing is stored, the copy is empty.
     */
    private Set<String> unconsumed() {
        return new HashSet<>(prefs.getStringSet(KEY_UNCONSUMED, new HashSet<>()));
    }
}
