/*
 * Stand-in for the Usercentrics SDK's TCFPurpose (TCF data): keeps what it is given.
 */
package com.usercentrics.sdk.services.tcf.interfaces;

public final class TCFPurpose extends TCFConsentItem {
    public TCFPurpose(int id, String name, boolean showConsentToggle, boolean showLegitimateInterestToggle, Boolean consent, Boolean legitimateInterestConsent) {
        super(id, name, showConsentToggle, showLegitimateInterestToggle, consent, legitimateInterestConsent);
    }
}
