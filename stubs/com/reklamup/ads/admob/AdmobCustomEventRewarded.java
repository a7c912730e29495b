// Stand-in for the Reklamup AdMob custom-event rewarded adapter: the key of its request extras, plus
// the fields its event code merged into app/ads/callbacks/AdCallbackHub uses.
package com.reklamup.ads.admob;

import android.util.Log;

import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

public class AdmobCustomEventRewarded {
    public MediationRewardedAdCallback rewardedAdCallback;

    public static void log(String message) {
        Log.d("AdmobCustomEventRewarded", message);
    }
}
