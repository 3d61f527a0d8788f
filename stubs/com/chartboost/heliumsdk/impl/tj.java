/*
 * Stand-in for Google Play Billing's ConsumeParams: the purchase token (b).
 */
package com.chartboost.heliumsdk.impl;

public class tj {
    public String b;
}
