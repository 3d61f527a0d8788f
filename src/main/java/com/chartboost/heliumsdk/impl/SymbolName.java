package com.chartboost.heliumsdk.impl;

/**
 * A declaration's short name.
 */
public record SymbolName(String text) {
}
