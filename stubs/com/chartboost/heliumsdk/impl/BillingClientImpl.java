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

public class BillingClientImpl extends BillingClient {
    static final List<Purchase> held = new ArrayList<>();

    final PurchasesUpdatedListener purchasesListener;
    BillingClientStateListener stateListener;
    boolean connected;
    private final Handler handler;

    public BillingClientImpl(BillingClientBuilder builder) {
        purchasesListener = builder.purchasesListener;
        handler = new Handler(builder.context.getMainLooper());
    }

    /** Runs a request; when it gives no answer, onTimeout runs on the handler after timeoutMs. */
    public static void runWithTimeout(Callable<?> request, Runnable onTimeout, long timeoutMs, Handler handler) {
        handler.postDelayed(onTimeout, timeoutMs);
        try {
            request.call();
            handler.removeCallbacks(onTimeout);
        } catch (Exception e) {
            // no answer: the time-out tells the listener
        }
    }

    public Handler getHandler() {
        return handler;
    }

    /** Time-out of a request, in ms. */
    public long getTimeout() {
        return 30000L;
    }

    /** Whether product details (billing 6) are supported. */
    public BillingResult productDetailsSupport() {
        BillingResult state = state();
        if (state.responseCode == 0 && "false".equals(System.getProperty("billing.productDetails"))) {
            return new BillingResult(-2, "product details not supported");
        }
        return state;
    }

    BillingResult state() {
        return connected ? new BillingResult(0, "") : new BillingResult(-1, "service disconnected");
    }

    static Purchase find(String token) {
        for (Purchase purchase : held) {
            if (purchase.json.optString("purchaseToken").equals(token)) {
                return purchase;
            }
        }
        return null;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        stateListener = listener;
        connected = true;
        handler.post(() -> listener.onBillingSetupFinished(new BillingResult(0, "")));
    }

    @Override
    public void queryPurchases(BiConsumer<BillingResult, List<Purchase>> listener) {
        BillingResult state = state();
        List<Purchase> purchases = state.responseCode == 0 ? new ArrayList<>(held) : new ArrayList<>();
        handler.post(() -> listener.accept(state, purchases));
    }

    @Override
    public void querySkuDetails(List<String> skus, BiConsumer<BillingResult, List<SkuDetails>> listener) {
        query(skus, SkuDetails::new, listener);
    }

    @Override
    public void queryProductDetails(List<String> productIds, BiConsumer<BillingResult, List<ProductDetails>> listener) {
        query(productIds, ProductDetails::new, listener);
    }

    private <T> void query(List<String> ids, Function<JSONObject, T> make, BiConsumer<BillingResult, List<T>> listener) {
        BillingResult state = state();
        List<T> found = new ArrayList<>();
        if (state.responseCode == 0) {
            try {
                String path = System.getProperty("billing.catalog");
                JSONArray catalog = new JSONArray(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
                for (int i = 0; i < catalog.length(); i++) {
                    if (ids.contains(catalog.getJSONObject(i).getString("productId"))) {
                        found.add(make.apply(catalog.getJSONObject(i)));
                    }
                }
            } catch (Exception e) {
                state = new BillingResult(6, "catalog: " + e);
            }
        }
        BillingResult result = state;
        handler.post(() -> listener.accept(result, found));
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, SkuDetails skuDetails) {
        return flow();
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, ProductDetails productDetails) {
        return flow();
    }

    private BillingResult flow() {
        BillingResult state = state();
        if (state.responseCode == 0) {
            handler.post(() -> purchasesListener.onPurchasesUpdated(new BillingResult(1, "no payment taken"), null));
        }
        return state;
    }
}
