package com.chartboost.heliumsdk.impl;

/**
 * The second layer's content as the caller hands it; the view keeps it.
 */
public final class SecondLayerContent {
}
