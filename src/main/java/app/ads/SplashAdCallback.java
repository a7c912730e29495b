/*
 * Handles the splash screen's ad callbacks for one integer code. logSplashEvent logs one of two
 * events with the placement and ad id held in AppUtils. reportSplashRevenue passes nonzero eCPM
 * values under the Open label. invoke moves the splash screen on through navigateToTarget.
 */
package app.ads;

import android.app.Activity;
import android.os.Bundle;

import com.code.bibleproject.activity.SplashActivity;

import analytics.Analytics;
import app.revenue.AdRevenueTracker;
import app.util2.AppUtils;

public final class SplashAdCallback implements VoidCallback {
    private final int adType;
    private final SplashActivity splashActivity;

    public SplashAdCallback(SplashActivity splashActivity, int adType) {
        this.adType = adType;
        this.splashActivity = splashActivity;
    }

    /**
     * The event name depends only on the code: 0 logs OO_S and any other value logs OO_C, both
     * with the same parameters.
     */
    public void logSplashEvent(String eventName) {
        switch (adType) {
            case 0: {
                Activity act = splashActivity;
                Bundle bundle = new Bundle();
                bundle.putString("ps", AppUtils.pendingPlacementId);
                bundle.putString("nm", com.facebook.appevents.j_2.n(AppUtils.pendingAdId));
                Analytics.logEvent(act, "OO_S", bundle);
                break;
            }
            default: {
                Activity act = splashActivity;
                Bundle bundle = new Bundle();
                bundle.putString("ps", AppUtils.pendingPlacementId);
                bundle.putString("nm", com.facebook.appevents.j_2.n(AppUtils.pendingAdId));
                Analytics.logEvent(act, "OO_C", bundle);
                break;
            }
        }
    }

    public void reportSplashRevenue(float ecpm, String adUnit, String adType, String adPlatform, String countryCode, String currencyCode, String adSize) {
        // A zero eCPM is skipped, so nothing is recorded for it.
        if (ecpm != 0.0f) {
            AdRevenueTracker.getInstance(splashActivity).logRevenue("Open", adPlatform, countryCode, currencyCode, ecpm, adUnit, adType, adSize);
        }
    }

    @Override
    public void invoke() {
        boolean isNavigated = SplashActivity.navigated;
        splashActivity.navigateToTarget();
    }
}
