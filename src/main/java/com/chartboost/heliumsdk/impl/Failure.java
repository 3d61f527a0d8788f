package com.chartboost.heliumsdk.impl;

/**
 * A failed outcome, as kotlin's Result.Failure: it carries the exception.
 */
public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
