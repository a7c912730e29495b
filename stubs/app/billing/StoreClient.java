/* Stand-in for Play Billing's BillingClient with its listener interfaces (members the app uses). */
package app.billing;

import java.util.List;

import i1.d_2;

public abstract class StoreClient {

    public interface StateListener {
        void onBillingSetupFinished(d_2 result);

        void onBillingServiceDisconnected();
    }

    public interface PurchasesListener {
        void J(d_2 result, List<Purchase> purchases);
    }

    public interface ProductDetailsListener {
        void onProductDetailsResponse(d_2 result, List<ProductDetails> details);
    }

    public abstract void connect(StateListener listener);
}
