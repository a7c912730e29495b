// Stand-in for the Fyber (DT Exchange) SDK class InneractiveAdManager: keeps the privacy values.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdManager {
    private static Boolean gdprConsent;
    private static String usPrivacy;

    public static void setGdprConsent(boolean consent) {
        gdprConsent = consent;
    }

    public static void setUSPrivacyString(String value) {
        usPrivacy = value;
    }
}
