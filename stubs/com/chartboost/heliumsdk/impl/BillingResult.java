/*
 * Stand-in for Google Play Billing's BillingResult: a response code (0 OK, 1 user canceled, 3 billing
 * unavailable, 6 error, 8 item not owned, -1 service disconnected, -2 feature not supported, -3 service
 * timeout) and a debug message.
 */
package com.chartboost.heliumsdk.impl;

public class BillingResult {
    public final int responseCode;
    public final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    @Override
    public String toString() {
        return "code " + responseCode + ": " + debugMessage;
    }
}
