package com.facebook.appevents;

import android.util.Log;

// Rewarded-ad event helpers (app code that sits under a library package name), and the hook the
// crash shield reports a caught exception to.
public final class n_2 {

    private n_2() {
    }

    // counts worth an event of their own: 1 to 10, then every 10th
    public static boolean q(int count) {
        return count <= 10 || count % 10 == 0;
    }

    // an exception the crash shield caught; it is only logged
    public static void k(Throwable e) {
        Log.w("CrashShield", "caught", e);
    }
}
