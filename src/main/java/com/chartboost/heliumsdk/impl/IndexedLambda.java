package com.chartboost.heliumsdk.impl;

import kotlin.jvm.functions.Function1;

/**
 * Member test made for a captured declaration; kind 8 is true for a MemberInfo whose signature is
 * in BuiltinNameRules.renamedSignatures.
 */
public final class IndexedLambda extends ArityLambda implements Function1 {
    public final Object captured;

    public final int kind;

    public IndexedLambda(Object captured, int kind) {
        super(1);
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object member) {
        String signature = SignatureHelpers.computeSignature((MemberInfo) member);
        return signature != null && BuiltinNameRules.renamedSignatures.contains(signature);
    }
}
