/*
 * Exposes a bid's price as a boxed Double together with its bid id.
 */
package com.chartboost.heliumsdk.impl;

public interface BidInfo {
    Double getPrice();

    String getBidId();
}
