package com.chartboost.heliumsdk.impl;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    /**
     * The size of a Collection, else defaultSize (kotlin's collectionSizeOrDefault).
     */
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
