/* Stand-in for Play Billing's ProductDetails.PricingPhase. */
package app.billing;

/**
 * Public fields, unlike Play Billing's getter-only PricingPhase.
 */
public final class PricingPhase {
    public final String formattedPrice;
    public final String currencyCode;
    public final long priceMicros;

    public PricingPhase(String formattedPrice, String currencyCode, long priceMicros) {
        this.formattedPrice = formattedPrice;
        this.currencyCode = currencyCode;
        this.priceMicros = priceMicros;
    }
}
