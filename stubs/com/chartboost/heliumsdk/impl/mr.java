/*
 * Stand-in for Google Play Billing's AcknowledgePurchaseParams: the purchase token (b); the int the code
 * builds it with (a) names the kind of parameters and changes nothing here.
 */
package com.chartboost.heliumsdk.impl;

public class mr {
    public final int a;
    public String b;

    public mr(int a) {
        this.a = a;
    }
}
