/*
 * Relays AppLovin banner events to the callbacks stored on a BannerAdSlot. Each handler reaches
 * that slot by casting the value of the holder on the MaxBannerAdSlot it was built with, and calls
 * the matching callback only when it is set; collapse, expand, hide and display-failure events are
 * ignored.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import app.ads.loaders.BibleAppHelper;
import app.ads.loaders.BillingCallback;
import app.ads.loaders.DisplayedListener;
import app.listeners.AdLoadedListener;

public final class BannerAdListener implements MaxAdViewAdListener {
    public final MaxBannerAdSlot slot;
    public BannerAdListener(MaxBannerAdSlot slot) {
        this.slot = slot;
    }
    @Override
    public void onAdClicked(MaxAd ad) {
        // Nothing is reported while the slot has no holder; the click callback gets the slot's
        // activity, the ad's network name and the slot's unit ID.
        BibleAppHelper bibleAppHelper = slot.holder;
        if (bibleAppHelper != null) {
            String networkName = ad.getNetworkName();
            BannerAdSlot bannerAdSlot = (BannerAdSlot) bibleAppHelper.value;
            BillingCallback callback = bannerAdSlot.clickedCallback;
            if (callback != null) {
                callback.onAdClicked(bannerAdSlot.activity, networkName, bannerAdSlot.adUnitId);
            }
        }
    }
    @Override
    public void onAdCollapsed(MaxAd ad) {
    }
    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
    @Override
    public void onAdDisplayed(MaxAd ad) {
        // Display is reported with the same three values as a click, through the displayed
        // callback.
        BibleAppHelper bibleAppHelper = slot.holder;
        if (bibleAppHelper != null) {
            String networkName = ad.getNetworkName();
            BannerAdSlot bannerAdSlot = (BannerAdSlot) bibleAppHelper.value;
            DisplayedListener callback = bannerAdSlot.displayedCallback;
            if (callback != null) {
                callback.onAdDisplayed(bannerAdSlot.activity, networkName, bannerAdSlot.adUnitId);
            }
        }
    }
    @Override
    public void onAdExpanded(MaxAd ad) {
    }
    @Override
    public void onAdHidden(MaxAd ad) {
    }
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        BibleAppHelper bibleAppHelper = slot.holder;
        if (bibleAppHelper != null) {
            // Only the error message is read and discarded; the failure callback receives no
            // details.
            error.getMessage();
            QuizAdCallback callback = ((BannerAdSlot) bibleAppHelper.value).loadFailedListener;
            if (callback != null) {
                callback.invoke();
            }
        }
    }
    @Override
    public void onAdLoaded(MaxAd ad) {
        BibleAppHelper bibleAppHelper = slot.holder;
        // Only the loaded ad's network name is passed on to the loaded callback.
        String networkName = ad.getNetworkName();
        AdLoadedListener loadedCallback = ((BannerAdSlot) bibleAppHelper.value).loadedCallback;
        if (loadedCallback != null) {
            loadedCallback.onAdLoaded(networkName);
        }
    }
}
