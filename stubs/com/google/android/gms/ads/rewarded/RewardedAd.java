// Stand-in for the Google Mobile Ads SDK class RewardedAd: load answers at once on the main
// thread; show reports shown, impression, the reward (one unit), then dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;

public class RewardedAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;

    private RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        final boolean fail = MobileAds.failLoads;
        MobileAds.post(() -> {
            if (fail) loadCallback.onAdFailedToLoad(MobileAds.noFill());
            else loadCallback.onAdLoaded(new RewardedAd(adUnitId));
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return ResponseInfo.STAND_IN;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
    }

    /**
     * Always one unit of type reward, whereas the SDK gives the ad unit's configured amount and
     * type.
     */
    public RewardItem getRewardItem() {
        return new RewardItem() {
            public int getAmount() {
                return 1;
            }

            public String getType() {
                return "reward";
            }
        };
    }

    /**
     * Grants the reward at once with nothing shown; the SDK pays only after the user watches.
     */
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        FullScreenContentCallback c = callback;
        if (c != null) {
            c.onAdShowedFullScreenContent();
            c.onAdImpression();
        }
        if (rewardListener != null) rewardListener.onUserEarnedReward(getRewardItem());
        if (c != null) c.onAdDismissedFullScreenContent();
    }
}
