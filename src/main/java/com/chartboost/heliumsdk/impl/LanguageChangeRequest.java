/*
 * Callback that LanguageSettings.changeLanguage invokes with Unit once the language is set; it can
 * also be given a Failure. It stores the controller, the language and the kind without reading
 * them.
 */
package com.chartboost.heliumsdk.impl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Reports the outcome of one language change: a Failure goes to onFailure, anything else runs
 * onSuccess.
 */
public final class LanguageChangeRequest extends FunctionBase implements Function1 {
    public final UsercentricsConsentController controller;

    public final String language;

    public final Function0 onSuccess;

    public final Function1 onFailure;

    public final int kind;

    public LanguageChangeRequest(UsercentricsConsentController controller, String language, Function0 onSuccess, Function1 onFailure, int kind) {
        super(1);
        this.controller = controller;
        this.language = language;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object outcome) {
        // Only a Failure instance counts as failure, and onFailure gets the Failure itself, not
        // its exception. Any other outcome, null included, runs onSuccess.
        if (outcome instanceof Failure) {
            onFailure.invoke(outcome);
        } else {
            onSuccess.invoke();
        }
        return Unit.INSTANCE;
    }
}
