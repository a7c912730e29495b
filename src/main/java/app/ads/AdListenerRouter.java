/*
 * Routes Google Mobile Ads AdListener callbacks to one of several targets, chosen by the kind code
 * fixed at construction. Each callback switches on kind and casts target to the type that kind
 * expects. Kind 0 is a BannerAdHolder whose slot callbacks receive the mediation adapter class
 * name. Kind 1 is a NativeAdHolder whose slot is reached through layoutHolder.target. Kinds 2 to 4
 * are BannerWrapper, RewardWrapper and InlineWrapper, whose listener gets each event. Any other
 * kind only calls the superclass, except on load failure, where target is treated as an
 * AdFailureWrapper.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;

import app.ads.loaders.BibleAppHelper;
import app.ads.loaders.BillingCallback;
import app.ads.loaders.DisplayedListener;
import app.listeners.AdLoadedListener;
import mediation.AdFailureWrapper;
import bannerads.BannerHolder;
import bannerads.BannerWrapper;
import rewardads.RewardHolder;
import rewardads.RewardWrapper;
import inlineads.InlineHolder;
import inlineads.InlineWrapper;

/**
 * kind and target are final, so one router serves a single target for its whole life; changing
 * either needs a new router.
 */
public final class AdListenerRouter extends AdListener{
     /**
      * Selects the branch in every callback; 0 to 4 have dedicated branches in most callbacks, and
      * any other value takes the default path.
      */
     public final int kind;
     /**
      * Must match kind at runtime, or the first cast in a callback throws ClassCastException; it
      * must be non-null for every branch that reads a field from it.
      */
     public final Object target;

    public AdListenerRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAdLoaded() {

        switch (kind) {
            case 0: {
                super.onAdLoaded();
                BannerAdHolder holder = (BannerAdHolder) target;
                // When no response info is available the name stays the empty string instead of
                // being read from the response.
                ResponseInfo responseInfo = holder.adView.getResponseInfo();
                String networkName = "";
                if (responseInfo != null) {
                    networkName = responseInfo.getMediationAdapterClassName();
                }
                // Stored so that onAdClicked can report the adapter name without querying the
                // AdView again.
                holder.mediationClassName = networkName;
                // holder.holder.value is cast to BannerAdSlot to reach the slot's callbacks; the
                // loaded callback is optional.
                AdLoadedListener adLoadedCallback = ((BannerAdSlot) holder.holder.value).loadedCallback;
                if (adLoadedCallback != null) {
                    adLoadedCallback.onAdLoaded(networkName);
                }
                break;
            }
            // The native kind ignores load, impression, opened and swipe events and skips the
            // superclass; its click, close and failure handling is in those methods.
            case 1: {
                break;
            }
            case 2: {
                BannerWrapper wrapper = (BannerWrapper) target;
                super.onAdLoaded();
                wrapper.listener.onAdLoaded();
                break;
            }
            case 3: {
                RewardWrapper wrapper = (RewardWrapper) target;
                super.onAdLoaded();
                wrapper.listener.onAdLoaded();
                break;
            }
            case 4: {
                InlineWrapper wrapper = (InlineWrapper) target;
                super.onAdLoaded();
                wrapper.listener.onAdLoaded();
                break;
            }
            default: {
                super.onAdLoaded();
            }
        }

    }

