/*
 * A constructor declaration, holding only the name and container from DeclarationInfo.
 */
package com.chartboost.heliumsdk.impl;

public class ConstructorInfo extends DeclarationInfo {
    public ConstructorInfo(SymbolName name, DeclarationInfo container) {
        super(name, container);
    }
}
