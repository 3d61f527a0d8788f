package com.chartboost.heliumsdk.impl;

import java.util.Set;

/**
 * Built-in members whose JVM name differs from their Kotlin name.
 */
public final class BuiltinNameRules {
    /**
     * Revision of the table below.
     */
    public static final int revision = 1;

    public static final Set<String> renamedSignatures = Set.of("java/util/List.removeAt(I)Ljava/lang/Object;", "java/lang/CharSequence.get(I)C", "java/lang/Number.toInt()I");
}
