/*
 * Loads, shows and disposes of one AdMob app-open ad. The ad lives in a static field that
 * AppOpenLoadCallback fills on load, so every holder instance shares the same ad. Callers load,
 * check isReady, then call showAd; destroyAd detaches the listeners and clears the field.
 */
package app.ads;

import android.app.Activity;

import com.code.bibleproject.activity.SplashActivity;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.applovin.AppCallbacks;

// AdMob app-open ad; the loaded ad is kept in a static field.
public final class AppOpenAdHolder extends AppOpenAdSlot {

    public static AppOpenAd appOpenAd;

    @Override
    public final boolean isReady() {
        return appOpenAd != null;
    }

    @Override
    public final void showAd(SplashActivity activity) {
        if (!isReady()) return;

        var ad = appOpenAd;
        // Both listeners are attached just before show, so paid and full-screen events from this
        // showing reach this holder.
        ad.setOnPaidEventListener(new AppCallbacks(this, 8));
        ad.setFullScreenContentCallback(new FullScreenCallbackWrapper(this, 1));
        ad.show(activity);
    }

    @Override
    public final void destroyAd() {
        if (appOpenAd != null) {
            try {
                appOpenAd.setFullScreenContentCallback(null);
                appOpenAd.setOnPaidEventListener(null);
            } catch (Exception ignored) {
            }

            appOpenAd = null;
        }
    }

    @Override
    public final void loadAd(Activity activity) {
        var adRequest = AdRequestHelper.buildAdRequest(1);
        AppOpenAd.load(activity, adUnitId, adRequest, new AppOpenLoadCallback(this));
    }

    public AppOpenAdHolder(int type) {
        super(type);
    }
}
