/*
 * Turns MAX native loader events into state changes and one-shot callbacks on the slot reached
 * through the owner's layoutHolder target. A load stores the ad and moves the slot to state 3, a
 * failure returns it to state 1 and resets it, and a click notifies the click listener once.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import app.ads.applovin.AppCallbacks;
import app.transport.Dispatcher;

public final class NativeAdEventListener extends MaxNativeAdListener {
    public final MaxNativeAdSlot owner;
    public NativeAdEventListener(MaxNativeAdSlot owner) {
        this.owner = owner;
    }
    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeView, MaxAd ad) {
        super.onNativeAdLoaded(nativeView, ad);
        owner.nativeAd = ad;
        AppCallbacks holder = owner.layoutHolder;
        String networkName = ad.getNetworkName();
        NativeAdSlot slot = (NativeAdSlot) holder.target;
        // State 3 marks the slot loaded; loadedTime records when, in epoch milliseconds.
        slot.state = 3;
        slot.loadedTime = System.currentTimeMillis();
        slot.networkName = networkName;
        Dispatcher loadedCallback = slot.loadedCallback;
        if (loadedCallback != null) {
            loadedCallback.logActivityEvent(networkName);
        }
    }
    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        super.onNativeAdLoadFailed(adUnitId, error);
        AppCallbacks holder = owner.layoutHolder;
        error.getMessage();
        NativeAdSlot slot = (NativeAdSlot) holder.target;
        slot.state = 1;
        // The failure callback is cleared after its single call, then reset also destroys the
        // loader.
        AdEventTracker loadFailedCallback = slot.loadFailedCallback;
        if (loadFailedCallback != null) {
            loadFailedCallback.invoke();
            slot.loadFailedCallback = null;
        }
        slot.reset();
    }
    @Override
    public void onNativeAdClicked(MaxAd ad) {
        super.onNativeAdClicked(ad);
        NativeAdSlot slot = (NativeAdSlot) owner.layoutHolder.target;
        String networkName = slot.networkName;
        AdImpressionSink clickListener = slot.clickListener;
        // Only the first click after the listener is set is reported.
        if (clickListener != null) {
            clickListener.onAdImpression(slot.activity, networkName, slot.placementId);
            slot.clickListener = null;
        }
    }
}
