package com.chartboost.heliumsdk.impl;

/**
 * A boxed outcome, as kotlin's Result: value is the result, or a Failure.
 */
public final class Results {
    public final Object value;

    private Results(Object value) {
        this.value = value;
    }

    public static Results wrap(Object value) {
        return new Results(value);
    }
}
