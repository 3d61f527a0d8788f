package com.chartboost.heliumsdk.impl;

public final class NameConstants {
    /**
     * The class a type is checked against.
     */
    public static final QualifiedName checkedName = new QualifiedName("kotlin.Unit");
}
