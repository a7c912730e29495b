// Stand-in for the Google Mobile Ads SDK interface MediationRewardedAdCallback.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.rewarded.RewardItem;

public interface MediationRewardedAdCallback extends MediationAdCallback {
    void onAdFailedToShow(AdError error);

    void onUserEarnedReward(RewardItem item);

    void onVideoStart();

    void onVideoComplete();
}
