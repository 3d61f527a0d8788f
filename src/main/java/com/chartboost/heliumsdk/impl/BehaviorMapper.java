package com.chartboost.heliumsdk.impl;

/**
 * Dimension behaviours are numbered from 1: 1 fixed, 2 wrap content, 3 match constraint,
 * 4 match parent.
 */
public final class BehaviorMapper {

    // The behaviour's place from 0; anything else falls outside 0..3.
    public static int ordinal(int behavior) {
        return behavior - 1;
    }
}
