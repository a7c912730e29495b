/* Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams, built from its builder (a TaggedHolder). */
package app.billing;

import app.chat.TaggedHolder;

public final class ProductDetailsParams {
    public final ProductDetails details;
    public final String offerToken;

    public ProductDetailsParams(TaggedHolder builder) {
        this.details = (ProductDetails) builder.primary;
        this.offerToken = (String) builder.secondary;
    }
}
