/*
 * Stand-in for the Usercentrics SDK's TCFVendor (TCF data): keeps what it is given.
 */
package com.usercentrics.sdk.services.tcf.interfaces;

public final class TCFVendor {
    private final int id;
    private final String name;
    private final boolean showConsentToggle;
    private final boolean showLegitimateInterestToggle;
    private final Boolean consent;
    private final Boolean legitimateInterestConsent;

    public TCFVendor(int id, String name, boolean showConsentToggle, boolean showLegitimateInterestToggle, Boolean consent, Boolean legitimateInterestConsent) {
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
