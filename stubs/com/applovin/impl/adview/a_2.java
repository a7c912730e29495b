// Stand-in: only lets the SDK-internal code that app/ads/DispatchRunnable.kt carries merged in
// compile (IronSource, Unity, AppLovin, AppsFlyer, Facebook login, PubMatic, Vungle, ExoPlayer,
// emoji2 internals; names.md B.9); nothing constructs that runnable in the app.
// task/TaskRunnable.kt carries the same kind of merged code and uses it too.
package com.applovin.impl.adview;

public class a_2 {
    public static void n(a_2 controller, String a, String b) {
    }
    public static void o(a_2 controller, com.applovin.sdk.AppLovinAd ad) {
    }
    public static void a(a_2 controller, android.view.MotionEvent event) {
    }
    public static void t(a_2 controller, android.webkit.WebView view) {
    }
}
