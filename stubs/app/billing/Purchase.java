/*
 * Stand-in for Play Billing's Purchase. The stand-in store never makes one; only a test builds one
 * and hands it to the app's purchases listener.
 */
package app.billing;

import java.util.List;

public final class Purchase {
    public final List<String> products;
    /** 1 = purchased, 2 = pending */
    public final int purchaseState;

    public Purchase(List<String> products, int purchaseState) {
        this.products = products;
        this.purchaseState = purchaseState;
    }
}
