// Stand-in: only lets the library code that app/ads/SwitchCallback.kt carries merged in compile
// (ExoPlayer, Firebase components, DataTransport, ML rules, ad-SDK internals; names.md B.0/B.9);
// the app never runs it.
package com.chartboost.sdk.impl;

public final class w1_2 {
    public static void a(app.ads.ChartboostSuccessHandler handler, Object result) {
    }
}
