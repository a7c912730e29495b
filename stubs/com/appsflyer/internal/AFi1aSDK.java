// Stand-in: only lets the SDK-internal code that app/ads/DispatchRunnable.kt carries merged in
// compile (IronSource, Unity, AppLovin, AppsFlyer, Facebook login, PubMatic, Vungle, ExoPlayer,
// emoji2 internals; names.md B.9); nothing constructs that runnable in the app.
package com.appsflyer.internal;

public class AFi1aSDK {
    public static void d(AFi1aSDK target, AFi1lSDK task, Runnable callback) {
    }
}
