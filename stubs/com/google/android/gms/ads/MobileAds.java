// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.MobileAds): no network, no ads.
// Loads answer at once, posted to the main thread; a test may set failLoads to make them fail.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class MobileAds {
    public static boolean failLoads;
    private static boolean initialized;

    public static void initialize(android.content.Context context) {
        initialized = true;
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    // The error a failed load reports (code 3 is "no fill").
    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads", null);
    }
}
