// Stand-in for the Google Mobile Ads SDK interface MediationAdLoadCallback.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback<AdT, CallbackT> {
    CallbackT onSuccess(AdT ad);

    void onFailure(AdError error);
}
