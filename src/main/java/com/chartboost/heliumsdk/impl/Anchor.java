package com.chartboost.heliumsdk.impl;

/**
 * One side of a widget, constrained with a margin.
 */
public class Anchor {

    public int margin;
}
