// Stand-in for the Chartboost SDK class CCPA.
package com.chartboost.sdk.privacy.model;

/**
 * getConsent returns the enum, not the SDK's string.
 */
public class CCPA extends DataUseConsent {
    private final CCPA_CONSENT consent;

    public CCPA(CCPA_CONSENT consent) {
        this.consent = consent;
    }

    public String getPrivacyStandard() {
        return "ccpa";
    }

    public Object getConsent() {
        return consent;
    }

    public enum CCPA_CONSENT {
        OPT_OUT_SALE, OPT_IN_SALE
    }
}
