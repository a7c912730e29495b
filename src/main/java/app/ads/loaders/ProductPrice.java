/*
 * Holds one product's display price, currency code and numeric amount, read from ProductDetails
 * once at construction.
 */
package app.ads.loaders;

import app.billing.OneTimePurchaseOfferDetails;
import app.billing.PricingPhase;
import app.billing.ProductDetails;
import app.billing.ProductOffer;

import java.util.ArrayList;

public final class ProductPrice
{
  public String formattedPrice;
  public String currencyCode;
  public double amount;

  /**
   * True reads the one-time offer, false the last pricing phase of the first subscription offer,
   * so earlier phases are skipped. priceMicros is divided by one million, so 4990000 becomes 4.99.
   * Any exception, such as a missing offer or empty list, is swallowed and leaves the fields at
   * null and 0.0.
   */
  public ProductPrice(boolean paramBoolean, ProductDetails paramProductDetails)
  {
    try
    {
      if (paramBoolean) {
        OneTimePurchaseOfferDetails localOneTimePurchaseOfferDetails = paramProductDetails.getOneTimePurchaseOfferDetails();

        this.formattedPrice = localOneTimePurchaseOfferDetails.formattedPrice;

        this.currencyCode = localOneTimePurchaseOfferDetails.currencyCode;

        this.amount = (localOneTimePurchaseOfferDetails.priceMicros / 1000000.0D);
      }
      else {
        // Price of the last pricing phase of the first subscription offer
        ProductOffer localProductOffer = paramProductDetails.subscriptionOffers.get(0);
        ArrayList localList = localProductOffer.pricingPhases.phases;
        PricingPhase localPricingPhase = (PricingPhase)localList.get(localList.size() - 1);

        this.formattedPrice = localPricingPhase.formattedPrice;

        this.currencyCode = localPricingPhase.currencyCode;

        this.amount = (localPricingPhase.priceMicros / 1000000.0D);
      }
    }
    catch (Exception localException) {
    }
  }
}
