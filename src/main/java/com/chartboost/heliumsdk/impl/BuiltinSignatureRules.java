package com.chartboost.heliumsdk.impl;

public final class BuiltinSignatureRules {
    /**
     * Revision of the special-signature rules (SpecialSignatures, MemberFilters).
     */
    public static final int revision = 1;
}
