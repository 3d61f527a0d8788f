package com.chartboost.heliumsdk.impl;

/**
 * What the solver asks of one measure (behaviours, dimensions, strategy) and what comes back.
 */
public class MeasureResult {

    // Dimension behaviour per axis, as BehaviorMapper reads it.
    public int horizontalBehavior;
    public int verticalBehavior;
    public int horizontalDimension;
    public int verticalDimension;
    public int measureStrategy;

    public int measuredWidth;
    public int measuredHeight;
    public int measuredBaseline;
    public boolean measuredHasBaseline;
    public boolean measuredNeedsSolverPass;
}
