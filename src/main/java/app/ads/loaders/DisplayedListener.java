package app.ads.loaders;

import android.app.Activity;
import android.os.Bundle;

import java.util.List;

import analytics.Analytics;
import app.billing.Purchase;
import app.billing.StoreClient;
import i1.d_2;

/**
 * Kind 3: the quiz banner's "shown" sink, logged like BillingCallback's clicks. Kind 22: the
 * purchases listener, handled as VersionedHandler kind 22. Kind 28: a pool's element factory (no state).
 */
public final class DisplayedListener implements StoreClient.PurchasesListener {
    public final int kind;

    public DisplayedListener(int kind) {
        this.kind = kind;
    }

    public void onDisplayed(Activity activity, String network, String placement) {
        if (kind == 3) {
            Bundle bundle = new Bundle();
            bundle.putString("ps", placement);
            bundle.putString("nm", com.facebook.appevents.j_2.n(network));
            Analytics.logEvent(activity, "BB_S", bundle);
        }
    }

    public void onAdDisplayed(Activity activity, String network, String placement) {
        onDisplayed(activity, network, placement);
    }

    @Override
    public void J(d_2 result, List<Purchase> purchases) {
        new VersionedHandler(22).J(result, purchases);
    }
}
