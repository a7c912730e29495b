package app.advert;

import android.app.Activity;
import android.os.Bundle;

import analytics.Analytics;
import app.ads.VoidCallback;
import app.ads2.AdUtils;
import eligibility.AdEligibility;

// Shows the interstitial of a placement. No interstitial is held by this class: when none can be
// shown, onNotShown runs (onClosed when onNotShown is null), so the caller's flow goes on.
public final class AdPresenter {

    private AdPresenter() {
    }

    public static void show(Activity activity, String placement, VoidCallback onNotShown, VoidCallback onClosed) {
        Bundle params = new Bundle();
        params.putString("ps", placement);
        boolean allowed = activity != null && AdUtils.isAdEnabled(activity) && AdEligibility.isEligible(activity);
        params.putBoolean("al", allowed);
        Analytics.logEvent(activity, "I_NS", params);
        VoidCallback next = onNotShown != null ? onNotShown : onClosed;
        if (next != null) {
            next.invoke();
        }
    }
}
