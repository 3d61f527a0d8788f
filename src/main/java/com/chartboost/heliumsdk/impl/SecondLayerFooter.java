package com.chartboost.heliumsdk.impl;

/**
 * The second layer's footer as the caller hands it; the view keeps it.
 */
public final class SecondLayerFooter {
}
