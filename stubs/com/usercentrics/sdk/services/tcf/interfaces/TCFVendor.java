/*
 * Stand-in for the Usercentrics SDK's TCFVendor (TCF data): keeps what it is given.
 */
package com.usercentrics.sdk.services.tcf.interfaces;

public final class TCFVendor extends TCFConsentItem {
    public TCFVendor(int id, String name, boolean showConsentToggle, boolean showLegitimateInterestToggle, Boolean consent, Boolean legitimateInterestConsent) {
        super(id, name, showConsentToggle, showLegitimateInterestToggle, consent, legitimateInterestConsent);
    }
}
