/*
 * Stand-in for Google Play Billing's ConsumeParams: the purchase token.
 */
package com.chartboost.heliumsdk.impl;

public class ConsumeParams {
    public String purchaseToken;
}
