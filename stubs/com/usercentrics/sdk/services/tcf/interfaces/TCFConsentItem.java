/*
 * Stand-in for what the Usercentrics SDK's TCFPurpose and TCFVendor (TCF data) share: the id,
 * name, toggles and consents they are given.
 */
package com.usercentrics.sdk.services.tcf.interfaces;

/**
 * Holds the id, name, toggle flags and consents given at construction, and each getter returns its
 * field unchanged.
 */
abstract class TCFConsentItem {
    private final int id;
    private final String name;
    private final boolean showConsentToggle;
    private final boolean showLegitimateInterestToggle;
    private final Boolean consent;
    private final Boolean legitimateInterestConsent;

    TCFConsentItem(int id, String name, boolean showConsentToggle, boolean showLegitimateInterestToggle, Boolean consent, Boolean legitimateInterestConsent) {
        this.id = id;
        this.name = name;
        this.showConsentToggle = showConsentToggle;
        this.showLegitimateInterestToggle = showLegitimateInterestToggle;
        this.consent = consent;
        this.legitimateInterestConsent = legitimateInterestConsent;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean getShowConsentToggle() {
        return showConsentToggle;
    }

    public boolean getShowLegitimateInterestToggle() {
        return showLegitimateInterestToggle;
    }

    public Boolean getConsent() {
        return consent;
    }

    public Boolean getLegitimateInterestConsent() {
        return legitimateInterestConsent;
    }
}
