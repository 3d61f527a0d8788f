package com.chartboost.heliumsdk.impl;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class MapLookups {
    /**
     * The value for key; NoSuchElementException when the map has no such key (kotlin's getValue).
     */
    public static Object getValue(Map map, Object key) {
        return MapsKt.getValue(map, key);
    }
}
