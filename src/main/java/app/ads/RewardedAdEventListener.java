/*
 * Translates MAX rewarded ad events into state changes and one-shot callbacks on the
 * RewardedAdSlot found through the slot's eventHandler value. A load moves it to state 3 and a
 * display to state 4, while a load failure, or a display failure before state 4, resets it to
 * state 1. Each callback is cleared after its single call, and hidden and reward events go to the
 * eventHandler's resumeSession and endSession.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import app.ads.loaders.AdLoaderHolder;
import app.ads.rewarded.ObjectWrapper;

public final class RewardedAdEventListener implements MaxRewardedAdListener {
    public final RewardedAdSlot slot;
    public RewardedAdEventListener(RewardedAdSlot slot) {
        this.slot = slot;
    }
    @Override
    public void onAdClicked(MaxAd ad) {
        ObjectWrapper holder = slot.eventHandler;
        // The network name comes from the slot, recorded at load time, not from the clicked ad.
        String networkName = slot.networkName;
        RewardedAdSlot rewardedAdSlot = (RewardedAdSlot) holder.value;
        AdEventTracker clickedCallback = rewardedAdSlot.clickedCallback;
        if (clickedCallback != null) {
            clickedCallback.reportAdEvent(networkName);
            rewardedAdSlot.clickedCallback = null;
        }
    }
    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        error.getCode();
        error.getMessage();
        RewardedAdSlot rewardedAdSlot = (RewardedAdSlot) slot.eventHandler.value;
        // A display failure after the ad was already shown (state 4) is ignored, so that ad is not
        // reset or reported as failed.
        if (rewardedAdSlot.state != 4) {
            rewardedAdSlot.state = 1;
            rewardedAdSlot.reset();
            AdLoaderHolder displayFailedCallback = rewardedAdSlot.displayFailedCallback;
            if (displayFailedCallback != null) {
                displayFailedCallback.invoke();
                rewardedAdSlot.displayFailedCallback = null;
            }
        }
    }
    @Override
    public void onAdDisplayed(MaxAd ad) {
        ObjectWrapper holder = slot.eventHandler;
        String networkName = slot.networkName;
        RewardedAdSlot rewardedAdSlot = (RewardedAdSlot) holder.value;
        // State 4 is what makes a later display failure be ignored.
        rewardedAdSlot.state = 4;
        AdEventTracker displayedCallback = rewardedAdSlot.displayedCallback;
        if (displayedCallback != null) {
            displayedCallback.reportAdEvent(networkName);
            rewardedAdSlot.displayedCallback = null;
        }
    }
    @Override
    public void onAdHidden(MaxAd ad) {
        slot.eventHandler.resumeSession();
    }
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        error.getCode();
        error.getMessage();
        RewardedAdSlot rewardedAdSlot = (RewardedAdSlot) slot.eventHandler.value;
        rewardedAdSlot.state = 1;
        // Reset runs before the failure callback, so the callback sees the slot already reset.
        rewardedAdSlot.reset();
        AdEventTracker loadFailedCallback = rewardedAdSlot.loadFailedCallback;
        if (loadFailedCallback != null) {
            loadFailedCallback.invoke();
            rewardedAdSlot.loadFailedCallback = null;
        }
    }
    @Override
    public void onAdLoaded(MaxAd ad) {
        String networkName = ad.getNetworkName();
        // The network name is saved so later click and display reports can pass it on.
        slot.networkName = networkName;
        RewardedAdSlot rewardedAdSlot = (RewardedAdSlot) slot.eventHandler.value;
        rewardedAdSlot.state = 3;
        rewardedAdSlot.loadedTime = System.currentTimeMillis();
        AdEventTracker adLoadedCallback = rewardedAdSlot.adLoadedCallback;
        if (adLoadedCallback != null) {
            adLoadedCallback.reportAdEvent(networkName);
            rewardedAdSlot.adLoadedCallback = null;
        }
    }
    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        slot.eventHandler.endSession();
    }
}
