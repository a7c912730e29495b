// Stand-in: only lets the SDK-internal code that app/ads/DispatchRunnable.kt carries merged in
// compile (IronSource, Unity, AppLovin, AppsFlyer, Facebook login, PubMatic, Vungle, ExoPlayer,
// emoji2 internals; names.md B.9); nothing constructs that runnable in the app.
package com.facebook;

public class o_2 extends h_2 {
    public FacebookRequestError b;

    public o_2(String message) {
        super(message);
    }
}
