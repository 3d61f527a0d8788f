/*
 * Same flow as V5, but with product details. queryProducts requests all configured ids; when the
 * response code is 0, it replaces products with a newly built IAPProductsV6 and marks the sync
 * finished. startPurchase, once ready and past the product pre-check, sets the purchasing flag and
 * launches the billing flow with that product's details.
 */
package com.belvalix.iap.worker;

import android.app.Activity;

import com.belvalix.iap.IAPConfig;
import com.belvalix.iap.IAPData;
import com.belvalix.iap.IAPIDelegate;
import com.belvalix.iap.IAPLogger;
import com.belvalix.iap.product.IAPProductsV6;
import com.chartboost.heliumsdk.impl.BillingResult;
import com.chartboost.heliumsdk.impl.ProductDetails;

/** Worker for Google Play Billing 6: products as product details. */
public class IAPWorkerV6 extends IAPWorker {

    private static final String TAG = "IAPWorkerV6";

    public IAPWorkerV6(Activity activity, IAPIDelegate delegate, IAPData data, IAPConfig config) {
        super(activity, delegate, data, config);
    }

    @Override
    public void queryProducts() {
        if (isProductSyncing) {
            return;
        }
        isProductSyncing = true;
        billingClient.queryProductDetails(config.getProductIds(), (billingResult, productDetailsList) -> {
            isProductSyncing = false;
            if (billingResult.responseCode != 0) {
                IAPLogger.log(TAG, "queryProducts", "商品查询失败: " + billingResult);
                return;
            }
            // The new set is assigned to products only after every returned detail is added, so
            // products holds either the old set or the complete new one.
            IAPProductsV6 productsV6 = new IAPProductsV6();
            for (ProductDetails productDetails : productDetailsList) {
                productsV6.addProductDetails(productDetails);
            }
            products = productsV6;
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
        // Set before launching; the launch result is only logged, never checked.
        isPurchasing = true;
        BillingResult billingResult = billingClient.launchBillingFlow(activity, ((IAPProductsV6) products).getProductDetails(productId));
        IAPLogger.log(TAG, "startPurchase", "开始购买 " + productId + ": " + billingResult);
    }

    @Override
    public String getVersion() {
        return "V6";
    }
}
