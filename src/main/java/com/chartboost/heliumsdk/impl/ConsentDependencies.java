package com.chartboost.heliumsdk.impl;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * What the consent classes share, each made when first asked for (getValue): the ConfigHolder
 * handed in and the LanguageSettings built on these dependencies.
 */
public final class ConsentDependencies {
    public final Lazy configHolder;

    public final Lazy languageSettings = LazyKt.lazy(() -> new LanguageSettings(this));

    public ConsentDependencies(ConfigHolder configHolder) {
        this.configHolder = LazyKt.lazyOf(configHolder);
    }
}
