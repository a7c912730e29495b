/* Stand-in for Play Billing's QueryProductDetailsParams.Product, built from its builder (a ProductId). */
package app.billing;

public final class AdStats {
    public final String productId;
    public final String productType;

    public AdStats(ProductId builder) {
        this.productId = builder.id;
        this.productType = builder.type;
    }
}
