package com.chartboost.heliumsdk.impl;

import java.util.Collections;
import java.util.List;

public final class Ur {
    /**
     * The empty list.
     */
    public static final List a = Collections.emptyList();
}
