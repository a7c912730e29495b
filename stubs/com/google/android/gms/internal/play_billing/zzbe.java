/* Stand-in for Play Billing's internal precondition helper (zzc = checkNotNull). */
package com.google.android.gms.internal.play_billing;

public final class zzbe {
    public static Object zzc(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
