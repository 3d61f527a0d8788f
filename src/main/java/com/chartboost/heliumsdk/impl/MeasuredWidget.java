/*
 * Holds one solver widget's state in public fields: four anchors, a parent, the sized view, size
 * with its limits, baseline distance, match defaults, ratio, resolution and measure flags and the
 * last measure specs; each getter just returns its field.
 */
package com.chartboost.heliumsdk.impl;

import android.view.View;

/**
 * A widget of the constraint solver and the view it sizes.
 */
public class MeasuredWidget {

    /**
     * Each widget is built with its own four new Anchor instances.
     */
    public Anchor left = new Anchor();
    public Anchor top = new Anchor();
    public Anchor right = new Anchor();
    public Anchor bottom = new Anchor();
    /**
     * Null until a caller sets it.
     */
    public MeasuredWidget parent;
    public View companionView;
    public int visibility;
    public int width;
    public int height;
    public int minWidth;
    public int maxWidth;
    public int minHeight;
    public int maxHeight;
    public int baselineDistance;
    // Match-constraint default per axis: 0 spread, 1 wrap.
    public int matchDefaultWidth;
    public int matchDefaultHeight;
    // Width over height; 0 when not set.
    public float dimensionRatio;
    public boolean resolvedHorizontally;
    public boolean resolvedVertically;
    public boolean measureRequested;
    /**
     * Both specs stay zero until a caller stores them.
     */
    public int lastWidthSpec;
    public int lastHeightSpec;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isResolvedHorizontally() {
        return resolvedHorizontally;
    }

    public boolean isResolvedVertically() {
        return resolvedVertically;
    }

    public boolean isMeasureRequested() {
        return measureRequested;
    }
}
