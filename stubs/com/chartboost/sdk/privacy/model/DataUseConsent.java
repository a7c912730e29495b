// Stand-in for the Chartboost SDK class DataUseConsent.
package com.chartboost.sdk.privacy.model;

public abstract class DataUseConsent {
    public abstract String getPrivacyStandard();

    public abstract Object getConsent();
}
