/* Stand-in for Play Billing's fixed BillingResults (minified name A); l = service timeout. */
package i1;

public final class A_2 {
    public static final d_2 l = new d_2(-3, "Timeout communicating with service.");
}
