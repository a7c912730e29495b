package app.ads2;

import android.app.Activity;

import java.util.ArrayList;

import app.ads.AdEventTracker;
import app.ads.AdUnitConfig;
import app.ads.InterstitialAdHolder;
import app.ads.VoidCallback;
import app.ads.callbacks.Dispatcher;

/**
 * The app's interstitial: loads the next ad unit of the remote-config rotation (AdMob or MAX),
 * shows the loaded ad for a placement, and after it closes the next one is loaded. The one-shot
 * callbacks on the slot report load, show, click and revenue events.
 */
public final class InterstitialAdManager {
    // the interstitial being loaded, ready or shown
    public static InterstitialAdHolder currentLoad;
    // network that served the loaded ad
    public static String adId = "";
    // placement of the ad being shown
    public static String placementId = "";

    private InterstitialAdManager() {
    }

    public static boolean isReady() {
        return currentLoad != null && currentLoad.state == 3 && currentLoad.isReady();
    }

    /**
     * Does nothing while an ad is loading, ready or showing, or when the rotation has no unit. A
     * failed load retries with the next unit (AdEventTracker type 0).
     */
    public static void loadAd(Activity activity) {
        if (activity == null) {
            return;
        }
        InterstitialAdHolder current = currentLoad;
        if (current != null && current.state != 1) {
            return;
        }
        ArrayList units = AdUnitConfig.interstitialUnits;
        if (units.isEmpty()) {
            return;
        }
        AdUnitConfig.interstitialIndex++;
        InterstitialAdHolder ad = new InterstitialAdHolder(AdUnitConfig.useAdMob ? 0 : 1);
        ad.adUnitId = (String) units.get(AdUnitConfig.interstitialIndex % units.size());
        ad.state = 2;
        ad.requestTime = System.currentTimeMillis();
        ad.ad = new AdEventTracker(activity, 1);
        ad.loadedCallback = new AdEventTracker(activity, 0);
        currentLoad = ad;
        ad.loadAd(activity);
    }

    /**
     * Shows the loaded interstitial for the placement; onClosed runs once it is dismissed (or
     * failed to show), and the next ad is loaded. Returns false when no ad was ready.
     */
    public static boolean show(Activity activity, String placement, VoidCallback onClosed) {
        if (activity == null || !isReady()) {
            return false;
        }
        InterstitialAdHolder ad = currentLoad;
        placementId = placement;
        ad.adListener = new AdEventTracker(activity, 2);
        ad.loader = new AdEventTracker(activity, 3);
        ad.reward = new AdEventTracker(activity, 4);
        ad.failedCallback = new Dispatcher(onClosed, 9);
        ad.prepareAd(activity);
        return true;
    }
}
