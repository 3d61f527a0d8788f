package com.chartboost.heliumsdk.impl;

/**
 * Told by a LinkedMap before one of its nodes is unlinked.
 */
public interface MapListener {
    void nodeRemoved(MapNode node);
}
