package com.chartboost.heliumsdk.impl;

public final class SignatureHelpers {
    /**
     * The member's JVM signature, such as java/util/Collection.contains(Ljava/lang/Object;)Z; null
     * when it is not declared in a class.
     */
    public static String computeSignature(MemberInfo member) {
        if (!(member.container instanceof ClassifierInfo)) {
            return null;
        }
        return DescriptorHelpers.qualifiedNameOf(member.container).text().replace('.', '/') + "." + member.name.text() + member.jvmDescriptor;
    }
}
