/*
 * Receives the AdMob app-open load result. On success it publishes the ad into AppOpenAdHolder's
 * static field, records the mediation adapter name on the holder, and stores state and load time
 * on the slot reached through the holder's event handler. It then fires a one-shot loaded
 * callback. On failure it resets that slot and fires a one-shot callback.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.loaders.AdLoaderHolder;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenAdHolder ad;

    public AppOpenLoadCallback(AppOpenAdHolder ad) {
        this.ad = ad;
    }

    /**
     * Called when an app open ad has loaded.
     *
     * @param loadedAd the loaded app open ad.
     */
    @Override
    public final void onAdLoaded(AppOpenAd loadedAd) {
        AppOpenAd appOpenAd = loadedAd;
        AppOpenAdHolder.appOpenAd = appOpenAd;
        String networkName =
                appOpenAd
                        .getResponseInfo()
                        .getMediationAdapterClassName();
        ad.requestId = networkName;
        // The slot updated here is the target of the holder's AdLoaderHolder event handler.
        AppOpenAdSlot tracker = (AppOpenAdSlot) ((AdLoaderHolder) ad.eventHandler).target;
        tracker.state = 3;
        tracker.loadedTime = System.currentTimeMillis();
        AdEventTracker loadedCallback = (AdEventTracker) tracker.ad;
        // Callbacks are one-shot: each is nulled after firing, so a later event cannot report
        // twice.
        if (loadedCallback != null) {
            loadedCallback.reportAdEvent(networkName);
            tracker.ad = null;
        }
    }

    /**
     * Called when an app open ad has failed to load.
     *
     * @param error The error.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        AdLoaderHolder callback = (AdLoaderHolder) ad.eventHandler;
        error.toString();
        AppOpenAdSlot data = (AppOpenAdSlot) callback.target;
        // Failure uses the same state 1 plus reset pair that a dismissal uses.
        data.state = 1;
        data.reset();
        AdEventTracker loadedCallback = (AdEventTracker) data.loadedCallback;
        if (loadedCallback != null) {
            loadedCallback.invoke();
            data.loadedCallback = null;
        }
    }
}
