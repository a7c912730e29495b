/*
 * Stand-in: only lets the library code copied into app/chat/TaggedHolder.java compile (Play Billing logger transport).
 */
package billing;

import com.google.android.gms.internal.play_billing.zzlk;

public final class BillingTransport {
    public Object transport;
    public boolean disabled;

    public void log(zzlk record) {
    }
}
