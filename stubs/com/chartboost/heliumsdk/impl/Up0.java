/*
 * Stand-in for Google Play Billing's acknowledge time-out: tells the listener the service timed out.
 */
package com.chartboost.heliumsdk.impl;

import java.util.function.Consumer;

public class Up0 implements Runnable {
    private final xa client;
    private final Consumer<Aa> listener;

    public Up0(xa client, Consumer<Aa> listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.accept(new Aa(-3, "service timeout"));
    }
}
