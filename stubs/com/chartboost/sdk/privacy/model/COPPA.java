// Stand-in for the Chartboost SDK class COPPA.
package com.chartboost.sdk.privacy.model;

public class COPPA extends DataUseConsent {
    private final boolean consent;

    public COPPA(boolean consent) {
        this.consent = consent;
    }

    public String getPrivacyStandard() {
        return "coppa";
    }

    public Object getConsent() {
        return consent;
    }
}
