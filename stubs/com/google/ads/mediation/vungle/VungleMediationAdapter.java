/* Stand-in for the Vungle AdMob mediation adapter (members the app calls). */
package com.google.ads.mediation.vungle;

import com.google.android.gms.ads.AdError;
import com.vungle.ads.VungleError;

public class VungleMediationAdapter {
    public static final String TAG = "VungleMediationAdapter";

    public static AdError getAdError(VungleError error) {
        return new AdError(error.code, error.getMessage(), "com.vungle.ads");
    }
}
