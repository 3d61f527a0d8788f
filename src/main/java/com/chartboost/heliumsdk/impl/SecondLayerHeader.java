package com.chartboost.heliumsdk.impl;

/**
 * The second layer's header as the caller hands it; the view keeps it.
 */
public final class SecondLayerHeader {
}
