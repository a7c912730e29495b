/*
 * Receives AdMob rewarded-ad load results and routes them by kind. Kind 0 updates a RewardedAdSlot
 * and its ObjectWrapper; kinds 1 and 2 go to adapter and bridge rewarded listeners; every other
 * kind is treated as a plugin rewarded listener. On success each listener branch stores the ad,
 * attaches the owner's full-screen callback and notifies an optional loaded listener. On failure
 * the listeners get the error code and text.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.ads.rewarded.ObjectWrapper;
import adloading.LoadedListener;
import admobadapter.AdapterRewardedListener;
import admobbridge.BridgeRewardedListener;
import admobplugin.PluginRewardedListener;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {

    /**
     * Any value other than 0, 1 or 2 selects the plugin branch, so target must then be a
     * PluginRewardedListener or the cast throws.
     */
    public final int kind;
    public final Object target;

    public RewardedLoadCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (kind) {
            case 0:
            {
                ObjectWrapper callback =
                        ((RewardedAdSlot) target).eventHandler;
                adError.toString();
                RewardedAdSlot data = (RewardedAdSlot) callback.value;
                // Kind 0 failure sets state 1, resets the slot, then fires loadFailedCallback once
                // and clears it.
                data.state = 1;
                data.reset();
                AdEventTracker loadFailedCallback = data.loadFailedCallback;
                if (loadFailedCallback != null) {
                    loadFailedCallback.invoke();
                    data.loadFailedCallback = null;
                }
                break;
            }
            case 1:
                super.onAdFailedToLoad(adError);
                ((AdapterRewardedListener) target).c.onAdFailedToLoad(adError.getCode(), adError.toString());
                break;
            case 2:
                super.onAdFailedToLoad(adError);
                ((BridgeRewardedListener) target).c.onAdFailedToLoad(adError.getCode(), adError.toString());
                break;
            default:
                super.onAdFailedToLoad(adError);
                ((PluginRewardedListener) target).c.onAdFailedToLoad(adError.getCode(), adError.toString());
                break;
        }
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        switch (kind) {
            case 0:
                RewardedAd ad = rewardedAd;
                RewardedAdSlot holder = (RewardedAdSlot) target;
                // The ad and adapter name are stored on the holder itself. State, load time and
                // the loaded callback are updated on the slot its ObjectWrapper holds.
                holder.ad = ad;
                String networkName =
                        ad.getResponseInfo()
                                .getMediationAdapterClassName();
                holder.networkName = networkName;
                RewardedAdSlot tracker = (RewardedAdSlot) holder.eventHandler.value;
                // State 3 and a millisecond timestamp are recorded, the same pair that
                // AppOpenLoadCallback writes for app-open ads.
                tracker.state = 3;
                tracker.loadedTime = System.currentTimeMillis();
                AdEventTracker loadedCallback = tracker.adLoadedCallback;
                if (loadedCallback != null) {
                    loadedCallback.reportAdEvent(networkName);
                    tracker.adLoadedCallback = null;
                }
                break;
            case 1:
            {
                super.onAdLoaded(rewardedAd);
                AdapterRewardedListener f = (AdapterRewardedListener) target;
                // The listener's c is notified unconditionally, before the optional loaded
                // listener.
                f.c.onAdLoaded();
                // The owner's full-screen callback is attached before the ad is handed on, so
                // events from a later show reach it.
                rewardedAd.setFullScreenContentCallback(f.f);
                f.b.a = rewardedAd;
                LoadedListener onLoadedCallback = f.a;
                // The loaded listener is optional; when it is null, the notification is skipped.
                if (onLoadedCallback != null) {
                    onLoadedCallback.onAdLoaded();
                }
                break;
            }
            case 2:
            {
                super.onAdLoaded(rewardedAd);
                BridgeRewardedListener f = (BridgeRewardedListener) target;
                f.c.onAdLoaded();
                rewardedAd.setFullScreenContentCallback(f.f);
                // Bridge and plugin branches store the ad in field b, while the adapter branch
                // uses field a.
                f.b.b = rewardedAd;
                LoadedListener onLoadedCallback = f.a;
                if (onLoadedCallback != null) {
                    onLoadedCallback.onAdLoaded();
                }
                break;
            }
            default:
            {
                super.onAdLoaded(rewardedAd);
                PluginRewardedListener f = (PluginRewardedListener) target;
                f.c.onAdLoaded();
                rewardedAd.setFullScreenContentCallback(f.f);
                f.b.b = rewardedAd;
                LoadedListener onLoadedCallback = f.a;
                if (onLoadedCallback != null) {
                    onLoadedCallback.onAdLoaded();
                }
                break;
            }
        }
    }
}
