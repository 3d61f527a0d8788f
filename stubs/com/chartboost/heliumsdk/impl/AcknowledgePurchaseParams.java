/*
 * Stand-in for Google Play Billing's AcknowledgePurchaseParams: the purchase token; the int the code
 * builds it with (kind) names the kind of parameters and changes nothing here.
 */
package com.chartboost.heliumsdk.impl;

public class AcknowledgePurchaseParams {
    public final int kind;
    public String purchaseToken;

    public AcknowledgePurchaseParams(int kind) {
        this.kind = kind;
    }
}
