package app.ads.loaders;

/**
 * State of the billing connection: 1 not connected, 2 connecting, 3 connected.
 */
public final class BillingStatus {
    public static int state = 1;

    private BillingStatus() {
    }
}
