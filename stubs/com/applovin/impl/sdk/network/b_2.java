// Stand-in: only lets the SDK-internal code that app/ads/DispatchRunnable.kt carries merged in
// compile (IronSource, Unity, AppLovin, AppsFlyer, Facebook login, PubMatic, Vungle, ExoPlayer,
// emoji2 internals; names.md B.9); nothing constructs that runnable in the app.
package com.applovin.impl.sdk.network;

public class b_2 {
    public static void f(b_2 service, d_2 request, com.applovin.sdk.AppLovinPostbackListener listener) {
    }
}