    @Override
    public void onAdClicked() {
        switch (kind) {
            case 0: {
                super.onAdClicked();
                BibleAppHelper helper = ((BannerAdHolder) target).holder;
                String className = ((BannerAdHolder) target).mediationClassName;
                // The click callback gets the slot's activity, the adapter name saved in
                // onAdLoaded and the ad unit id.
                BillingCallback onAdClicked = ((BannerAdSlot) helper.value).clickedCallback;
                if (onAdClicked != null) {
                    onAdClicked.onAdClicked(((BannerAdSlot) helper.value).activity, className, ((BannerAdSlot) helper.value).adUnitId);
                }
                break;
            }
            case 1: {
                // For native slots, a click is reported through the slot's clickListener by
                // calling onAdImpression with the network name and placement id.
                NativeAdSlot slotH = (NativeAdSlot) ((NativeAdHolder) target).layoutHolder.target;
                String  className = slotH.networkName;
                AdImpressionSink adImpressionCallback = slotH.clickListener;
                if (adImpressionCallback != null) {
                    adImpressionCallback.onAdImpression(slotH.activity, className, slotH.placementId);
                    // Cleared after the call, so later clicks report nothing until a new listener
                    // is set.
                    slotH.clickListener = null;
                }
                break;
            }
            case 2: {
                BannerWrapper wrapper = (BannerWrapper) target;
                super.onAdClicked();
                wrapper.listener.onAdClicked();
                break;
            }
            case 3: {
                RewardWrapper wrapper = (RewardWrapper) target;
                super.onAdClicked();
                wrapper.listener.onAdClicked();
                break;
            }
            case 4: {
                InlineWrapper wrapper = (InlineWrapper) target;
                super.onAdClicked();
                wrapper.listener.onAdClicked();
                break;
            }
            default: {
                super.onAdClicked();
            }
        }
    }

    @Override
    public void onAdClosed() {
        switch (kind) {
            // A native close only drops the slot's pending callback reference.
            case 1: {
                NativeAdHolder holder = (NativeAdHolder) target;
                NativeAdSlot slotI = (NativeAdSlot) holder.layoutHolder.target;
                String className = slotI.networkName;
                if (slotI.pendingCallback != null) {
                    slotI.pendingCallback = null;
                }
                break;
            }
            case 2: {
                BannerWrapper wrapper = (BannerWrapper) target;
                super.onAdClosed();
                wrapper.listener.onAdClosed();
                break;
            }
            case 3: {
                RewardWrapper wrapper = (RewardWrapper) target;
                super.onAdClosed();
                wrapper.listener.onAdClosed();
                break;
            }
            case 4: {
                InlineWrapper wrapper = (InlineWrapper) target;
                super.onAdClosed();
                wrapper.listener.onAdClosed();
                break;
            }
            // Kind 0 has no close branch, so it lands here and gets only the superclass behaviour;
            // onAdOpened treats it the same way.
            default: {
                super.onAdClosed();
            }
        }
    }

    @Override
    public void onAdImpression() {
        switch (kind) {
            case 0: {
                super.onAdImpression();
                BannerAdHolder holder = (BannerAdHolder) target;
                ResponseInfo responseInfo = holder.adView.getResponseInfo();
                // Unlike the click path, the adapter name is read again from the AdView's response
                // info rather than from mediationClassName.
                String networkName = responseInfo == null ? "" : responseInfo.getMediationAdapterClassName();
                BannerAdSlot bannerAdSlot = (BannerAdSlot) holder.holder.value;
                DisplayedListener _displayedCallback = bannerAdSlot.displayedCallback;
                if (_displayedCallback != null) {
                    // The displayed callback gets the slot's activity, the adapter name and the ad
                    // unit id.
                    _displayedCallback.onDisplayed(bannerAdSlot.activity, networkName, bannerAdSlot.adUnitId);
                }
                break;
            }
            case 1: {
                break;
            }
            case 2: {
                BannerWrapper wrapper = (BannerWrapper) target;
                super.onAdImpression();
                wrapper.listener.onAdImpression();
                break;
            }
            case 3: {
                RewardWrapper wrapper = (RewardWrapper) target;
                super.onAdImpression();
                wrapper.listener.onAdImpression();
                break;
            }
            case 4: {
                InlineWrapper wrapper = (InlineWrapper) target;
                super.onAdImpression();
                wrapper.listener.onAdImpression();
                break;
            }
            default: {
                super.onAdImpression();
            }
        }
    }

