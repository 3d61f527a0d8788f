package com.chartboost.heliumsdk.impl;

import common.platform;

import java.util.function.BiConsumer;

/**
 * Work handed to another thread, by kind. 6: a message to the native game
 * (platform.nativeSendMessage2Cpp with its type and parameters). The billing form is the consume
 * time-out of the billing client: it tells the listener the service timed out, with the token.
 */
public class DeferredTask implements Runnable {
    private final int kind;
    private final String type;
    private final String params;
    private final BiConsumer<BillingResult, String> listener;
    private final ConsumeParams consumeParams;

    /** The flag is not used by kind 6. */
    public DeferredTask(int kind, String type, String params, boolean flag) {
        this.kind = kind;
        this.type = type;
        this.params = params;
        listener = null;
        consumeParams = null;
    }

    public DeferredTask(BillingClientImpl client, BiConsumer<BillingResult, String> listener, ConsumeParams consumeParams) {
        kind = -1;
        type = null;
        params = null;
        this.listener = listener;
        this.consumeParams = consumeParams;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6:
                platform.nativeSendMessage2Cpp(type, params);
                break;
            case -1:
                listener.accept(new BillingResult(-3, "service timeout"), consumeParams.purchaseToken);
                break;
            default:
                break;
        }
    }
}
