/* Stand-in for Play Billing's ProductDetails.OneTimePurchaseOfferDetails. */
package app.billing;

/**
 * Public fields and constructor, unlike Play Billing's getter-only class.
 */
public final class OneTimePurchaseOfferDetails {
    public final String formattedPrice;
    public final String currencyCode;
    public final long priceMicros;
    public final String offerToken;

    public OneTimePurchaseOfferDetails(String formattedPrice, String currencyCode, long priceMicros, String offerToken) {
        this.formattedPrice = formattedPrice;
        this.currencyCode = currencyCode;
        this.priceMicros = priceMicros;
        this.offerToken = offerToken;
    }
}
