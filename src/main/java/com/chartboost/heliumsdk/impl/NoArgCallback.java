package com.chartboost.heliumsdk.impl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * No-argument callback chosen by kind. Kind 5 runs the Function0 target once a change is done;
 * any other kind (8) reports success to the Function1 target with Unit.
 */
public final class NoArgCallback extends FunctionBase implements Function0 {
    public final int kind;

    public final Object receiver;

    public final Object target;

    public NoArgCallback(int kind, Object receiver, Object target) {
        super(0);
        this.kind = kind;
        this.receiver = receiver;
        this.target = target;
    }

    @Override
    public Object invoke() {
        if (kind == 5) {
            ((Function0) target).invoke();
        } else {
            ((Function1) target).invoke(Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
