/*
 * A ValueType that also reports the TypeHead it is built on.
 */
package com.chartboost.heliumsdk.impl;

public interface ResolvedType extends ValueType {
    TypeHead getTypeHead();
}
