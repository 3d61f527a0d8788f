package com.chartboost.heliumsdk.impl;

/**
 * A dotted name, such as kotlin.Unit.
 */
public record QualifiedName(String text) {
    /**
     * The last segment.
     */
    public SymbolName shortName() {
        return new SymbolName(text.substring(text.lastIndexOf('.') + 1));
    }
}
