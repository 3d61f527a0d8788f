package com.chartboost.heliumsdk.impl;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Layout parameters of a ConstraintLayout child, with the baseline flag the measurer reads.
 */
public class WidgetLayoutParams extends ConstraintLayout.LayoutParams {

    // The child is constrained by its baseline, so its baseline is wanted even when it has none.
    public boolean needsBaseline;

    public WidgetLayoutParams(int width, int height) {
        super(width, height);
    }
}
