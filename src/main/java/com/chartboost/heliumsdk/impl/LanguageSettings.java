package com.chartboost.heliumsdk.impl;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holds the selected language (null until one is selected).
 */
public final class LanguageSettings {
    public final ConsentDependencies dependencies;

    public String selectedLanguage;

    public LanguageSettings(ConsentDependencies dependencies) {
        this.dependencies = dependencies;
    }

    /**
     * On scope, selects language and reports the change through request. When scope refuses the
     * work, the language stays and onFailure gets a Failure.
     */
    public void changeLanguage(Executor scope, String language, LanguageChangeRequest request, Function1 onFailure) {
        try {
            scope.execute(() -> {
                selectedLanguage = language;
                request.invoke(Unit.INSTANCE);
            });
        } catch (RejectedExecutionException e) {
            onFailure.invoke(new Failure(e));
        }
    }
}
