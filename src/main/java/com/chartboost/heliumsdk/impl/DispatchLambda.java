package com.chartboost.heliumsdk.impl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Failure handler chosen by kind. Kind 20 routes the Failure on to the target lambda; any other
 * kind (23) hands the Failure's exception to the target.
 */
public final class DispatchLambda extends FunctionBase implements Function1 {
    public final int kind;

    public final Object receiver;

    public final Function1 target;

    public DispatchLambda(int kind, Object receiver, Function1 target) {
        super(1);
        this.kind = kind;
        this.receiver = receiver;
        this.target = target;
    }

    @Override
    public Object invoke(Object failure) {
        target.invoke(kind == 20 ? failure : ((Failure) failure).exception);
        return Unit.INSTANCE;
    }
}
