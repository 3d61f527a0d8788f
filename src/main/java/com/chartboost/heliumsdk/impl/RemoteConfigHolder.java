package com.chartboost.heliumsdk.impl;

/**
 * The Firebase Remote Config instance, set by the start.
 */
public class RemoteConfigHolder {
    public static FirebaseRemoteConfig remoteConfig;
}
