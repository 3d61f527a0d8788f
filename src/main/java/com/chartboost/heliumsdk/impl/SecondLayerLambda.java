/*
 * Three-argument Kotlin function whose kind picks one of two jobs on its receiver. Kind 0 pushes a
 * second-layer header, footer and content into a UCSecondLayerView. Any other kind asks a
 * LanguageController to switch language. It reports success at once if the language is already
 * selected, and fails with a ConfigException if the configuration does not list it. Otherwise it
 * hands the change to the language settings, with callbacks built from the caller's onSuccess and
 * onFailure.
 */
package com.chartboost.heliumsdk.impl;

import com.usercentrics.sdk.ui.secondLayer.UCSecondLayerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SecondLayerLambda extends FunctionBase implements Function3 {

    public final int kind;

    public final Object receiver;

    /**
     * The 3 passed up matches the three parameters of invoke; receiver must be the type the kind
     * expects, or the casts inside invoke throw ClassCastException.
     */
    public SecondLayerLambda(Object receiver, int kind) {
        super(3);
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Unit result;
        switch (this.kind) {
            case 0:
                SecondLayerContent content = (SecondLayerContent) p1;
                SecondLayerHeader header = (SecondLayerHeader) p2;
                SecondLayerFooter footer = (SecondLayerFooter) p3;
                Checks.checkNotNull(content, "content");
                Checks.checkNotNull(header, "header");
                Checks.checkNotNull(footer, "footer");
                // Header is applied first, then footer, then content, each through owner.
                UCSecondLayerView owner = (UCSecondLayerView) this.receiver;
                UCSecondLayerView.n(owner).n(owner.p, header);
                UCSecondLayerView.m(owner).n(footer);
                UCSecondLayerView.k(owner, content);
                result = Unit.INSTANCE;
                break;
            default:
                String language = (String) p1;
                Function1 onSuccess = (Function1) p2;
                Function1 onFailure = (Function1) p3;
                Checks.checkNotNull(language, "language");
                Checks.checkNotNull(onSuccess, "onSuccess");
                Checks.checkNotNull(onFailure, "onFailure");
                // Any kind other than 0 lands here, so p1, p2 and p3 must be a String and two
                // Function1 values.
                LanguageController languageController = (LanguageController) this.receiver;
                NoArgCallback successCallback = new NoArgCallback(8, languageController, onSuccess);
                DispatchLambda lambda = new DispatchLambda(23, languageController, onFailure);
                UsercentricsConsentController usercentricsConsentController = (UsercentricsConsentController) languageController.consentController;
                // These getClass calls throw a NullPointerException right away if the controller
                // or the settings value is null.
                usercentricsConsentController.getClass();
                LanguageSettings settings = (LanguageSettings) usercentricsConsentController.dependencies.languageSettings.getValue();
                settings.getClass();
                // Asking for the language that is already selected calls successCallback without
                // reading the configuration or calling changeLanguage.
                if (language.equals(settings.selectedLanguage)) {
                    successCallback.invoke();
                    result = Unit.INSTANCE;
                } else {
                    Configuration configuration = ((ConfigHolder) settings.dependencies.configHolder.getValue()).configuration;
                    LanguageList languageList = configuration.languageList;
                    // Supported codes come from languageList. fallbackLanguages is read only when
                    // languageList is null, and the empty list is used when both are null.
                    List supportedLanguages = null;
                    if (languageList != null) {
                        Iterable languages = languageList.languages.items;
                        // The source's element count, through collectionSizeOrDefault, sets the
                        // list's starting capacity, and every item's code is copied in order.
                        supportedLanguages = new ArrayList(CollectionUtils.collectionSizeOrDefault(languages, 10));
                        Iterator iterator = languages.iterator();
                        while (iterator.hasNext()) {
                            supportedLanguages.add(((LanguageItem) iterator.next()).code);
                        }
                    } else {
                        FallbackLanguages fallbackLanguages = configuration.fallbackLanguages;
                        if (fallbackLanguages != null) {
                            Iterable fallbackItems = fallbackLanguages.languages.items;
                            supportedLanguages = new ArrayList(CollectionUtils.collectionSizeOrDefault(fallbackItems, 10));
                            Iterator fallbackIterator = fallbackItems.iterator();
                            while (fallbackIterator.hasNext()) {
                                supportedLanguages.add(((LanguageItem) fallbackIterator.next()).code);
                            }
                        }
                    }
                    if (supportedLanguages == null) {
                        supportedLanguages = CollectionsKt.emptyList();
                    }
                    // Example: language "de" with supported codes ["en", "fr"] builds the error
                    // message and passes a Failure to lambda, and changeLanguage is never called.
                    if (!supportedLanguages.contains(language)) {
                        ConfigException configException = new ConfigException(Strings.concat("Cannot change the language to '", language, "' as it is not supported by your configuration. Please add it to your configuration at: Configuration Section > Setup Tab > Language Settings"), null);
                        lambda.invoke(new Failure(configException));
                        result = Unit.INSTANCE;
                    } else {
                        // lambda2 wraps the failure path and goes to changeLanguage twice, inside
                        // the LanguageChangeRequest and as its last argument, while success is
                        // wrapped again around successCallback.
                        DispatchLambda lambda2 = new DispatchLambda(20, usercentricsConsentController, lambda);
                        settings.changeLanguage(usercentricsConsentController.scope, language, new LanguageChangeRequest(usercentricsConsentController, language, new NoArgCallback(5, usercentricsConsentController, successCallback), lambda2, 4), lambda2);
                        result = Unit.INSTANCE;
                    }
                }
                break;
        }
        return result;
    }
}
