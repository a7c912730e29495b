package app.advert;

import android.app.Activity;
import android.os.Bundle;

import analytics.Analytics;
import app.ads.VoidCallback;
import app.ads2.AdUtils;
import app.ads2.InterstitialAdManager;
import eligibility.AdEligibility;

// Shows the interstitial of a placement (InterstitialAdManager's loaded ad); onClosed runs after
// it. When none can be shown, onNotShown runs (onClosed when onNotShown is null), so the caller's
// flow goes on.
public final class AdPresenter {

    private AdPresenter() {
    }

    public static void show(Activity activity, String placement, VoidCallback onNotShown, VoidCallback onClosed) {
        boolean allowed = activity != null && AdUtils.isAdEnabled(activity) && AdEligibility.isEligible(activity);
        if (allowed && InterstitialAdManager.show(activity, placement, onClosed)) {
            return;
        }
        Bundle params = new Bundle();
        params.putString("ps", placement);
        params.putBoolean("al", allowed);
        Analytics.logEvent(activity, "I_NS", params);
        VoidCallback next = onNotShown != null ? onNotShown : onClosed;
        if (next != null) {
            next.invoke();
        }
    }
}
