package com.chartboost.heliumsdk.impl;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionHelpers {
    /**
     * A list holding the items of iterable (kotlin's toList).
     */
    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }
}
