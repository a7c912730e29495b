/*
 * Wraps one interstitial that is either an AdMob InterstitialAd (kind 0) or an AppLovin MAX ad
 * (any other kind), held in the untyped ad2 field. loadAd starts a request and prepareAd shows the
 * ad only when isReady confirms it. destroyAd detaches listeners and nulls ad2, so isReady returns
 * false until the next load. For kind 0 this class does not fill ad2 itself; the load result goes
 * to InterstitialLoadCallback.
 */
package app.ads;

import android.app.Activity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.applovin.AppCallbacks;
import app.ads.callbacks.Dispatcher;
import app.ads.util.CallbackDispatcher;

// Interstitial ad holder; AdMob (kind 0) and AppLovin MAX (other kinds) share this class,
// branched by `kind`.
public final class InterstitialAdHolder extends AppOpenAdSlot {

    public final int kind;
    // kind=0: InterstitialAd (AdMob), otherwise: MaxInterstitialAd (AppLovin)
    public Object ad2;

    public InterstitialAdHolder(int kind) {
        // The superclass always receives 0, whatever kind is.
        super(0);
        this.kind = kind;
    }

    @Override
    public final boolean isReady() {
        switch (kind) {
            case 0:
                return ad2 != null;
            default:
                // A MAX object exists as soon as loading starts, so readiness also requires the
                // SDK's own isReady.
                MaxInterstitialAd adHolder = (MaxInterstitialAd) ad2;
                return adHolder != null && adHolder.isReady();
        }
    }

    @Override
    public final void destroyAd() {
        switch (kind) {
            case 0:
                InterstitialAd adHolder = (InterstitialAd) ad2;
                if (adHolder != null) {
                    try {
                        adHolder.setFullScreenContentCallback(null);
                        adHolder.setOnPaidEventListener(null);
                    } catch (Exception ignored) {
                    }
                    ad2 = null;
                }
                break;
            default:
                MaxInterstitialAd adHolder2 = (MaxInterstitialAd) ad2;
                if (adHolder2 != null) {
                    try {
                        adHolder2.setListener(null);
                        adHolder2.setRevenueListener(null);
                        adHolder2.setRequestListener(null);
                        adHolder2.setAdReviewListener(null);
                        // destroy releases the MAX ad. Teardown exceptions are swallowed so that
                        // ad2 is still cleared.
                        adHolder2.destroy();
                    } catch (Exception ignored) {
                    }
                    ad2 = null;
                }
                break;
        }
    }

    @Override
    public final void loadAd(Activity activity) {
        switch (kind) {
            case 0:
                var adRequest = AdRequestHelper.buildAdRequest(4);
                InterstitialAd.load(activity, adUnitId, adRequest,
                        new InterstitialLoadCallback(this, 0));
                break;
            default:
                // Each load builds a new MAX object in ad2, and its event listener is set here,
                // before loadAd.
                ad2 = new MaxInterstitialAd(adUnitId, activity);
                ((MaxInterstitialAd) ad2).setListener(new AppCallbacks(this, 10));
                ((MaxInterstitialAd) ad2).loadAd();
                break;
        }
    }

    @Override
    public final void prepareAd(Activity activity) {
        switch (kind) {
            case 0:
                if (isReady()) {
                    InterstitialAd ad = (InterstitialAd) ad2;
                    // Listeners are attached just before show, so each showing reports through new
                    // Dispatcher and FullScreenCallbackWrapper (kind 0) instances.
                    ad.setOnPaidEventListener(new Dispatcher(this, 5));
                    ad.setFullScreenContentCallback(new FullScreenCallbackWrapper(this, 0));
                    ad.show(activity);
                }
                break;
            default:
                // For MAX only the revenue listener is added at show time, because the event
                // listener was set in loadAd.
                if (isReady()) {
                    ((MaxInterstitialAd) ad2).setRevenueListener(new CallbackDispatcher(this, 3));
                    ((MaxInterstitialAd) ad2).showAd(activity);
                }
                break;
        }
    }
}
