package com.chartboost.heliumsdk.impl;

import common.platform;

import java.util.function.BiConsumer;

/**
 * Work handed to another thread, by kind. 6: a message to the native game
 * (platform.nativeSendMessage2Cpp with its type and parameters). The billing form is the consume
 * time-out of the billing client: it tells the listener the service timed out, with the token.
 */
public class bt0 implements Runnable {
    private final int a;
    private final String b;
    private final String c;
    private final BiConsumer<Aa, String> listener;
    private final tj consumeParams;

    /** The flag is not used by kind 6. */
    public bt0(int kind, String type, String params, boolean flag) {
        a = kind;
        b = type;
        c = params;
        listener = null;
        consumeParams = null;
    }

    public bt0(xa client, BiConsumer<Aa, String> listener, tj consumeParams) {
        a = -1;
        b = null;
        c = null;
        this.listener = listener;
        this.consumeParams = consumeParams;
    }

    @Override
    public void run() {
        switch (a) {
            case 6:
                platform.nativeSendMessage2Cpp(b, c);
                break;
            case -1:
                listener.accept(new Aa(-3, "service timeout"), consumeParams.b);
                break;
            default:
                break;
        }
    }
}
