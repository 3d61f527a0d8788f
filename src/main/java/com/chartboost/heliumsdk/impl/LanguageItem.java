/*
 * One supported language, known only by its code string.
 */
package com.chartboost.heliumsdk.impl;

public final class LanguageItem {
    public final String code;

    public LanguageItem(String code) {
        this.code = code;
    }
}
