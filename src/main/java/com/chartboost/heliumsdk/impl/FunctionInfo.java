/*
 * A function member that adds nothing of its own and passes every argument, overridden members and
 * JVM descriptor included, to MemberInfo.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public class FunctionInfo extends MemberInfo {
    public FunctionInfo(SymbolName name, DeclarationInfo container, ReceiverParameter receiverParameter, ValueType returnType, List typeParameters, List<MemberInfo> overridden, String jvmDescriptor) {
        super(name, container, receiverParameter, returnType, typeParameters, overridden, jvmDescriptor);
    }
}
