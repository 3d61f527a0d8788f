/*
 * Drives Billing 5 product queries and purchases through the inherited billing client.
 * queryProducts asks for every configured product id; on success it swaps in a freshly filled
 * IAPProductsV5 and marks the sync finished. startPurchase checks readiness and the product, sets
 * the purchasing flag and launches the billing flow with that product's SkuDetails.
 */
package com.belvalix.iap.worker;

import android.app.Activity;

import com.android.billingclient.api.SkuDetails;
import com.belvalix.iap.IAPConfig;
import com.belvalix.iap.IAPData;
import com.belvalix.iap.IAPIDelegate;
import com.belvalix.iap.IAPLogger;
import com.belvalix.iap.product.IAPProductsV5;
import com.chartboost.heliumsdk.impl.BillingResult;

/** Worker for Google Play Billing 5: products as SkuDetails. */
public class IAPWorkerV5 extends IAPWorker {

    private static final String TAG = "IAPWorkerV5";

    public IAPWorkerV5(Activity activity, IAPIDelegate delegate, IAPData data, IAPConfig config) {
        super(activity, delegate, data, config);
    }

    @Override
    public void queryProducts() {
        // While a query is in flight, further calls return at once, with no second request and no
        // second callback.
        if (isProductSyncing) {
            return;
        }
        isProductSyncing = true;
        billingClient.querySkuDetails(config.getProductIds(), (billingResult, skuDetailsList) -> {
            // Cleared before the result is checked, so a failed query can be retried. On a
            // non-zero response code the old products and the finished flag stay as they were.
            isProductSyncing = false;
            if (billingResult.responseCode != 0) {
                IAPLogger.log(TAG, "queryProducts", "商品查询失败: " + billingResult);
                return;
            }
            IAPProductsV5 productsV5 = new IAPProductsV5();
            for (SkuDetails skuDetails : skuDetailsList) {
                productsV5.addSkuDetail(skuDetails);
            }
            products = productsV5;
            isProductSyncFinished = true;
        });
    }

    @Override
    public void startPurchase(String productId) {
        if (isNotReady()) {
            IAPLogger.log(TAG, "startPurchase", "Error. Worker初始化未完成。");
            return;
        }
        if (!preCheckPurchasingProduct(productId)) {
            return;
        }
        isPurchasing = true;
        BillingResult billingResult = billingClient.launchBillingFlow(activity, ((IAPProductsV5) products).getDetails(productId));
        IAPLogger.log(TAG, "startPurchase", "开始购买 " + productId + ": " + billingResult);
    }

    @Override
    public String getVersion() {
        return "V5";
    }
}
