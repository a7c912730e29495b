/* Stand-in for Play Billing's BillingFlowParams (fields the app sets). */
package app.billing;

import java.util.List;

public final class BillingFlowParams {
    public boolean offerTokenPresent;
    public Object listener;
    public List oldSkuList;
    public List productDetailsList;
}
