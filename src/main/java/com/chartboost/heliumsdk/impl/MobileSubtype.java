package com.chartboost.heliumsdk.impl;

/**
 * Mobile network technology, named as Android's TelephonyManager network types.
 */
public enum MobileSubtype {
    UNKNOWN, GPRS, EDGE, UMTS, CDMA, EVDO_0, EVDO_A, RTT, HSDPA, HSUPA, HSPA, IDEN, EVDO_B, LTE, EHRPD, HSPAP, GSM, TD_SCDMA, IWLAN, NR
}
