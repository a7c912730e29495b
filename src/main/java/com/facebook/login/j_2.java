package com.facebook.login;

import android.content.Context;

// The application context kept by the ad-show events (app code that sits under a library package
// name); set once, on the first interstitial or rewarded show.
public final class j_2 {
    public static Context d;

    private j_2() {
    }
}
