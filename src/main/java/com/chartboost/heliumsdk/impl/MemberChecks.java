package com.chartboost.heliumsdk.impl;

public final class MemberChecks {
    /**
     * A candidate for the built-in rules is a member declared under java or kotlin (the Java
     * library or the Kotlin built-ins).
     */
    public static boolean isCandidate(MemberInfo member) {
        String container = DescriptorHelpers.qualifiedNameOf(member.container).text();
        return container.startsWith("java.") || container.startsWith("kotlin.");
    }
}
