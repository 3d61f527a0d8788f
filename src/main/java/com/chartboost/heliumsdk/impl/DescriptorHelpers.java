package com.chartboost.heliumsdk.impl;

import kotlin.jvm.functions.Function1;

public final class DescriptorHelpers {
    /**
     * The names of the containers, outermost first, and the declaration's own, joined by dots.
     */
    public static QualifiedName qualifiedNameOf(DeclarationInfo declaration) {
        String name = declaration.name.text();
        return declaration.container == null ? new QualifiedName(name) : new QualifiedName(qualifiedNameOf(declaration.container).text() + "." + name);
    }

    /**
     * Where the member first comes from: following the first member it overrides until one
     * overrides nothing (the member itself when it overrides nothing).
     */
    public static MemberInfo originOf(MemberInfo member) {
        while (!member.overridden.isEmpty()) {
            member = member.overridden.get(0);
        }
        return member;
    }

    /**
     * The first member that member overrides, directly or further up (depth first, in order),
     * for which predicate is true; null when none is.
     */
    public static MemberInfo firstOverriddenMatching(MemberInfo member, Function1 predicate) {
        for (MemberInfo overridden : member.overridden) {
            if ((Boolean) predicate.invoke(overridden)) {
                return overridden;
            }
            MemberInfo found = firstOverriddenMatching(overridden, predicate);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
