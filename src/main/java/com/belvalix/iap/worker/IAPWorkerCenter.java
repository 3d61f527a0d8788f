/*
 * Chooses and starts the billing worker. It reads the last stored version, builds a V5 or V6
 * worker and connects it. Once connected it compares the client's supported version with the
 * worker's version: a match runs the purchase and product queries and marks the worker ready,
 * while a mismatch stores the other version and builds again. initIAPConfig starts all of this,
 * and a disabled config instead gets a V5 worker with all-null arguments that never connects.
 */
package com.belvalix.iap.worker;

import android.app.Activity;

import com.belvalix.iap.IAPConfig;
import com.belvalix.iap.IAPData;
import com.belvalix.iap.IAPIDelegate;
import com.belvalix.iap.IAPLogger;

public class IAPWorkerCenter {

    private final IAPData data;
    private final IAPIDelegate delegate;
    private final Activity activity;
    private IAPConfig config;
    private IAPWorker worker;

    public IAPWorkerCenter(Activity activity, IAPIDelegate delegate) {
        data = new IAPData(activity);
        this.activity = activity;
        this.delegate = delegate;
        config = new IAPConfig();
    }

    private void initWorker(Activity activity, IAPIDelegate delegate) {
        // Any stored value other than "V5", including none, selects the V6 worker first.
        String version = data.getLastIAPVersion(); // 获取上次的IAP版本
        IAPLogger.log("IAPWorkerCenter", "initWorker", "初始化Worker，版本：V5");
        if ("V5".equals(version)) {
            worker = new IAPWorkerV5(activity, delegate, data, config);
        } else {
            worker = new IAPWorkerV6(activity, delegate, data, config);
        }
        worker.connectToGooglePlay(() -> onWorkerVersionChecked(version, activity, delegate));
    }

    private void onWorkerVersionChecked(String version, Activity activity, IAPIDelegate  delegate) {
        // supportVersion is set before this callback runs. For example, if "V5" is stored but the
        // client reports product-details support, the stored version becomes "V6" and a V6 worker
        // is built, which then matches.
        if (worker.getSupportVersion().equals(worker.getVersion())) {
            worker.queryPurchase(); // 查询新订单
            if (config.isConsumeAsNonConsume()) {
                worker.queryHistoryPurchase(); // 查询旧订单
            }
            worker.queryProducts(); // 查询商品信息
            worker.setReady(true);
        } else {
            IAPLogger.log("IAPWorkerCenter", "initWorker", "当前支持版本为");
            if ("V5".equals(version)) {
                data.setLastIAPVersion("V6");
            } else {
                data.setLastIAPVersion("V5");
            }
            initWorker(activity, delegate);
        }
    }

    public IAPWorker getWorker() {
        return worker;
    }

    public void initIAPConfig(String config) {
        this.config = new IAPConfig(config);
        if (this.config.isNotEnable()) {
            IAPLogger.log("IAPWorkerCenter", "IAPWorkerCenter", "不启用购买流程，不做任何初始化.");
            worker = new IAPWorkerV5(/* activity */ null, /* IAPIDelegate = */ null, /* IAPData = */ null, /* IAPConfig */ null) ;
        } else {
            initWorker(activity, delegate);
        }
    }

    public boolean isNotEnable() {
        return config.isNotEnable();
    }
}
