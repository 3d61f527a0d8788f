/*
 * Stand-in for the TikTok SDK's content parameters, under the name the game's code uses: price (a),
 * quantity (b), content id (c), category (d), name (e) and brand (f).
 */
package com.chartboost.heliumsdk.impl;

public class Ne0 {
    public float a;
    public int b;
    public String c;
    public String d;
    public String e;
    public String f;
}
