// Stand-in for the Google Mobile Ads SDK class AppOpenAd: load answers at once on the main thread;
// show reports shown, impression, then dismissed, without showing anything.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public class AppOpenAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;

    private AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback loadCallback) {
        final boolean fail = MobileAds.failLoads;
        MobileAds.post(() -> {
            if (fail) loadCallback.onAdFailedToLoad(MobileAds.noFill());
            else loadCallback.onAdLoaded(new AppOpenAd(adUnitId));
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

    /**
     * The listener is dropped here, unlike the SDK, which keeps it for paid-event callbacks.
     */
    public void setOnPaidEventListener(OnPaidEventListener listener) {
    }

    /**
     * Nothing is displayed; the SDK reports dismissal only when the user closes the ad.
     */
    public void show(Activity activity) {
        FullScreenContentCallback c = callback;
        if (c == null) return;
        c.onAdShowedFullScreenContent();
        c.onAdImpression();
        c.onAdDismissedFullScreenContent();
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
