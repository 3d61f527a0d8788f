/*
 * Stand-in for Google Play Billing's client. It connects at once; product details are supported unless the
 * system property billing.productDetails is "false"; products come from the JSON catalog file that the
 * system property billing.catalog names (ids not in it are not returned); purchases come from the ones it
 * holds, one store for the process as the Play service keeps them across app restarts, and it acknowledges
 * and consumes those. It takes no payment: every purchase flow ends with USER_CANCELED and no purchase.
 * Answers reach their listeners through the main-thread handler.
 */
package com.chartboost.heliumsdk.impl;

import android.app.Activity;
import android.os.Handler;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BiConsumer;
import java.util.function.Function;

public class xa extends wa {
    static final List<Purchase> held = new ArrayList<>();

    final r00 b;
    ya c;
    boolean connected;
    private final Handler handler;

    public xa(va builder) {
        b = builder.b;
        handler = new Handler(builder.c.getMainLooper());
    }

    /** Runs a request; when it gives no answer, onTimeout runs on the handler after timeoutMs. */
    public static void b(Callable<?> request, Runnable onTimeout, long timeoutMs, Handler handler) {
        handler.postDelayed(onTimeout, timeoutMs);
        try {
            request.call();
            handler.removeCallbacks(onTimeout);
        } catch (Exception e) {
            // no answer: the time-out tells the listener
        }
    }

    public Handler a() {
        return handler;
    }

    /** Time-out of a request, in ms. */
    public long f() {
        return 30000L;
    }

    /** Whether product details (billing 6) are supported. */
    public Aa d() {
        Aa state = state();
        if (state.a == 0 && "false".equals(System.getProperty("billing.productDetails"))) {
            return new Aa(-2, "product details not supported");
        }
        return state;
    }

    Aa state() {
        return connected ? new Aa(0, "") : new Aa(-1, "service disconnected");
    }

    static Purchase find(String token) {
        for (Purchase purchase : held) {
            if (purchase.c.optString("purchaseToken").equals(token)) {
                return purchase;
            }
        }
        return null;
    }

    @Override
    public void startConnection(ya listener) {
        c = listener;
        connected = true;
        handler.post(() -> listener.onBillingSetupFinished(new Aa(0, "")));
    }

    @Override
    public void queryPurchases(BiConsumer<Aa, List<Purchase>> listener) {
        Aa state = state();
        List<Purchase> purchases = state.a == 0 ? new ArrayList<>(held) : new ArrayList<>();
        handler.post(() -> listener.accept(state, purchases));
    }

    @Override
    public void querySkuDetails(List<String> skus, BiConsumer<Aa, List<SkuDetails>> listener) {
        query(skus, SkuDetails::new, listener);
    }

    @Override
    public void queryProductDetails(List<String> productIds, BiConsumer<Aa, List<nY>> listener) {
        query(productIds, nY::new, listener);
    }

    private <T> void query(List<String> ids, Function<JSONObject, T> make, BiConsumer<Aa, List<T>> listener) {
        Aa state = state();
        List<T> found = new ArrayList<>();
        if (state.a == 0) {
            try {
                String path = System.getProperty("billing.catalog");
                JSONArray catalog = new JSONArray(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
                for (int i = 0; i < catalog.length(); i++) {
                    if (ids.contains(catalog.getJSONObject(i).getString("productId"))) {
                        found.add(make.apply(catalog.getJSONObject(i)));
                    }
                }
            } catch (Exception e) {
                state = new Aa(6, "catalog: " + e);
            }
        }
        Aa result = state;
        handler.post(() -> listener.accept(result, found));
    }

    @Override
    public Aa launchBillingFlow(Activity activity, SkuDetails skuDetails) {
        return flow();
    }

    @Override
    public Aa launchBillingFlow(Activity activity, nY productDetails) {
        return flow();
    }

    private Aa flow() {
        Aa state = state();
        if (state.a == 0) {
            handler.post(() -> b.onPurchasesUpdated(new Aa(1, "no payment taken"), null));
        }
        return state;
    }
}
