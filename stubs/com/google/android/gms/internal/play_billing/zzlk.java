/*
 * Stand-in: only lets the library code copied into app/chat/TaggedHolder.java compile (Play Billing log record).
 */
package com.google.android.gms.internal.play_billing;

public final class zzlk {
    public static zzli zzc() {
        return new zzli();
    }
}
