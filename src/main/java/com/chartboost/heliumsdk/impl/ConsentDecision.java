/*
 * Immutable record of one consent answer: a flag, an id and a text; the constructor sends the text
 * to Checks.checkNotNull before setting fields, while the id gets no check.
 */
package com.chartboost.heliumsdk.impl;

public final class ConsentDecision {
    public final boolean consented;

    public final String decisionId;

    public final String decisionText;

    public ConsentDecision(boolean consented, String decisionId, String decisionText) {
        Checks.checkNotNull(decisionText, "decisionText");
        this.consented = consented;
        this.decisionId = decisionId;
        this.decisionText = decisionText;
    }

}
