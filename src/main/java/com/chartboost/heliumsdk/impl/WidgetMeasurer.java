/*
 * Measures the Android view behind one constraint-layout widget and writes the outcome into a
 * MeasureResult. For each axis, measure turns the widget's behaviour into a MeasureSpec. If the
 * cache-measures optimization is on and the view's last size, baseline and specs still fit, it
 * reuses the widget's stored values. Otherwise it measures the view, clamps the size to the
 * widget's min and max, and applies the dimension ratio. It measures again if the size changed,
 * then flags whether the solver needs another pass. The padding and origin fields are read on
 * every call, so they must hold the parent's values before measure runs.
 */
package com.chartboost.heliumsdk.impl;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.core.widgets.Optimizer;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class WidgetMeasurer {

    public final ConstraintLayout layout;
    public int paddingBottom;
    public final ConstraintLayout parentLayout;
    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;

    /**
     * Given to getChildMeasureSpec as the parent spec for widths, so it holds a MeasureSpec, not a
     * coordinate; originY does the same for heights.
     */
    public int originX;

    public int originY;

    public WidgetMeasurer(ConstraintLayout layout, ConstraintLayout parentLayout) {
        this.layout = layout;
        this.parentLayout = parentLayout;
    }

    // A cached AT_MOST/UNSPECIFIED spec still fits an EXACTLY spec for the size it already produced.
    public static boolean matchesMeasureSpec(int cachedSize, int desiredSize, int currentSize) {
        if (cachedSize == desiredSize) {
            return true;
        }
        int cachedMode = View.MeasureSpec.getMode(cachedSize);
        int cachedSpecSize = View.MeasureSpec.getSize(cachedSize);
        int desiredMode = View.MeasureSpec.getMode(desiredSize);
        int desiredSpecSize = View.MeasureSpec.getSize(desiredSize);
        // Example: cached AT_MOST 300, desired EXACTLY 200 and current size 200 gives true; with
        // current size 180 it gives false and the view is measured again.
        if (desiredMode == View.MeasureSpec.EXACTLY && (cachedMode == View.MeasureSpec.AT_MOST || cachedMode == View.MeasureSpec.UNSPECIFIED) && currentSize == desiredSpecSize) {
            return true;
        }
        return false;
    }

    public final void measure(MeasuredWidget constraintWidget, MeasureResult result) {
        int baseline;
        int childWidthMeasureSpec;
        int childHeightMeasureSpec;
        Anchor rightAnchor = constraintWidget.right;
        Anchor leftAnchor = constraintWidget.left;
        // A visibility of 8 reports zero width, height and baseline and skips measuring.
        if (constraintWidget.visibility == 8) {
            result.measuredWidth = 0;
            result.measuredHeight = 0;
            result.measuredBaseline = 0;
            return;
        }
        // A widget with no parent leaves the result untouched.
        if (constraintWidget.parent != null) {
            int horizontalBehavior = result.horizontalBehavior;
            int verticalBehavior = result.verticalBehavior;
            int horizontalDim = result.horizontalDimension;
            int verticalDim = result.verticalDimension;
            int verticalPadding = this.paddingTop + this.paddingBottom;
            int horizontalPadding = this.paddingLeft + this.paddingRight;
            View view = constraintWidget.companionView;
            switch (BehaviorMapper.ordinal(horizontalBehavior)) {
                case 0:
                    // Behaviour ordinal 0 fixes the width at the solver's dimension; 1 wraps
                    // content (-2) inside the parent spec minus padding.
                    childWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(horizontalDim, View.MeasureSpec.EXACTLY);
                    break;
                case 1:
                    childWidthMeasureSpec = ViewGroup.getChildMeasureSpec(this.originX, horizontalPadding, -2);
                    break;
                case 2:
                    childWidthMeasureSpec = ViewGroup.getChildMeasureSpec(this.originX, horizontalPadding, -2);
                    boolean wrapWidth = constraintWidget.matchDefaultWidth == 1;
                    int strategy = result.measureStrategy;
                    if (strategy == 1 || strategy == 2) {
                        boolean heightMatches = view.getMeasuredHeight() == constraintWidget.getHeight();
                        // Example: strategy 1, matchDefaultWidth 1, view height 40 against widget
                        // height 50, not resolved horizontally, so the wrap spec stays; strategy 2
                        // always switches to EXACTLY at the widget's current width.
                        if (result.measureStrategy == 2 || !wrapWidth || (wrapWidth && heightMatches) || constraintWidget.isResolvedHorizontally()) {
                            childWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(constraintWidget.getWidth(), View.MeasureSpec.EXACTLY);
                            break;
                        }
                    }
                    break;
                case 3:
                    // Ordinal 3 fills the parent (-1) after removing padding and both horizontal
                    // anchor margins; an unknown ordinal gives spec 0, which is UNSPECIFIED with
                    // size 0.
                    childWidthMeasureSpec = ViewGroup.getChildMeasureSpec(this.originX, horizontalPadding + (leftAnchor != null ? leftAnchor.margin : 0) + (rightAnchor != null ? rightAnchor.margin : 0), -1);
                    break;
                default:
                    childWidthMeasureSpec = 0;
                    break;
            }
            switch (BehaviorMapper.ordinal(verticalBehavior)) {
                case 0:
                    childHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(verticalDim, View.MeasureSpec.EXACTLY);
                    break;
                case 1:
                    childHeightMeasureSpec = ViewGroup.getChildMeasureSpec(this.originY, verticalPadding, -2);
                    break;
                case 2:
                    childHeightMeasureSpec = ViewGroup.getChildMeasureSpec(this.originY, verticalPadding, -2);
                    boolean wrapHeight = constraintWidget.matchDefaultHeight == 1;
                    int strategy = result.measureStrategy;
                    if (strategy == 1 || strategy == 2) {
                        boolean widthMatches = view.getMeasuredWidth() == constraintWidget.getWidth();
                        // Same rule as the width case, with the axes swapped: the view's measured
                        // width is compared with the widget's width.
                        if (result.measureStrategy == 2 || !wrapHeight || (wrapHeight && widthMatches) || constraintWidget.isResolvedVertically()) {
                            childHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(constraintWidget.getHeight(), View.MeasureSpec.EXACTLY);
                            break;
                        }
                    }
                    break;
                case 3:
                    childHeightMeasureSpec = ViewGroup.getChildMeasureSpec(this.originY, verticalPadding + (leftAnchor != null ? constraintWidget.top.margin : 0) + (rightAnchor != null ? constraintWidget.bottom.margin : 0), -1);
                    break;
                default:
                    childHeightMeasureSpec = 0;
                    break;
            }
            MeasuredWidget barrier = (Barrier) constraintWidget.parent;
            ConstraintLayout constraintLayout = this.layout;
            // Measure the view unless the previous measurement can be reused as is
            if (barrier == null || !FlagUtils.isSet(constraintLayout.getOptimizationLevel(), Optimizer.OPTIMIZATION_CACHE_MEASURES) || view.getMeasuredWidth() != constraintWidget.getWidth() || view.getMeasuredWidth() >= barrier.getWidth() || view.getMeasuredHeight() != constraintWidget.getHeight() || view.getMeasuredHeight() >= barrier.getHeight() || view.getBaseline() != constraintWidget.baselineDistance || constraintWidget.isMeasureRequested() || !matchesMeasureSpec(constraintWidget.lastWidthSpec, childWidthMeasureSpec, constraintWidget.getWidth()) || !matchesMeasureSpec(constraintWidget.lastHeightSpec, childHeightMeasureSpec, constraintWidget.getHeight())) {
                // Behaviours 1 and 4 count as fixed for ratio purposes, and a ratio is used only
                // on a match-constraint axis with a positive dimensionRatio.
                boolean horizontalMatchConstraint = horizontalBehavior == 3;
                boolean verticalMatchConstraint = verticalBehavior == 3;
                boolean heightFixed = verticalBehavior == 4 || verticalBehavior == 1;
                boolean widthFixed = horizontalBehavior == 4 || horizontalBehavior == 1;
                boolean horizontalUsesRatio = horizontalMatchConstraint && constraintWidget.dimensionRatio > 0.0f;
                boolean verticalUsesRatio = verticalMatchConstraint && constraintWidget.dimensionRatio > 0.0f;
                // Without a companion view nothing is measured and the result is left as it was.
                if (view != null) {
                    WidgetLayoutParams widgetLayoutParams = (WidgetLayoutParams) view.getLayoutParams();
                    int strategy = result.measureStrategy;
                    int width;
                    int height;
                    // The only case that skips view.measure is strategy 0 (or any value other than
                    // 1 and 2) with both axes match-constraint and both matchDefault values 0; it
                    // reports zero size and baseline.
                    if (strategy == 1 || strategy == 2 || !horizontalMatchConstraint || constraintWidget.matchDefaultWidth != 0 || !verticalMatchConstraint || constraintWidget.matchDefaultHeight != 0) {
                        view.measure(childWidthMeasureSpec, childHeightMeasureSpec);
                        // Storing the specs lets the next call's matchesMeasureSpec check decide
                        // whether this measurement can be reused.
                        constraintWidget.lastWidthSpec = childWidthMeasureSpec;
                        constraintWidget.lastHeightSpec = childHeightMeasureSpec;
                        constraintWidget.measureRequested = false;
                        int measuredWidth = view.getMeasuredWidth();
                        int measuredHeight = view.getMeasuredHeight();
                        baseline = view.getBaseline();
                        int minWidth = constraintWidget.minWidth;
                        // Bounds of zero or less are ignored; when both apply the max wins, so
                        // measured 120 with minWidth 150 and maxWidth 140 ends at 140.
                        if (minWidth > 0) {
                            width = Math.max(minWidth, measuredWidth);
                        } else {
                            width = measuredWidth;
                        }
                        int maxWidth = constraintWidget.maxWidth;
                        if (maxWidth > 0) {
                            width = Math.min(maxWidth, width);
                        }
                        int minHeight = constraintWidget.minHeight;
                        if (minHeight > 0) {
                            height = Math.max(minHeight, measuredHeight);
                        } else {
                            height = measuredHeight;
                        }
                        int maxHeight = constraintWidget.maxHeight;
                        if (maxHeight > 0) {
                            height = Math.min(maxHeight, height);
                        }
                        // The ratio is skipped when optimization bit 1 is set; otherwise it rounds
                        // half up, so height 101 with ratio 1.5 gives width 152, and width 200
                        // gives height 133.
                        if (!FlagUtils.isSet(constraintLayout.getOptimizationLevel(), 1)) {
                            if (horizontalUsesRatio && heightFixed) {
                                width = (int) ((height * constraintWidget.dimensionRatio) + 0.5f);
                            } else if (verticalUsesRatio && widthFixed) {
                                height = (int) ((width / constraintWidget.dimensionRatio) + 0.5f);
                            }
                        }
                        // Only an axis whose clamped size differs is forced to that size as
                        // EXACTLY; the other axis reuses its previous spec. The
                        // view's own answer is then taken, which need not equal the forced size.
                        if (measuredWidth != width || measuredHeight != height) {
                            if (measuredWidth != width) {
                                childWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
                            }
                            if (measuredHeight != height) {
                                childHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
                            }
                            view.measure(childWidthMeasureSpec, childHeightMeasureSpec);
                            constraintWidget.lastWidthSpec = childWidthMeasureSpec;
                            constraintWidget.lastHeightSpec = childHeightMeasureSpec;
                            constraintWidget.measureRequested = false;
                            width = view.getMeasuredWidth();
                            height = view.getMeasuredHeight();
                            baseline = view.getBaseline();
                        }
                    } else {
                        width = 0;
                        height = 0;
                        baseline = 0;
                    }
                    // A baseline of -1 means the view has none, but a needsBaseline layout param
                    // marks one as present anyway.
                    boolean hasBaseline = baseline != -1;
                    // Any gap between the measured size and the dimensions the solver supplied
                    // asks for another solver pass.
                    result.measuredNeedsSolverPass = (width == result.horizontalDimension && height == result.verticalDimension) ? false : true;
                    if (widgetLayoutParams.needsBaseline) {
                        hasBaseline = true;
                    }
                    // A real baseline that differs from the widget's stored baselineDistance also
                    // asks for another pass.
                    if (hasBaseline && baseline != -1 && constraintWidget.baselineDistance != baseline) {
                        result.measuredNeedsSolverPass = true;
                    }
                    result.measuredWidth = width;
                    result.measuredHeight = height;
                    result.measuredHasBaseline = hasBaseline;
                    result.measuredBaseline = baseline;
                    return;
                }
                return;
            }
            // Reuse path: the widget's own size and baseline are reported, and
            // measuredNeedsSolverPass and measuredHasBaseline keep their previous values.
            result.measuredWidth = constraintWidget.getWidth();
            result.measuredHeight = constraintWidget.getHeight();
            result.measuredBaseline = constraintWidget.baselineDistance;
            return;
        }
        return;
    }
}
