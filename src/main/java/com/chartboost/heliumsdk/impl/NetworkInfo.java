package com.chartboost.heliumsdk.impl;

/**
 * The device's network connection, as a value.
 */
public abstract class NetworkInfo {
}
