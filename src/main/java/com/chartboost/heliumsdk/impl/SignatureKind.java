package com.chartboost.heliumsdk.impl;

/**
 * What a member with a special signature answers when its argument has the wrong type.
 */
public enum SignatureKind {
    RETURNS_FALSE,
    RETURNS_MINUS_ONE,
    RETURNS_NULL
}
