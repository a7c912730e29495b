// Stand-in for the Vungle SDK's VunglePrivacySettings (minified name com.vungle.ads.n1_2): keeps the
// values given.
package com.vungle.ads;

public class n1_2 {
    private static Boolean ccpa, gdpr;
    private static String gdprSource;

    public static void setCCPAStatus(boolean optIn) {
        ccpa = optIn;
    }

    public static void setGDPRStatus(boolean optIn, String consentMessageVersion) {
        gdpr = optIn;
        gdprSource = consentMessageVersion;
    }
}
