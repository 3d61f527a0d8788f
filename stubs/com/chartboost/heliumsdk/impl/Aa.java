/*
 * Stand-in for Google Play Billing's BillingResult: a response code (0 OK, 1 user canceled, 3 billing
 * unavailable, 6 error, 8 item not owned, -1 service disconnected, -2 feature not supported, -3 service
 * timeout) and a debug message.
 */
package com.chartboost.heliumsdk.impl;

public class Aa {
    public final int a;
    public final String c;

    public Aa(int a, String c) {
        this.a = a;
        this.c = c;
    }

    @Override
    public String toString() {
        return "code " + a + ": " + c;
    }
}
