package com.chartboost.heliumsdk.impl;

import java.util.function.BiConsumer;

/** Consume time-out of the billing client: tells the listener the service timed out, with the token. */
public class bt0 implements Runnable {
    private final xa client;
    private final BiConsumer<Aa, String> listener;
    private final tj consumeParams;

    public bt0(xa client, BiConsumer<Aa, String> listener, tj consumeParams) {
        this.client = client;
        this.listener = listener;
        this.consumeParams = consumeParams;
    }

    @Override
    public void run() {
        listener.accept(new Aa(-3, "service timeout"), consumeParams.b);
    }
}
