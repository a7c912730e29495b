/*
 * Holds one rewarded ad, AdMob when adType is 0 and AppLovin MAX otherwise, as an untyped object,
 * with its load state, timing values and the per-event callbacks RewardedAdEventListener fires.
 * reset clears the state and detaches the ad's listeners according to adType, and isAdReady checks
 * readiness the same way.
 */
package app.ads;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.ads.loaders.AdLoaderHolder;
import app.ads.rewarded.ObjectWrapper;

public final class RewardedAdSlot {
    public final int adType;
    public AdEventTracker adLoadedCallback;
    public AdEventTracker loadFailedCallback;
    public AdEventTracker displayedCallback;
    public AdEventTracker clickedCallback;
    public AdEventTracker rewardCallback;
    public AdLoaderHolder displayFailedCallback;
    public VoidCallback pendingCallback;
    public int state;
    public boolean loading;
    public String networkName;
    public long startTime;
    public long loadedTime;
    public long lastEventTime;
    public String placement;
    /**
     * Cast to RewardedAd when adType is 0 and to MaxRewardedAd otherwise, so storing the other
     * kind makes reset and isAdReady throw ClassCastException.
     */
    public Object ad;
    public final ObjectWrapper eventHandler;
    public RewardedAdSlot(int adType) {
        this.adType = adType;
        state = 1;
        eventHandler = new ObjectWrapper(this, 4);
        loading = false;
        networkName = "";
    }
    public final void reset() {
        state = 1;
        loading = false;
        lastEventTime = 0;
        networkName = "";
        // Only listeners are detached; neither branch calls a destroy method on the ad.
        switch (adType) {
            case 0:
                RewardedAd googleRewardedAd = (RewardedAd) ad;
                if (googleRewardedAd != null) {
                    try {
                        googleRewardedAd.setFullScreenContentCallback(null);
                        ((RewardedAd) ad).setOnPaidEventListener(null);
                    } catch (Exception ignored) {
                    }
                    ad = null;
                }
                break;
            default:
                MaxRewardedAd appLovinRewardedAd = (MaxRewardedAd) ad;
                if (appLovinRewardedAd != null) {
                    try {
                        appLovinRewardedAd.setListener(null);
                        ((MaxRewardedAd) ad).setRevenueListener(null);
                        ((MaxRewardedAd) ad).setRequestListener(null);
                        ((MaxRewardedAd) ad).setAdReviewListener(null);
                        ad = null;
                    } catch (Exception ignored) {
                    }
                }
                break;
        }
    }
    public final boolean isAdReady() {
        switch (adType) {
            case 0:
                // An AdMob ad counts as ready as soon as one is stored, while a MAX ad must also
                // report isReady.
                return (RewardedAd) ad != null;
            default:
                MaxRewardedAd appLovinRewardedAd = (MaxRewardedAd) ad;
                return appLovinRewardedAd != null && appLovinRewardedAd.isReady();
        }
    }
}
