/*
 * A consent controller that keeps its dependencies and executor as given; the constructor only
 * stores both and adds no methods.
 */
package com.chartboost.heliumsdk.impl;

import java.util.concurrent.Executor;

/**
 * scope runs the controller's work.
 */
public final class UsercentricsConsentController extends ConsentControllerBase {
    public final ConsentDependencies dependencies;

    public final Executor scope;

    public UsercentricsConsentController(ConsentDependencies dependencies, Executor scope) {
        this.dependencies = dependencies;
        this.scope = scope;
    }
}
