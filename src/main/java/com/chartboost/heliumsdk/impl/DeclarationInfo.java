package com.chartboost.heliumsdk.impl;

/**
 * A declaration the caller hands in: its name and the declaration holding it (a class or a
 * package; null at the top, where a package's name may be dotted).
 */
public class DeclarationInfo {
    public final SymbolName name;

    public final DeclarationInfo container;

    public DeclarationInfo(SymbolName name, DeclarationInfo container) {
        this.name = name;
        this.container = container;
    }

    public SymbolName getName() {
        return name;
    }
}
