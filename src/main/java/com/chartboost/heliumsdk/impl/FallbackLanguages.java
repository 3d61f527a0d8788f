package com.chartboost.heliumsdk.impl;

/**
 * The languages (LanguageItems) supported when the configuration has no LanguageList.
 */
public final class FallbackLanguages {
    public final ListHolder languages;

    public FallbackLanguages(ListHolder languages) {
        this.languages = languages;
    }
}
