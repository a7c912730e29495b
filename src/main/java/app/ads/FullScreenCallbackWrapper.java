/*
 * Forwards AdMob full-screen content events to one of many owner types. The branch is chosen by
 * the kind number given at construction, so one class serves app-open, interstitial, rewarded,
 * adapter, bridge, plugin, mediation and custom-event owners. Kinds 0 to 2 update an ad slot
 * reached through the owner's event handler: showing sets its state to 4, while dismissal or show
 * failure sets 1 and resets it. Stored callbacks fire once and are then nulled. Most other kinds
 * call the superclass method and then forward the event to a listener held by the owner.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.reklamup.ads.admob.AdmobCustomEventInterstitial;

import app.ads.applovin.AppCallbacks;
import app.ads.callbacks.Dispatcher;
import app.ads.loaders.AdLoaderHolder;
import app.ads.rewarded.ObjectWrapper;
import admobadapter.AdapterFullScreenListener;
import admobadapter.AdapterRewardedListener;
import admobbridge.BridgeFullScreenListener;
import admobbridge.BridgeRewardedListener;
import admobplugin.PluginFullScreenListener;
import admobplugin.PluginRewardedListener;
import mediation.MediationInterstitialHolder;
import mediation.MediationBannerHolder;

// Routes full-screen ad events to the owner selected by kind.
public final class FullScreenCallbackWrapper extends FullScreenContentCallback {

    /**
     * Selects the branch in every callback. It must match the owner's concrete class, because each
     * case casts owner to that class and a mismatch throws ClassCastException.
     */
    public final int kind;
    /**
     * Receiver of the forwarded events; it is typed only by the cast in the branch chosen by kind.
     */
    public final Object owner;

    /**
     * The document builds it as (holder, 1) for app-open ads and (holder, 0) for AdMob
     * interstitials.
     */
    public FullScreenCallbackWrapper(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Callback method invoked when the ad has been clicked.
     */
    @Override
    public void onAdClicked() {
        // Kinds 3, 4 and any unlisted kind fall to default, which only calls the superclass. Kinds
        // 0 to 2 and 9 to 11 report the click without calling it.
        switch (kind) {
            case 0:
            {
                // The interstitial holder is read through its AppOpenAdSlot base. Its click
                // callback sits in the target slot's loader field and fires at most once, with the
                // adapter name saved at load time.
                AppOpenAdSlot holder = (InterstitialAdHolder) owner;
                Dispatcher callback =
                        (Dispatcher) holder.eventHandler;
                String networkName = holder.requestId;
                AppOpenAdSlot data = (AppOpenAdSlot) callback.target;
                AdEventTracker clickedCallback = (AdEventTracker) data.loader;
                if (clickedCallback != null) {
                    clickedCallback.reportAdEvent(networkName);
                    data.loader = null;
                }
                break;
            }
            case 1:
            {
                // App-open clicks are logged through a SplashAdCallback kept in the same loader
                // field, which is also cleared after one use.
                AppOpenAdSlot holder = (AppOpenAdHolder) owner;
                AdLoaderHolder callback =
                        (AdLoaderHolder) holder.eventHandler;
                String networkName = holder.requestId;
                AppOpenAdSlot data = (AppOpenAdSlot) callback.target;
                SplashAdCallback splashCallback = (SplashAdCallback) data.loader;
                if (splashCallback != null) {
                    splashCallback.logSplashEvent(networkName);
                    data.loader = null;
                }
                break;
            }
            case 2:
            {
                // Rewarded slots keep the adapter name in networkName rather than requestId, and
                // keep their click callback in a dedicated clickedCallback field.
                RewardedAdSlot holder = (RewardedAdSlot) owner;
                ObjectWrapper callback =
                        holder.eventHandler;
                String networkName = holder.networkName;
                RewardedAdSlot data = (RewardedAdSlot) callback.value;
                AdEventTracker clickedCallback = data.clickedCallback;
                if (clickedCallback != null) {
                    clickedCallback.reportAdEvent(networkName);
                    data.clickedCallback = null;
                }
                break;
            }
            case 5:
                super.onAdClicked();
                ((BridgeFullScreenListener) owner).c.onAdClicked();
                break;
            case 6:
                super.onAdClicked();
                ((BridgeRewardedListener) owner).c.onAdClicked();
                break;
            case 7:
                super.onAdClicked();
                ((PluginFullScreenListener) owner).c.onAdClicked();
                break;
            case 8:
                super.onAdClicked();
                ((PluginRewardedListener) owner).c.onAdClicked();
                break;
            case 9:
                ((MediationInterstitialHolder) owner).c.reportAdClicked();
                break;
            case 10:
                ((MediationBannerHolder) owner).d.reportAdClicked();
                break;
            case 11:
            {
                // The static log call runs even when no ad callback is set; only the callback
                // itself is null-checked.
                AdmobCustomEventInterstitial holder = (AdmobCustomEventInterstitial) owner;

                AdmobCustomEventInterstitial.a("Ad was clicked.");

                var adCallback = holder.g;
                if (adCallback != null) {
                    adCallback.reportAdClicked();
                }

                break;
            }
            default:
                super.onAdClicked();
                break;
        }
    }

    private void clearHolder() {
    }

    /**
     * Callback method invoked when the ad has been dismissed from full screen content.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        // Unlike the other callbacks, no case here falls back to the superclass alone. Kinds 0 to
        // 10 are listed, and default treats kind 11 and any other value as an
        // AdmobCustomEventInterstitial owner.
        switch (kind) {
            case 0:
            {
                AppOpenAdSlot holder = (InterstitialAdHolder) owner;
                AppOpenAdSlot data = (AppOpenAdSlot) ((Dispatcher) holder.eventHandler).target;
                // The slot is moved to state 1 and reset before the one-shot failedCallback fires,
                // so the callback runs after reset has completed.
                data.state = 1;
                data.reset();
                Dispatcher callback = (Dispatcher) data.failedCallback;
                if (callback != null) {
                    callback.invoke();
                    data.failedCallback = null;
                }
                break;
            }
            case 1:
            {
                AppOpenAdSlot holder = (AppOpenAdHolder) owner;
                AppOpenAdSlot data = (AppOpenAdSlot) ((AdLoaderHolder) holder.eventHandler).target;
                data.state = 1;
                data.reset();
                // App-open dismissal mirrors the interstitial case, but the stored failedCallback
                // is an AppCallbacks instead of a Dispatcher.
                AppCallbacks callback = (AppCallbacks) data.failedCallback;
                if (callback != null) {
                    callback.invoke();
                    data.failedCallback = null;
                }
                break;
            }
            case 2:
            {
                RewardedAdSlot holder = (RewardedAdSlot) owner;
                // Rewarded dismissal only resumes the session held by the ObjectWrapper; slot
                // state is not changed in this branch.
                holder.eventHandler.resumeSession();
                break;
            }
            case 3:
                super.onAdDismissedFullScreenContent();
                ((AdapterFullScreenListener) owner).c.onAdClosed();
                break;
            case 4:
                super.onAdDismissedFullScreenContent();
                ((AdapterRewardedListener) owner).c.onAdClosed();
                break;
            case 5:
                super.onAdDismissedFullScreenContent();
                ((BridgeFullScreenListener) owner).c.onAdClosed();
                break;
            case 6:
                super.onAdDismissedFullScreenContent();
                ((BridgeRewardedListener) owner).c.onAdClosed();
                break;
            case 7:
                super.onAdDismissedFullScreenContent();
                ((PluginFullScreenListener) owner).c.onAdClosed();
                break;
            case 8:
                super.onAdDismissedFullScreenContent();
                ((PluginRewardedListener) owner).c.onAdClosed();
                break;
            case 9:
            {
                MediationInterstitialHolder holder = (MediationInterstitialHolder) owner;
                // Field b is nulled before the close is reported to c.
                holder.b = null;
                holder.c.onAdClosed();
                break;
            }
            case 10:
            {
                MediationBannerHolder holder = (MediationBannerHolder) owner;
                holder.b = null;
                holder.d.onAdClosed();
                break;
            }
            default:
            {
                AdmobCustomEventInterstitial holder = (AdmobCustomEventInterstitial) owner;

                AdmobCustomEventInterstitial.a("Ad dismissed fullscreen content.");

                var adCallback = holder.g;
                if (adCallback != null) {
                    adCallback.onAdClosed();
                }

                // Field f is cleared after the close is reported, whether or not a callback was
                // present.
                holder.f = null;
                break;
            }
        }
    }

    private void clearRefs() {
    }

    /**
     * Callback method invoked when the ad failed to show full screen content.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Kind 10 has no case here, so it reaches only the superclass through default, and the
        // banner owner receives no failure.
        switch (kind) {
            case 0:
            {
                AppOpenAdSlot holder = (InterstitialAdHolder) owner;
                Dispatcher callback = (Dispatcher) holder.eventHandler;
                adError.toString();
                AppOpenAdSlot data = (AppOpenAdSlot) callback.target;
                // If the slot is already in state 4, which onAdShowedFullScreenContent sets, a
                // later show failure changes nothing. Example: shown, then failure reported,
                // leaves state 4 and fires no callback. Otherwise the state becomes 1, the slot
                // resets, and failedCallback fires once.
                if (data.state != 4) {
                    data.state = 1;
                    data.reset();
                    Dispatcher failedCallback = (Dispatcher) data.failedCallback;
                    if (failedCallback != null) {
                        failedCallback.invoke();
                        data.failedCallback = null;
                    }
                }
                break;
            }
            case 1:
            {
                AppOpenAdSlot holder = (AppOpenAdHolder) owner;
                AdLoaderHolder callback = (AdLoaderHolder) holder.eventHandler;
                // The string form of the error is computed, but the error is not passed to the
                // slot or its callback.
                adError.toString();
                AppOpenAdSlot data = (AppOpenAdSlot) callback.target;
                if (data.state != 4) {
                    data.state = 1;
                    data.reset();
                    AppCallbacks failedCallback = (AppCallbacks) data.failedCallback;
                    if (failedCallback != null) {
                        failedCallback.invoke();
                        data.failedCallback = null;
                    }
                }
                break;
            }
            case 2:
            {
                RewardedAdSlot holder = (RewardedAdSlot) owner;
                ObjectWrapper callback =
                        holder.eventHandler;
                adError.toString();
                RewardedAdSlot data = (RewardedAdSlot) callback.value;
                if (data.state != 4) {
                    data.state = 1;
                    data.reset();
                    // Rewarded slots keep their show-failure callback in displayFailedCallback, an
                    // AdLoaderHolder, rather than in failedCallback.
                    AdLoaderHolder showFailedCallback = data.displayFailedCallback;
                    if (showFailedCallback != null) {
                        showFailedCallback.invoke();
                        data.displayFailedCallback = null;
                    }
                }
                break;
            }
            case 3:
                super.onAdFailedToShowFullScreenContent(adError);
                ((AdapterFullScreenListener) owner).c.onAdFailedToShow(adError.getCode(), adError.toString());
                break;
            case 4:
                super.onAdFailedToShowFullScreenContent(adError);
                ((AdapterRewardedListener) owner).c.onAdFailedToShow(adError.getCode(), adError.toString());
                break;
            case 5:
                super.onAdFailedToShowFullScreenContent(adError);
                ((BridgeFullScreenListener) owner).c.onAdFailedToShow(adError.getCode(), adError.toString());
                break;
            case 6:
                super.onAdFailedToShowFullScreenContent(adError);
                ((BridgeRewardedListener) owner).c.onAdFailedToShow(adError.getCode(), adError.toString());
                break;
            case 7:
                super.onAdFailedToShowFullScreenContent(adError);
                ((PluginFullScreenListener) owner).c.onAdFailedToShow(adError.getCode(), adError.toString());
                break;
            case 8:
                super.onAdFailedToShowFullScreenContent(adError);
                ((PluginRewardedListener) owner).c.onAdFailedToShow(adError.getCode(), adError.toString());
                break;
            case 9:
                ((MediationInterstitialHolder) owner).c.onAdFailedToShow(adError);
                break;
            case 11:
            {
                AdmobCustomEventInterstitial holder = (AdmobCustomEventInterstitial) owner;

                AdmobCustomEventInterstitial.a("Ad failed to show fullscreen content.");

                var adCallback = holder.g;
                if (adCallback != null) {
                    adCallback.onAdFailedToShow(adError);
                }

                // As on dismissal, field f is cleared after a failure whether or not a callback
                // was present.
                holder.f = null;
                break;
            }
            default:
                super.onAdFailedToShowFullScreenContent(adError);
                break;
        }
    }

    private void getSupportedFeatures2() {
    }

    /**
     * Callback method invoked when an impression is recorded for the ad.
     */
    @Override
    public void onAdImpression() {
        // Kinds 0 to 2 ignore impressions entirely, not even calling the superclass. Kinds 9 and
        // 10 reach only the superclass here, because their impressions are reported from
        // onAdShowedFullScreenContent.
        switch (kind) {
            case 0:
            case 1:
            case 2:
                break;
            case 3:
                super.onAdImpression();
                ((AdapterFullScreenListener) owner).c.onAdImpression();
                break;
            case 4:
                super.onAdImpression();
                ((AdapterRewardedListener) owner).c.onAdImpression();
                break;
            case 5:
                super.onAdImpression();
                ((BridgeFullScreenListener) owner).c.onAdImpression();
                break;
            case 6:
                super.onAdImpression();
                ((BridgeRewardedListener) owner).c.onAdImpression();
                break;
            case 7:
                super.onAdImpression();
                ((PluginFullScreenListener) owner).c.onAdImpression();
                break;
            case 8:
                super.onAdImpression();
                ((PluginRewardedListener) owner).c.onAdImpression();
                break;
            case 11:
            {
                AdmobCustomEventInterstitial holder = (AdmobCustomEventInterstitial) owner;

                AdmobCustomEventInterstitial.a("Ad recorded an impression.");

                var adCallback = holder.g;
                if (adCallback != null) {
                    adCallback.reportAdImpression();
                }
                break;
            }
            default:
                super.onAdImpression();
                break;
        }
    }

    /**
     * Callback method invoked when ad content is shown to the user.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
        switch (kind) {
            case 0:
            {
                AppOpenAdSlot holder = (InterstitialAdHolder) owner;
                Dispatcher callback = (Dispatcher) holder.eventHandler;
                String networkName = holder.requestId;
                AppOpenAdSlot data = (AppOpenAdSlot) callback.target;
                // State 4 marks the ad as shown. onAdFailedToShowFullScreenContent checks this
                // value and skips its reset when it is set.
                data.state = 4;
                // The shown callback is stored in adListener and fired once with the adapter name
                // captured at load.
                AdEventTracker adListener = (AdEventTracker) data.adListener;
                if (adListener != null) {
                    adListener.reportAdEvent(networkName);
                    data.adListener = null;
                }
                break;
            }
            case 1:
            {
                AppOpenAdSlot holder = (AppOpenAdHolder) owner;
                AdLoaderHolder callback = (AdLoaderHolder) holder.eventHandler;
                String networkName = holder.requestId;
                AppOpenAdSlot data = (AppOpenAdSlot) callback.target;
                data.state = 4;
                // For app-open ads the shown event is logged through a SplashAdCallback in
                // adListener, again nulled after use.
                SplashAdCallback splashCallback = (SplashAdCallback) data.adListener;
                if (splashCallback != null) {
                    splashCallback.logSplashEvent(networkName);
                    data.adListener = null;
                }
                break;
            }
            case 2:
            {
                RewardedAdSlot holder = (RewardedAdSlot) owner;
                ObjectWrapper callback =
                        holder.eventHandler;
                String networkName = holder.networkName;
                RewardedAdSlot data = (RewardedAdSlot) callback.value;
                // Rewarded slots get the same state 4, with a dedicated displayedCallback reported
                // with networkName.
                data.state = 4;
                AdEventTracker displayedCallback = data.displayedCallback;
                if (displayedCallback != null) {
                    displayedCallback.reportAdEvent(networkName);
                    data.displayedCallback = null;
                }
                break;
            }
            case 3:
                super.onAdShowedFullScreenContent();
                ((AdapterFullScreenListener) owner).c.onAdOpened();
                break;
            case 4:
                super.onAdShowedFullScreenContent();
                ((AdapterRewardedListener) owner).c.onAdOpened();
                break;
            case 5:
                super.onAdShowedFullScreenContent();
                ((BridgeFullScreenListener) owner).c.onAdOpened();
                break;
            case 6:
                super.onAdShowedFullScreenContent();
                ((BridgeRewardedListener) owner).c.onAdOpened();
                break;
            case 7:
                super.onAdShowedFullScreenContent();
                ((PluginFullScreenListener) owner).c.onAdOpened();
                break;
            case 8:
                super.onAdShowedFullScreenContent();
                ((PluginRewardedListener) owner).c.onAdOpened();
                break;
            case 9:
            {
                // Mediation interstitials report opened and impression together at show time.
                MediationInterstitialHolder holder = (MediationInterstitialHolder) owner;
                holder.c.onAdOpened();
                holder.c.reportAdImpression();
                break;
            }
            case 10:
            {
                MediationBannerHolder holder = (MediationBannerHolder) owner;
                // The banner-type mediation owner also signals video start on show, after opened
                // and impression.
                holder.d.onAdOpened();
                holder.d.reportAdImpression();
                holder.d.onVideoStart();
                break;
            }
            // Kind 11 and any other unlisted kind are treated as AdmobCustomEventInterstitial
            // owners here.
            default:
            {
                AdmobCustomEventInterstitial holder = (AdmobCustomEventInterstitial) owner;

                AdmobCustomEventInterstitial.a("Ad showed fullscreen content.");

                var adCallback = holder.g;
                if (adCallback != null) {
                    adCallback.onAdOpened();
                }
                break;
            }
        }
    }

}
