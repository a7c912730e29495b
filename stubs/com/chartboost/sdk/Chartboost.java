// Stand-in for the Chartboost SDK class Chartboost: keeps the consents given.
package com.chartboost.sdk;

import android.content.Context;

import com.chartboost.sdk.privacy.model.DataUseConsent;

import java.util.HashMap;
import java.util.Map;

/**
 * The context is ignored, and consents last only as long as the process.
 */
public class Chartboost {
    private static final Map<String, DataUseConsent> consents = new HashMap<>();

    public static void addDataUseConsent(Context context, DataUseConsent consent) {
        consents.put(consent.getPrivacyStandard(), consent);
    }

    public static DataUseConsent getDataUseConsent(Context context, String standard) {
        return consents.get(standard);
    }
}
