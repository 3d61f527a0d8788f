/*
 * Carries the configured language list and the fallback languages together as one immutable value,
 * both set only at construction.
 */
package com.chartboost.heliumsdk.impl;

/**
 * Either list may be null.
 */
public final class Configuration {
    public final LanguageList languageList;

    public final FallbackLanguages fallbackLanguages;

    public Configuration(LanguageList languageList, FallbackLanguages fallbackLanguages) {
        this.languageList = languageList;
        this.fallbackLanguages = fallbackLanguages;
    }
}
