/*
 * Holds the consent controller it was made with and has no behaviour of its own.
 */
package com.chartboost.heliumsdk.impl;

public final class LanguageController {
    public final ConsentControllerBase consentController;

    public LanguageController(ConsentControllerBase consentController) {
        this.consentController = consentController;
    }
}
