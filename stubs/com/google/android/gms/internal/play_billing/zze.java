/*
 * Stand-in: only lets the library code copied into app/chat/TaggedHolder.java compile (Play Billing logging).
 */
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class zze {
    private zze() {
    }

    public static void zzl(String tag, String message) {
        Log.w(tag, message);
    }

    public static void zzm(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
