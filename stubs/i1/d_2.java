/* Stand-in for Play Billing's BillingResult (minified name d): a response code and a debug message. */
package i1;

public final class d_2 {
    public final int responseCode;
    public final String debugMessage;

    public d_2(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
