// Stand-in for the AppLovin MAX class MaxNativeAdLoader: loadAd answers at once on the main thread
// with an empty native ad (or a failed load when AppLovinSdk.failLoads is set); render fills
// nothing.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;
    private boolean destroyed;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
    }

    public void loadAd() {
        final boolean fail = AppLovinSdk.failLoads;
        AppLovinSdk.post(() -> {
            if (destroyed || listener == null) return;
            if (fail) listener.onNativeAdLoadFailed(adUnitId, MaxError.noFill());
            else listener.onNativeAdLoaded(null, MaxAd.standIn(adUnitId));
        });
    }

    public boolean render(MaxNativeAdView view, MaxAd ad) {
        return ad != null && !destroyed;
    }

    public void destroy(MaxAd ad) {
    }

    public void destroy() {
        destroyed = true;
    }
}
