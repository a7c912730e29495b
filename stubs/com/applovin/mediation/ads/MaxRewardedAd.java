// Stand-in for the AppLovin MAX class MaxRewardedAd: loadAd answers at once on the main thread
// (loaded, or load failed when AppLovinSdk.failLoads is set); showAd reports displayed, then the
// reward (one unit), then hidden, without showing anything.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxRewardedAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAd loaded;
    private boolean destroyed;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static MaxRewardedAd getInstance(String adUnitId, Context context) {
        return new MaxRewardedAd(adUnitId);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    /**
     * This and the next two setters drop their listener, so revenue, request and creative-id
     * events never fire, unlike MAX.
     */
    public void setRevenueListener(MaxAdRevenueListener listener) {
    }

    public void setRequestListener(MaxAdRequestListener listener) {
    }

    public void setAdReviewListener(MaxAdReviewListener listener) {
    }

    public void loadAd() {
        final boolean fail = AppLovinSdk.failLoads;
        AppLovinSdk.post(() -> {
            if (destroyed) return;
            MaxAdListener l = listener;
            if (fail) {
                if (l != null) l.onAdLoadFailed(adUnitId, MaxError.noFill());
                return;
            }
            loaded = MaxAd.standIn(adUnitId);
            if (l != null) l.onAdLoaded(loaded);
        });
    }

    public boolean isReady() {
        return loaded != null && !destroyed;
    }

    public void showAd() {
        showAd((Activity) null);
    }

    /**
     * Shows nothing and ignores the activity; the ad is used up, so isReady turns false until the
     * next load.
     */
    public void showAd(Activity activity) {
        MaxAd ad = loaded;
        MaxAdListener l = listener;
        if (ad == null || l == null) return;
        loaded = null;
        l.onAdDisplayed(ad);
        if (l instanceof MaxRewardedAdListener) ((MaxRewardedAdListener) l).onUserRewarded(ad, MaxReward.standIn());
        l.onAdHidden(ad);
    }

    public void destroy() {
        destroyed = true;
        loaded = null;
    }
}
