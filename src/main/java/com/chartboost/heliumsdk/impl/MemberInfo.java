package com.chartboost.heliumsdk.impl;

import java.util.List;

/**
 * A class member: overridden holds the MemberInfos it directly overrides; jvmDescriptor is its
 * JVM method descriptor, such as (Ljava/lang/Object;)Z.
 */
public abstract class MemberInfo extends CallableInfo {
    public final List<MemberInfo> overridden;

    public final String jvmDescriptor;

    protected MemberInfo(SymbolName name, DeclarationInfo container, ReceiverParameter receiverParameter, ValueType returnType, List typeParameters, List<MemberInfo> overridden, String jvmDescriptor) {
        super(name, container, receiverParameter, returnType, typeParameters);
        this.overridden = overridden;
        this.jvmDescriptor = jvmDescriptor;
    }
}
