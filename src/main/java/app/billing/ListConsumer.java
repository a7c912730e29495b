package app.billing;

import java.util.List;

import app.ads.loaders.BillingManager;
import app.ads.loaders.ProductPrice;
import i1.d_2;

/**
 * Answer of a product details query: caches each product's details and price for
 * BillingManager and marks the query of its type done (3), or open again (1) on failure.
 */
public final class ListConsumer implements StoreClient.ProductDetailsListener {
    public final boolean inapp;

    public ListConsumer(boolean inapp) {
        this.inapp = inapp;
    }

    @Override
    public void onProductDetailsResponse(d_2 result, List<ProductDetails> details) {
        int state = 1;
        if (result.responseCode == 0 && details != null) {
            for (ProductDetails d : details) {
                BillingManager.productDetailsCache.put(d.productId, d);
                BillingManager.priceCache.put(d.productId, new ProductPrice(inapp, d));
            }
            state = 3;
        }
        if (inapp) {
            BillingManager.inappQueryState = state;
        } else {
            BillingManager.subsQueryState = state;
        }
    }
}
