/*
 * Stand-in for Google Play Billing's BillingClient.Builder: the context, whether pending purchases are
 * enabled (a) and the purchases listener (b).
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;

public class va {
    public final Context c;
    public boolean a;
    public r00 b;

    public va(Context context) {
        c = context;
    }
}
