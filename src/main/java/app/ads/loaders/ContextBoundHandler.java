package app.ads.loaders;

import android.content.Context;

import app.billing.StoreClient;
import i1.d_2;

/**
 * Kind 0: the billing connection listener. Once connected it queries the coin products (inapp)
 * and the VIP plans (subs); a failure or a lost connection lets the next screen connect again.
 */
public final class ContextBoundHandler implements StoreClient.StateListener {
    public final Context context;
    public final int kind;

    public ContextBoundHandler(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onBillingSetupFinished(d_2 result) {
        if (result.responseCode != 0) {
            onBillingServiceDisconnected();
            return;
        }
        BillingStatus.state = 3;
        BillingManager.queryState = 3;
        BillingManager.queryProductDetails("inapp", BillingManager.coin200Product.id, BillingManager.coin500Product.id,
                BillingManager.coin1100Product.id, BillingManager.coin1800Product.id,
                BillingManager.coin4000Product.id, BillingManager.coin7200Product.id);
        BillingManager.queryProductDetails("subs", BillingManager.yearProduct.id, BillingManager.monthProduct.id,
                BillingManager.weekProduct.id);
    }

    @Override
    public void onBillingServiceDisconnected() {
        BillingStatus.state = 1;
        BillingManager.queryState = 1;
    }
}
