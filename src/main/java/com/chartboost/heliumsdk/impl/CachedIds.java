package com.chartboost.heliumsdk.impl;

/**
 * Cached ids, each "" until read: the channel, the sub-channel and the advertising id.
 */
public class CachedIds {
    public static String channel = "";
    public static String subChannel = "";
    public static volatile String advertisingId = "";
}
