/*
 * AppLovin MAX app-open slot: loadAd creates a MaxAppOpenAd for the unit ID with an AdCallbackHub
 * listener, isReady asks that ad, showAd attaches a revenue listener and shows it, and destroyAd
 * detaches every listener and destroys it.
 */
package app.ads;

import android.app.Activity;

import com.applovin.mediation.ads.MaxAppOpenAd;
import app.ads.callbacks.AdCallbackHub;
import app.ads.callbacks.Dispatcher;
import com.code.bibleproject.activity.SplashActivity;

public final class MaxAppOpenAdSlot extends AppOpenAdSlot {
    public MaxAppOpenAd appOpenAd;
    public MaxAppOpenAdSlot(int type) {
        super(type);
    }
    @Override
    public void destroyAd() {
        MaxAppOpenAd appLovinAppOpenAd = appOpenAd;
        if (appLovinAppOpenAd != null) {
            // Any exception is swallowed so the reference below is still dropped.
            try {
                appLovinAppOpenAd.setListener(null);
                appOpenAd.setRevenueListener(null);
                appOpenAd.setRequestListener(null);
                appOpenAd.setAdReviewListener(null);
                appOpenAd.destroy();
            } catch (Exception ignored) {
            }
            appOpenAd = null;
        }
    }
    @Override
    public boolean isReady() {
        MaxAppOpenAd appLovinAppOpenAd = appOpenAd;
        return appLovinAppOpenAd != null && appLovinAppOpenAd.isReady();
    }
    @Override
    public void loadAd(Activity activity) {
        appOpenAd = new MaxAppOpenAd(adUnitId, activity);
        appOpenAd.setListener(new AdCallbackHub(this, 4));
        appOpenAd.loadAd();
    }
    @Override
    public void showAd(SplashActivity activity) {
        // Nothing is shown and no revenue listener is attached when no ad is ready.
        if (!isReady()) return;
        appOpenAd.setRevenueListener(new Dispatcher(this, 8));
        appOpenAd.showAd();
    }
    @Override
    public void prepareAd(Activity activity) {

    }
}
