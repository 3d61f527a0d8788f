package com.chartboost.heliumsdk.impl;

/**
 * A ResolvedType the caller marks as special.
 */
public interface SpecialType extends ResolvedType {
}
