package com.chartboost.heliumsdk.impl;

/**
 * Kind of network connection, named as Android's ConnectivityManager types.
 */
public enum NetworkType {
    MOBILE, WIFI, MOBILE_MMS, MOBILE_SUPL, MOBILE_DUN, MOBILE_HIPRI, WIMAX, BLUETOOTH, DUMMY, ETHERNET, VPN
}
