package com.chartboost.heliumsdk.impl;

import kotlin.jvm.functions.Function1;

public final class MemberFilters {
    /**
     * True for a MemberInfo whose signature is one of SpecialSignatures'.
     */
    public static final Function1 SPECIAL_SIGNATURE = member -> {
        String signature = SignatureHelpers.computeSignature((MemberInfo) member);
        return signature != null && (SpecialSignatures.erasedSignatures.contains(signature) || SpecialSignatures.signatureKinds.containsKey(signature));
    };
}
