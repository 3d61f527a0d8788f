package com.chartboost.heliumsdk.impl;

/**
 * The configuration does not allow what was asked.
 */
public final class ConfigException extends RuntimeException {
    public ConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
