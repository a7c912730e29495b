package app.ads.loaders;

import android.app.Activity;
import android.os.Bundle;

import analytics.Analytics;

/**
 * Kind 3 is the quiz banner's click sink: each click is logged with the placement and the network
 * that served the banner.
 */
public final class BillingCallback {
    public final int kind;

    public BillingCallback(int kind) {
        this.kind = kind;
    }

    public void onAdClicked(Activity activity, String network, String placement) {
        Bundle bundle = new Bundle();
        bundle.putString("ps", placement);
        bundle.putString("nm", com.facebook.appevents.j_2.n(network));
        Analytics.logEvent(activity, "BB_C", bundle);
    }

    // answer to a purchases query made when a call could not reach the store: it holds none
    public void D(i1.d_2 result, java.util.List purchases) {
    }
}