    @Override
    public void onAdOpened() {
        switch (kind) {
            case 1: {
                break;
            }
            case 2: {
                BannerWrapper wrapper = (BannerWrapper) target;
                super.onAdOpened();
                wrapper.listener.onAdOpened();
                break;
            }
            case 3: {
                RewardWrapper wrapper = (RewardWrapper) target;
                super.onAdOpened();
                wrapper.listener.onAdOpened();
                break;
            }
            case 4: {
                InlineWrapper wrapper = (InlineWrapper) target;
                super.onAdOpened();
                wrapper.listener.onAdOpened();
                break;
            }
            default: {
                super.onAdOpened();
            }
        }
    }

    @Override
    public void onAdSwipeGestureClicked() {
        // Only kind 1 skips the superclass; every other kind, wrappers included, gets the default
        // behaviour and nothing is forwarded to a listener.
        switch (kind) {
            case 1: {
                break;
            }
            default: {
                super.onAdSwipeGestureClicked();
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (kind) {
            case 0: {
                super.onAdFailedToLoad(loadAdError);
                loadAdError.toString();
                // The kind 0 failure listener takes no arguments, so the error's code and message
                // are not passed on.
                QuizAdCallback loadFailedListener = ((BannerAdSlot)((BannerAdHolder) target).holder.value).loadFailedListener;
                if (loadFailedListener != null) {
                    loadFailedListener.invoke();
                }
                break;
            }
            case 1: {
                NativeAdHolder holder = ((NativeAdHolder) target);
                loadAdError.getMessage();
                NativeAdSlot nativeSlot = (NativeAdSlot) holder.layoutHolder.target;
                // state is set to 1 before the one-shot failure callback runs and before reset()
                // is called.
                nativeSlot.state = 1;
                AdEventTracker tracker = nativeSlot.loadFailedCallback;
                if (tracker != null) {
                    tracker.invoke();
                    // Nulled so that a second failure on the same slot does not fire the callback
                    // again.
                    nativeSlot.loadFailedCallback = null;
                }
                nativeSlot.reset();
                break;
            }
            case 2: {

                BannerWrapper wrapper = (BannerWrapper) target;
                super.onAdFailedToLoad(loadAdError);
                BannerHolder holder = wrapper.holder;
                AdView adView = holder.adView;
                // The failed AdView is detached from its container when both exist, so it no
                // longer sits in the layout, and then the code and message are reported.
                if (holder.container != null && adView != null) {
                    holder.container.removeView(adView);
                }
                wrapper.listener.onAdFailedToLoad(loadAdError.getCode(), loadAdError.getMessage());
                break;
            }
            case 3: {

                RewardWrapper wrapper = (RewardWrapper) target;
                super.onAdFailedToLoad(loadAdError);
                RewardHolder holder = wrapper.holder;
                AdView adView = holder.adView;
                if (holder.container != null && adView != null) {
                    holder.container.removeView(adView);
                }
                wrapper.listener.onAdFailedToLoad(loadAdError.getCode(), loadAdError.getMessage());
                break;
            }
            case 4: {

                InlineWrapper wrapper = (InlineWrapper) target;
                super.onAdFailedToLoad(loadAdError);
                InlineHolder holder = wrapper.holder;
                AdView adView = holder.adView;
                if (holder.container != null && adView != null) {
                    holder.container.removeView(adView);
                }
                wrapper.listener.onAdFailedToLoad(loadAdError.getCode(), loadAdError.getMessage());
                break;
            }
            default: {
                // Other kinds copy the code, message and domain into a plain AdError and hand it
                // to the AdFailureWrapper's callback; the superclass is not called on this path.
                AdError request = new AdError(loadAdError.getCode(), loadAdError.getMessage(), loadAdError.getDomain());
                ((AdFailureWrapper) target).callback.onFailure(request);
            }
        }
    }

}
