// Stand-in for the Reklamup AdMob custom-event interstitial adapter: the key of its request extras,
// plus the fields its event code merged into app/ads/FullScreenCallbackWrapper uses.
package com.reklamup.ads.admob;

import android.util.Log;

import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;

public class AdmobCustomEventInterstitial {
    public Object f;
    public MediationInterstitialAdCallback g;

    public static void a(String message) {
        Log.d("AdmobCustomEventInterstitial", message);
    }
}
