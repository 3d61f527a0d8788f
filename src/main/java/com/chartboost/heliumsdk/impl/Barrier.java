package com.chartboost.heliumsdk.impl;

/**
 * A widget that bounds others: WidgetMeasurer takes a widget's parent as one.
 */
public class Barrier extends MeasuredWidget {
}
