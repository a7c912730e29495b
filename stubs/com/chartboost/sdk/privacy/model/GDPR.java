// Stand-in for the Chartboost SDK class GDPR.
package com.chartboost.sdk.privacy.model;

/**
 * getConsent returns the enum, not the SDK's string.
 */
public class GDPR extends DataUseConsent {
    private final GDPR_CONSENT consent;

    public GDPR(GDPR_CONSENT consent) {
        this.consent = consent;
    }

    public String getPrivacyStandard() {
        return "gdpr";
    }

    public Object getConsent() {
        return consent;
    }

    public enum GDPR_CONSENT {
        NON_BEHAVIORAL, BEHAVIORAL
    }
}
