/*
 * A receiver parameter, known only through the type it reports.
 */
package com.chartboost.heliumsdk.impl;

public interface ReceiverParameter {
    ValueType getType();
}
