// Stand-in for the AppLovin MAX banner MaxAdView: a plain empty view. loadAd answers at once on the
// main thread: loaded then displayed (or load failed when AppLovinSdk.failLoads is set).
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private boolean destroyed;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * The listener is dropped, so onAdRevenuePaid never fires, unlike MAX.
     */
    public void setRevenueListener(MaxAdRevenueListener listener) {
    }

    public void loadAd() {
        final boolean fail = AppLovinSdk.failLoads;
        AppLovinSdk.post(() -> {
            if (destroyed || listener == null) return;
            if (fail) {
                listener.onAdLoadFailed(adUnitId, MaxError.noFill());
                return;
            }
            MaxAd ad = MaxAd.standIn(adUnitId);
            listener.onAdLoaded(ad);
            listener.onAdDisplayed(ad);
        });
    }

    /**
     * Does nothing here; MAX banners reload on a timer.
     */
    public void startAutoRefresh() {
    }

    public void stopAutoRefresh() {
    }

    public void destroy() {
        destroyed = true;
    }
}
