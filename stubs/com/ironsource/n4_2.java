// Stand-in: only lets the SDK-internal code that app/ads/DispatchRunnable.kt carries merged in
// compile (IronSource, Unity, AppLovin, AppsFlyer, Facebook login, PubMatic, Vungle, ExoPlayer,
// emoji2 internals; names.md B.9); nothing constructs that runnable in the app.
package com.ironsource;

public class n4_2 {
    public static final Handler c = new Handler();

    public static class d_2 {
    }

    public static class Handler {
        public void b(n4_2 target, String value, d_2 listener) {
        }
    }
}
