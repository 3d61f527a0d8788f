package com.chartboost.heliumsdk.impl;

/**
 * A class or other classifier.
 */
public class ClassifierInfo extends DeclarationInfo {
    public ClassifierInfo(SymbolName name, DeclarationInfo container) {
        super(name, container);
    }
}
