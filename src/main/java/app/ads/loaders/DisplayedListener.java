package app.ads.loaders;

import android.app.Activity;

import java.util.List;

import app.billing.Purchase;
import app.billing.StoreClient;
import i1.d_2;

/**
 * Kind 3: the quiz banner's "shown" sink (nothing is recorded for it). Kind 22: the purchases
 * listener, handled as VersionedHandler kind 22. Kind 28: a pool's element factory (no state).
 */
public final class DisplayedListener implements StoreClient.PurchasesListener {
    public final int kind;

    public DisplayedListener(int kind) {
        this.kind = kind;
    }

    public void onDisplayed(Activity activity, String network, String placement) {
    }

    public void onAdDisplayed(Activity activity, String network, String placement) {
        onDisplayed(activity, network, placement);
    }

    @Override
    public void J(d_2 result, List<Purchase> purchases) {
        new VersionedHandler(22).J(result, purchases);
    }
}
