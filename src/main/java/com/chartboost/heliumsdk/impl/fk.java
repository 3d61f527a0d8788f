package com.chartboost.heliumsdk.impl;

/**
 * Cached ids, each "" until read: the channel (m), the sub-channel (n) and the advertising id (o).
 */
public class fk {
    public static String m = "";
    public static String n = "";
    public static volatile String o = "";
}
