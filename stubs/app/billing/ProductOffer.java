/* Stand-in for Play Billing's ProductDetails.SubscriptionOfferDetails with its PricingPhases. */
package app.billing;

import java.util.ArrayList;

public final class ProductOffer {
    public final String offerToken;
    public final PricingPhases pricingPhases = new PricingPhases();

    public ProductOffer(String offerToken) {
        this.offerToken = offerToken;
    }

    /**
     * Play Billing exposes this list through getPricingPhaseList() instead.
     */
    public static final class PricingPhases {
        public final ArrayList<PricingPhase> phases = new ArrayList<>();
    }
}
