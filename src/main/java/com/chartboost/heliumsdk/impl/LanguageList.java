package com.chartboost.heliumsdk.impl;

/**
 * The languages the configuration supports (LanguageItems).
 */
public final class LanguageList {
    public final ListHolder languages;

    public LanguageList(ListHolder languages) {
        this.languages = languages;
    }
}
