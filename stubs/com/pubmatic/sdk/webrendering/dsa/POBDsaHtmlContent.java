// Stand-in: only lets the SDK-internal code that app/ads/DispatchRunnable.kt carries merged in
// compile (IronSource, Unity, AppLovin, AppsFlyer, Facebook login, PubMatic, Vungle, ExoPlayer,
// emoji2 internals; names.md B.9); nothing constructs that runnable in the app.
package com.pubmatic.sdk.webrendering.dsa;

public class POBDsaHtmlContent {
    public static void c(String url, POBDsaHtmlContent content, OnContentListener listener) {
    }
    public static void b(android.content.Context context, POBDsaHtmlContent content, OnContentListener listener) {
    }

    public interface OnContentListener {
        void onContent(String html);
    }
}
