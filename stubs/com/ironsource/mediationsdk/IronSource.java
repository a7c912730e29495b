// Stand-in for the IronSource SDK class IronSource: keeps consent and meta data.
package com.ironsource.mediationsdk;

import java.util.HashMap;
import java.util.Map;

public class IronSource {
    private static boolean consent;
    private static final Map<String, String> metaData = new HashMap<>();

    public static void setConsent(boolean value) {
        consent = value;
    }

    public static void setMetaData(String key, String value) {
        metaData.put(key, value);
    }
}
