/* Stand-in for Play Billing's ProductDetails (fields and getters the app reads). */
package app.billing;

import java.util.List;

public final class ProductDetails {
    public final String productId;
    public final String productType;
    /** null for in-app products */
    public List<ProductOffer> subscriptionOffers;
    public OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;

    public ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    public String getOfferToken() {
        return "";
    }
}
