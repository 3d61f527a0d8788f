/*
 * Runs one billing connection for a version-specific worker. It builds the billing client,
 * connects with exponential-backoff reconnects, and posts results to the delegate on the
 * activity's UI thread. Purchases from onPurchasesUpdated or queryPurchase go through
 * handlePurchase. That method grants each order once, as tracked in IAPData, and then consumes or
 * acknowledges it; the result handlers mark the order consumed and release it. Subclasses supply
 * product querying and the purchase flow. setReady(true) and isProductSyncFinished gate product
 * lookups, resume handling and purchase pre-checks.
 */
package com.belvalix.iap.worker;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.Purchase;
import com.chartboost.heliumsdk.impl.BillingResult;
import com.chartboost.heliumsdk.impl.ConsumeRequest;
import com.chartboost.heliumsdk.impl.AcknowledgeRequest;
import com.chartboost.heliumsdk.impl.AcknowledgeTimeout;
import com.chartboost.heliumsdk.impl.DeferredTask;
import com.chartboost.heliumsdk.impl.AcknowledgePurchaseParams;
import com.chartboost.heliumsdk.impl.PurchasesUpdatedListener;
import com.chartboost.heliumsdk.impl.ConsumeParams;
import com.chartboost.heliumsdk.impl.BillingClientBuilder;
import com.chartboost.heliumsdk.impl.BillingClient;
import com.chartboost.heliumsdk.impl.BillingClientImpl;
import com.chartboost.heliumsdk.impl.BillingClientStateListener;
import com.belvalix.iap.ExponentialBackoff;
import com.belvalix.iap.IAPConfig;
import com.belvalix.iap.IAPData;
import com.belvalix.iap.IAPErrorCode;
import com.belvalix.iap.IAPIDelegate;
import com.belvalix.iap.IAPLogger;
import com.belvalix.iap.IAPProductInfo;
import com.belvalix.iap.IAPProductType;
import com.belvalix.iap.product.IAPProducts;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class IAPWorker implements PurchasesUpdatedListener {

    private static final String TAG = "IAPWorker";

    protected final Activity activity;
    protected IAPConfig config;
    protected final IAPIDelegate delegate;
    protected IAPData data;
    /**
     * Orders whose consume or acknowledge is in flight. handlePurchase skips any purchase already
     * listed, and an entry is removed only when that call returns response code 0.
     */
    private final List<Purchase> parsingPurchases;
    private final ExponentialBackoff backoff; // 退避机制
    private final Runnable reconnectGooglePlayRunnable;
    private String supportVersion;

    protected BillingClient billingClient;
    protected IAPProducts products;

    private boolean isReady = false;
    protected boolean isProductSyncFinished = false;   // 是否商品信息同步完成
    protected boolean isProductSyncing = false;
    protected boolean isPurchasing = false;
    public IAPWorker(Activity activity, IAPIDelegate delegate, IAPData data, IAPConfig config) {
        this.activity = activity;
        this.delegate = delegate;
        this.data = data;
        this.config = config;

        parsingPurchases = new ArrayList<Purchase>();
        backoff = new ExponentialBackoff(999, 1000L, 600000L);
        // Reconnects go through connectToGooglePlay(null), so the callback passed to the first
        // connect is not run again after a reconnect.
        reconnectGooglePlayRunnable = this::connectToGooglePlayWithoutCallback;

        // With a null activity no billing client is built, and billingClient stays null.
        // IAPWorkerCenter creates such a worker for a disabled config.
        if (null == activity) {
            return;
        }
        initBillingClient(); // 初始化GooglePlay内购
    }
    private void _acknowledgePurchase(Purchase purchase) {
        // A missing "acknowledged" key defaults to true, so such a purchase is treated as already
        // acknowledged and nothing is sent.
        boolean isAlreadyAcknowledged = purchase.json.optBoolean("acknowledged", true);
        if (isAlreadyAcknowledged) {
            IAPLogger.log(TAG, "_acknowledgePurchase", "非消耗品订单已经确认，不需要再次确认: " + purchase.getOrderId());
            return;
        }
        // Reads the token from "token" first and falls back to "purchaseToken".
        String purchaseToken = purchase.json.optString("token", purchase.json.optString("purchaseToken"));
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        AcknowledgePurchaseParams acknowledgeParams = new AcknowledgePurchaseParams(27);
        acknowledgeParams.purchaseToken = purchaseToken;
        BillingClientImpl client = (BillingClientImpl) billingClient;
        // Both the request and the timeout task report to onAcknowledgePurchaseResult, so a
        // timeout goes through the same bookkeeping as a real result.
        BillingClientImpl.runWithTimeout(new AcknowledgeRequest(client, billingResult -> onAcknowledgePurchaseResult(purchase, billingResult), acknowledgeParams),
                new AcknowledgeTimeout(client, billingResult -> onAcknowledgePurchaseResult(purchase, billingResult)),
                client.getTimeout(), client.getHandler());
    }
    private void _consumeAsync(Purchase purchase) {
        String purchaseToken = purchase.json.optString("token", purchase.json.optString("purchaseToken"));
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        ConsumeParams consumeParams = new ConsumeParams();
        consumeParams.purchaseToken = purchaseToken;
        BillingClientImpl client = (BillingClientImpl) billingClient;
        // As with acknowledgment, the request and the deferred task share one result handler,
        // onConsumeResult.
        BillingClientImpl.runWithTimeout(new ConsumeRequest(client, (billingResult, token) -> onConsumeResult(purchase, billingResult, token), consumeParams),
                new DeferredTask(client, (billingResult, token) -> onConsumeResult(purchase, billingResult, token), consumeParams),
                client.getTimeout(), client.getHandler());
    }
    /**
     * On response code 0 the order is marked consumed in IAPData and released from
     * parsingPurchases. Any other code only logs, and the order stays recorded as unconsumed.
     */
    private void onConsumeResult(Purchase purchase, BillingResult billingResult, String purchaseToken) {
        if (billingResult.responseCode == 0) {
            data.purchaseConsumed(purchase.getOrderId());
            parsingPurchases.remove(purchase);
            IAPLogger.log(TAG, "handlePurchase", "消耗品确认完成，订单所有流程已完成: " + purchase.getOrderId());
        } else {
            IAPLogger.log(TAG, "handlePurchase", "确认失败，下次重新处理消耗品订单. " + billingResult);
        }
    }
    /**
     * Grants and then confirms one purchase. The order of steps is: skip if in flight, check its
     * state, grant unless already granted, record it, then consume or acknowledge.
     */
    private void handlePurchase(Purchase purchase) {
        String orderId = purchase.getOrderId();
        JSONObject purchaseJSONObj = purchase.json;

        // 如果订单已经在处理中，就中断本次处理
        if (parsingPurchases.contains(purchase)) {
            IAPLogger.log(TAG, "handlePurchase", "商品订单已经在处理中，中断本次处理。Order ID: " + orderId);
            return;
        }

        // 先检查订单是否可以处理（purchaseState 为 4 时是 PENDING，其余视为 PURCHASED）
        boolean needHandlePurchase = false;
        // A missing purchaseState defaults to 1, so the purchase counts as processable. Only 4 is
        // handled as pending, which sends a Pending failure to the delegate.
        int state = purchaseJSONObj.optInt("purchaseState", 1);
        if (state != 4) {
            needHandlePurchase = true;
        } else if (state != 4) {
            IAPLogger.log(TAG, "handlePurchase", "订单状态不是 PURCHASED, 不需要处理！：" + orderId);
        } else {
            IAPLogger.log(TAG, "handlePurchase", "订单目前为 PENDING(未完成付款) 状态，暂不处理！：" + orderId);
            handledPendingPurchase(purchase); // 已有订单，未完成付款
        }

        if (needHandlePurchase) {
            // With the default of true, a purchase lacking an "acknowledged" field returns here
            // before it is granted or confirmed.
            boolean isAlreadyAcknowledged = purchaseJSONObj.optBoolean("acknowledged", true);
            if (isAlreadyAcknowledged) {
                IAPLogger.log(TAG, "handlePurchase", "订单已经非消耗品确认，不需要再次处理: " + orderId);
                return;
            }
            IAPLogger.log(TAG, "handlePurchase", "开始处理订单：" + orderId);

            List<String> products = purchase.getProducts();
            // 检查此前是否已经向此订单下发过商品。例如APP在向服务器确认前被杀，再进来应该是不需要重复下发
            if (data.isUnconsumedPurchase(purchase.getOrderId())) {
                IAPLogger.log(TAG, "handlePurchase", "商品已发放，但尚未完和服务器的确认，不要重复下发: " + orderId);
            } else {
                // Grant entitlement to the user.
                for (String productId : products) {
                    // Sends one success callback per product ID in the order, each posted to the
                    // UI thread.
                    activity.runOnUiThread(() -> reportPurchaseSuccess(productId));
                }
            }
            // 有待确认的消耗品订单进队列
            parsingPurchases.add(purchase);
            // 把消耗品订单ID写入到SDK本地
            data.addUnconsumedPurchase(purchase.getOrderId());

            // 检查是否需要确认消耗品
            for (String productId : products) {
                // If any product in the order has a type other than Consumable, the whole purchase
                // is acknowledged and never consumed. For example, with products [a, b] where b is
                // not Consumable, the loop reaches b, acknowledges and returns. Consumption
                // happens only when every product is Consumable.
                IAPProductType productType = config.getProductType(productId);
                if (productType != IAPProductType.Consumable) {
                    _acknowledgePurchase(purchase);
                    return;
                }
            }
            _consumeAsync(purchase);
        }
    }
    /**
     * Builds the client with this worker as the purchases listener and pending purchases enabled.
     * The constructor calls this only with a non-null activity.
     */
    private void initBillingClient() {
        IAPLogger.log(TAG, "initBillingClient", "开始初始化");
        // 创建构建器
        Activity context = activity;
        BillingClientBuilder builder = new BillingClientBuilder(context);
        builder.purchasesListener = this;
        builder.pendingPurchasesEnabled = true; // 支持待处理（PENDING）订单

        // 参数检查
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        if (builder.purchasesListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        if (builder.pendingPurchasesEnabled) {
            billingClient = new BillingClientImpl(builder);
            return;
        }
        throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
    }

    /**
     * Does the same bookkeeping as onConsumeResult, but for acknowledged purchases.
     */
    private void onAcknowledgePurchaseResult(Purchase purchase, BillingResult billingResult) {
        if (billingResult.responseCode == 0) {
            data.purchaseConsumed(purchase.getOrderId());
            parsingPurchases.remove(purchase);
            IAPLogger.log(TAG, "handlePurchase", "非消耗品确认完成，订单所有流程已完成: " + purchase.getOrderId());

        } else {
            IAPLogger.log(TAG, "handlePurchase", "确认失败，下次重新处理非消耗品订单. " + billingResult);
        }
    }
    /**
     * A pending order is reported to the delegate as a failure with the Pending error code, once
     * per product.
     */
    private void handledPendingPurchase(Purchase purchase) {
        // 通知对应的商品目前为PENDING状态
        activity.runOnUiThread(() -> reportPendingPurchase(purchase));

    }
    private void reportPendingPurchase(Purchase purchase) {
        for (String productId : purchase.getProducts()) {
            delegate.onProductPurchaseFail(productId, IAPErrorCode.Pending.getErrorCode(),
                    "付款未完成。");
        }
    }
    private void reportPurchaseSuccess(String productId) {
        delegate.onProductPurchaseSuccess(productId);
    }
    private void connectToGooglePlayWithoutCallback() {
        connectToGooglePlay(null);
    }
    /**
     * With a purchase list, each product gets the raw response code and debug message. Without
     * one, the code is mapped to an SDK error and reported with an empty product ID. For example,
     * code 1 gives UserCancel, 3 gives BillingError, and any other code gives Unknown.
     */
    private void notifyPurchasesFailed(List purchases, BillingResult billingResult) {
        if (purchases != null) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                List<String> products = purchase.getProducts();
                for (String productId : products) {
                    delegate.onProductPurchaseFail(productId, billingResult.responseCode, billingResult.debugMessage);
                }
            }
        } else if (billingResult.responseCode == 1) {
            delegate.onProductPurchaseFail("", IAPErrorCode.UserCancel.getErrorCode(),
                    IAPErrorCode.UserCancel.getErrorMsg());
        } else if (billingResult.responseCode == 3) {
            delegate.onProductPurchaseFail("", IAPErrorCode.BillingError.getErrorCode(),
                    IAPErrorCode.BillingError.getErrorMsg());
        } else {
            delegate.onProductPurchaseFail("", IAPErrorCode.Unknown.getErrorCode(),
                    IAPErrorCode.Unknown.getErrorMsg());
        }
    }
    private void reportProductNotReady(String productId, String msg) {
        delegate.onProductPurchaseFail(productId, IAPErrorCode.NotReady.getErrorCode(),
                msg);
    }
    private void notifyProductNotExist(String productId, String msg) {
        delegate.onProductPurchaseFail(productId, IAPErrorCode.ProductNotExist.getErrorCode(),
                msg);
    }
    /**
     * On response code 0 the purchase list is read without a null check, and each purchase is
     * passed to handlePurchase.
     */
    private void onQueryPurchaseResult(BillingResult billingResult, List purchases) {
        if (billingResult.responseCode == 0) {
            IAPLogger.log(TAG, "queryPurchase", "订单查询成功，个数: " + purchases.size());
            for (Purchase purchase : (List<Purchase>) purchases) {
                handlePurchase(purchase);
            }
        } else {
            IAPLogger.log(TAG, "queryPurchase", "订单查询失败: " + billingResult);
        }
    }

    // -------------------------------------------------------------------------------------------
    //         接口
    // -------------------------------------------------------------------------------------------
    public void connectToGooglePlay(Runnable callback) {
        IAPLogger.log(TAG, "connectToGooglePlay", "开始连接GooglePlay");
        BillingClientStateListener listener = new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                IAPLogger.log(TAG, "connectToGooglePlay", "连接断开，准备重连。");
                backoff.retry(reconnectGooglePlayRunnable);
            }

            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.responseCode == 0) {
                    backoff.reset();
                    supportVersion = ((BillingClientImpl) billingClient).productDetailsSupport().responseCode == 0 ? "V6" : "V5"; // 支持ProductDetails即为V6
                    if (callback != null) {
                        callback.run();
                    }
                } else {
                    IAPLogger.log(TAG, "connectToGooglePlay", "连接失败，准备重连. " + billingResult);
                    backoff.retry(reconnectGooglePlayRunnable);
                }
            }
        };
        billingClient.startConnection(listener);
    }
    /**
     * Returns null unless the worker is ready, the product sync has finished and products is set.
     * Otherwise it delegates the lookup to products.
     */
    public IAPProductInfo getProductInfo(String productId) {
        if (isNotReady()) {
            IAPLogger.log("IAP", "获取产品信息", "Error. Worker初始化未完成。");
            return null;
        }
        if (!isProductSyncFinished) {
            IAPLogger.log("IAP", "获取产品信息", "Error. 商品信息未同步完成。");
            return null;
        }
        if (products == null) {
            IAPLogger.log("IAP", "获取产品信息", "Error. 商品信息未初始化。");
            return null;
        }
        return products.getProductInfo(productId);
    }
    public String getSupportVersion() {
        return supportVersion;
    }
    public boolean isNotReady() {
        return !isReady;
    }
    public void onDestroy() {

    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        if (billingResult.responseCode == 0) {
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            } else {
                IAPLogger.log(TAG, "onPurchasesUpdated", "啥也没有成功");
            }
        } else {
            IAPLogger.log(TAG, "onPurchasesUpdated", "购买失败: " + billingResult);
            activity.runOnUiThread(() -> notifyPurchasesFailed(purchases, billingResult));
        }
    }

    /**
     * isPurchasing makes the first resume after a purchase skip all work and clears the flag.
     * Before product sync finishes, a resume re-queries products, purchases and history; after it,
     * a resume queries only current purchases.
     */
    public void onResume() {
        if (isNotReady()) {
            IAPLogger.log("IAP", "onResume", "Error. Worker初始化未完成。.");
            return;
        }
        if (isPurchasing) {
            IAPLogger.log("IAP", "onResume", "内购引起的onResume，不做处理。");
            isPurchasing = false;
            return;
        }
        if (!isProductSyncFinished) {
            queryProducts();
            queryPurchase();
            queryHistoryPurchase();
        } else {
            queryPurchase();
        }
    }

    /**
     * Returns true only when the product sync has finished and products contains productId. If the
     * sync has not finished, it reports NotReady and starts another queryProducts. If the ID is
     * unknown, it reports ProductNotExist.
     */
    public boolean preCheckPurchasingProduct(String productId) {
        if (!isProductSyncFinished) { // 商品信息未同步完成，先重新连接GooglePlay
            IAPLogger.log(TAG, "startPurchase", "未能与GooglePlay同步商品，正在重试，请稍后再试.");
            activity.runOnUiThread(() -> reportProductNotReady(productId, "未能与GooglePlay同步商品，正在重试，请稍后再试."));
            queryProducts();
            return false;
        }

        if (!products.hasProjectId(productId)) {
            String errMsg = "未找到ProductId: " + productId;
            IAPLogger.log(TAG, "startPurchase", errMsg);
            activity.runOnUiThread(() -> notifyProductNotExist(productId, errMsg));
            return false;
        }
        return true;
    }
    /** 查询正在购买中的商品 **/
    public void queryPurchase() {
        // The results go to onQueryPurchaseResult, which passes every returned purchase through
        // handlePurchase.
        billingClient.queryPurchases(this::onQueryPurchaseResult);
    }

    /** 查询当前版本即可处理的商品，让商品信息缓存到worker里。 **/
    public abstract void queryProducts();
    /** 查询历史订单，默认不做处理 **/
    public void queryHistoryPurchase() {
    }
    /** 设置worker是否初始化完成。true-初始化完成，false-初始化未完成 **/
    public void setReady(boolean value) {
        isReady = value;
    }
    /** 根据商品ID开启购买流程 **/
    public abstract void startPurchase(String productId);
    /** 恢复购买 **/
    public void restorePurchases() {
    }
    /** 获得worker当前版本号 **/
    public abstract String getVersion();
}
