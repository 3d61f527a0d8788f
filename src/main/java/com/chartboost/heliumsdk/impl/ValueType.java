package com.chartboost.heliumsdk.impl;

/**
 * A type as the caller's declarations give it.
 */
public interface ValueType {
}
