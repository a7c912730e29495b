/*
 * Creates a fixed BANNER-size AdView inside a parent layout and attaches AdListenerRouter kind 0
 * for ad events and AdCallbackHub kind 3 for paid events. It then starts a load, with the unit id
 * taken from remote config. destroy releases the view and clears the adapter name that the router
 * recorded.
 */
package app.ads;

import android.view.ViewGroup;

import com.code.bibleproject.activity.QuizActivity;
import com.code.bibleproject.remote.PrefRemoteConfig;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.ads.callbacks.AdCallbackHub;

public final class BannerAdHolder extends BannerAdSlot {

    public AdView adView;
    public String mediationClassName;

    @Override
    public final BannerAdSlot createView(QuizActivity container, ViewGroup parent) {
        adView = new AdView(container);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(PrefRemoteConfig.getAdMobBADUnit(container));
        parent.addView(adView);
        // Listeners are attached before loadAd so that no callback from this load arrives
        // unobserved.
        adView.setAdListener(new AdListenerRouter(this, 0));
        adView.setOnPaidEventListener(new AdCallbackHub(this, 3));
        AdRequest request = AdRequestHelper.buildAdRequest(2);
        adView.loadAd(request);
        return this;
    }

    @Override
    public final void destroy() {
        // The null check makes repeated destroy calls do nothing; exceptions from adView.destroy
        // are ignored so the fields are still cleared.
        if (adView != null) {
            try {
                adView.destroy();
            }catch (Exception ignored){
            }
            mediationClassName = "";
            adView = null;
        }
    }

}
