package com.chartboost.heliumsdk.impl;

import kotlin.jvm.internal.Lambda;

/**
 * Base of the project's function objects, as kotlin's Lambda: it holds the arity (getArity).
 */
public abstract class FunctionBase extends Lambda {
    protected FunctionBase(int arity) {
        super(arity);
    }
}
