/*
 * Receives the result of an interstitial load and routes it by kind. Kind 0 fills an
 * InterstitialAdHolder and updates the AppOpenAdSlot reached through its Dispatcher. On success it
 * sets state 3 and a load timestamp; on failure it sets state 1 and resets the slot. In both cases
 * it fires and clears a one-shot callback. Kinds 1, 2 and any other value treat target as
 * FullScreenListener, RewardCallback or BannerCallback. On success they notify the listener,
 * attach the full-screen callback, store the ad and notify an optional loaded listener; on failure
 * they forward the code and the error's string form.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ads.callbacks.Dispatcher;
import bannerads.FullScreenListener;
import rewardads.RewardCallback;
import inlineads.BannerCallback;
import adloading.LoadedListener;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final int kind;
    public final Object target;

    public InterstitialLoadCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdLoaded(InterstitialAd object) {
        switch (kind) {
            case 0: {
                InterstitialAd ad = object;
                InterstitialAdHolder holder = (InterstitialAdHolder) target;
                holder.ad2 = ad;
                ResponseInfo responseInfo = ad.getResponseInfo();
                // requestId holds the mediation adapter class name, which is the value passed to
                // the reporter below.
                holder.requestId = responseInfo.getMediationAdapterClassName();
                Dispatcher dispatcher = (Dispatcher) holder.eventHandler;
                AppOpenAdSlot slot = (AppOpenAdSlot) dispatcher.target;
                slot.state = 3;
                // Records when the ad arrived, in milliseconds since the epoch.
                slot.loadedTime = System.currentTimeMillis();
                AdEventTracker reporter = (AdEventTracker) slot.ad;
                if (reporter != null) {
                    reporter.reportAdEvent(holder.requestId);
                    // Cleared after reporting so the reporter fires only once per slot.
                    slot.ad = null;
                }
                break;
            }
            case 1: {
                InterstitialAd ad = object;
                FullScreenListener callback = (FullScreenListener) target;
                // The listener is told about the load before the content callback is attached and
                // the ad is stored, so code in listener.onAdLoaded cannot yet read the ad from
                // holder.ad.
                super.onAdLoaded(ad);
                callback.listener.onAdLoaded();
                ad.setFullScreenContentCallback(callback.fullScreenCallback);
                callback.holder.ad = ad;
                LoadedListener loadedListener = callback.loadedListener;
                if (loadedListener != null) {
                    // The loaded listener is optional and runs last, after holder.ad is set.
                    loadedListener.onAdLoaded();
                }
                break;
            }
            case 2: {
                InterstitialAd ad = object;
                RewardCallback callback = (RewardCallback) target;
                super.onAdLoaded(ad);
                callback.listener.onAdLoaded();
                ad.setFullScreenContentCallback(callback.fullScreenCallback);
                callback.holder.ad = ad;
                LoadedListener loadedListener = callback.loadedListener;
                if (loadedListener != null) {
                    loadedListener.onAdLoaded();
                }
                break;
            }
            // The default branch returns instead of breaking, with the same effect because nothing
            // follows the switch.
            default: {
                InterstitialAd ad = object;
               BannerCallback callback = (BannerCallback) target;
                super.onAdLoaded(ad);
                callback.listener.onAdLoaded();
                ad.setFullScreenContentCallback(callback.fullScreenCallback);
                callback.holder.ad = ad;
                LoadedListener loadedListener = callback.loadedListener;
                if (loadedListener != null) {
                    loadedListener.onAdLoaded();
                }
                return;
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (kind) {
            case 0: {
                InterstitialAdHolder holder = (InterstitialAdHolder) target;
                Dispatcher dispatcher = (Dispatcher) holder.eventHandler;
                loadAdError.toString();
                AppOpenAdSlot slot = (AppOpenAdSlot) dispatcher.target;
                slot.state = 1;
                // Here reset() runs before the failure callback, the reverse of the native failure
                // path in AdListenerRouter.
                slot.reset();
                AdEventTracker callback = (AdEventTracker) slot.loadedCallback;
                if (callback != null) {
                    callback.invoke();
                    slot.loadedCallback = null;
                }
                break;
            }
            case 1: {
                FullScreenListener callback = (FullScreenListener) target;
                super.onAdFailedToLoad(loadAdError);
                // toString passes the error's full description, where the banner router passes
                // only getMessage.
                callback.listener.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                break;
            }
            case 2: {
                RewardCallback callback = (RewardCallback) target;
                super.onAdFailedToLoad(loadAdError);
                callback.listener.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                break;
            }
            default: {
                BannerCallback callback = (BannerCallback) target;
                super.onAdFailedToLoad(loadAdError);
                callback.listener.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
            }
        }

    }
}
