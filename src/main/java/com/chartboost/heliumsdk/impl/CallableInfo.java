/*
 * Describes a callable declaration. Besides the name and container from DeclarationInfo, it keeps
 * an optional receiver parameter, the return type and the type parameters. All three are set once
 * in the constructor and exposed both as public final fields and through getters.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

/**
 * A declaration that can be called; receiverParameter is null when it has none.
 */
public class CallableInfo extends DeclarationInfo {
    public final ReceiverParameter receiverParameter;

    public final ValueType returnType;

    public final List typeParameters;

    public CallableInfo(SymbolName name, DeclarationInfo container, ReceiverParameter receiverParameter, ValueType returnType, List typeParameters) {
        super(name, container);
        this.receiverParameter = receiverParameter;
        this.returnType = returnType;
        this.typeParameters = typeParameters;
    }

    public ReceiverParameter getReceiverParameter() {
        return receiverParameter;
    }

    public ValueType getReturnType() {
        return returnType;
    }

    public List getTypeParameters() {
        return typeParameters;
    }
}
