/*
 * Stand-in for Play Billing's BillingClientImpl. There is no store here: connect succeeds at once,
 * a product query answers the products asked for at the prices the app defaults to (in USD), no
 * purchases exist, and a purchase flow ends unpaid (the purchases listener gets USER_CANCELED).
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.ads.loaders.BillingManager;
import app.listeners.ArrayPool;
import app.ads.callbacks.AdCallbackHub;
import i1.d_2;

public final class BillingClientImpl extends StoreClient {
    public final Context context;
    public final PurchasesListener purchasesListener;
    public final Object secondListener;
    private final Handler main = new Handler(Looper.getMainLooper());
    /** the broadcast manager: c = the purchases listener */
    public final Broadcast e;

    public BillingClientImpl(Context context, PurchasesListener purchasesListener, Object secondListener) {
        this.context = context;
        this.purchasesListener = purchasesListener;
        this.secondListener = secondListener;
        this.e = new Broadcast(purchasesListener);
    }

    public static final class Broadcast {
        public final Object c;

        Broadcast(Object c) {
            this.c = c;
        }
    }

    // records a failed call (the library logs it)
    public void w(int reason, int operation, d_2 result) {
        android.util.Log.w("BillingClient", "operation " + operation + " failed: " + result.debugMessage);
    }

    @Override
    public void connect(StateListener listener) {
        main.post(() -> listener.onBillingSetupFinished(new d_2(0, "")));
    }

    public d_2 launchBillingFlow(Activity activity, BillingFlowParams params) {
        main.post(() -> {
            if (purchasesListener != null) {
                purchasesListener.J(new d_2(1, "User canceled"), null);
            }
        });
        return new d_2(0, "");
    }

    @SuppressWarnings("unchecked")
    public void queryProductDetailsAsync(ArrayPool params, ProductDetailsListener listener) {
        List<AdStats> products = (List<AdStats>) ((AdCallbackHub) params.params).target;
        List<ProductDetails> result = new ArrayList<>();
        for (AdStats product : products) {
            result.add(details(product.productId, product.productType));
        }
        main.post(() -> listener.onProductDetailsResponse(new d_2(0, ""), Collections.unmodifiableList(result)));
    }

    private static ProductDetails details(String id, String type) {
        String price = defaultPrice(id);
        long micros = Math.round(Double.parseDouble(price) * 1000000.0D);
        String formatted = "$" + String.format(Locale.US, "%.2f", micros / 1000000.0D);
        ProductDetails d = new ProductDetails(id, type);
        if ("subs".equals(type)) {
            // Each subscription gets exactly one offer with a single pricing phase and a made-up
            // token ("offer-" plus the id). Play Billing instead returns the offers and phases
            // configured for that product in the store.
            ProductOffer offer = new ProductOffer("offer-" + id);
            offer.pricingPhases.phases.add(new PricingPhase(formatted, "USD", micros));
            d.subscriptionOffers = new ArrayList<>(Collections.singletonList(offer));
        } else {
            d.oneTimePurchaseOfferDetails = new OneTimePurchaseOfferDetails(formatted, "USD", micros, null);
        }
        return d;
    }

    private static String defaultPrice(String id) {
        ProductId[] known = {BillingManager.yearProduct, BillingManager.monthProduct, BillingManager.weekProduct,
                BillingManager.coin200Product, BillingManager.coin500Product, BillingManager.coin1100Product,
                BillingManager.coin1800Product, BillingManager.coin4000Product, BillingManager.coin7200Product};
        for (ProductId p : known) {
            if (p.id.equals(id)) {
                return p.defaultPrice;
            }
        }
        // Any id outside these nine known products still gets details here, priced "0" and so
        // shown as $0.00, unlike Play Billing, which returns details only for products the store
        // knows.
        return "0";
    }
}
