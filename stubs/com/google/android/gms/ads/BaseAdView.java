// Stand-in for the Google Mobile Ads SDK class BaseAdView: a plain empty view. loadAd answers at
// once on the main thread through the AdListener: loaded then impression (or failed to load).
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private ResponseInfo responseInfo;
    private boolean destroyed;

    protected BaseAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    /**
     * Ignores the request and never checks that ad size and unit id are set, unlike the SDK, which
     * throws IllegalStateException when either is missing; no network is used.
     */
    public void loadAd(AdRequest request) {
        final boolean fail = MobileAds.failLoads;
        MobileAds.post(() -> {
            if (destroyed || adListener == null) return;
            if (fail) {
                adListener.onAdFailedToLoad(MobileAds.noFill());
                return;
            }
            responseInfo = ResponseInfo.STAND_IN;
            adListener.onAdLoaded();
            adListener.onAdImpression();
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
    }
}
