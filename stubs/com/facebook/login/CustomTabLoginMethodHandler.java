// Stand-in: only lets the SDK-internal code that app/ads/DispatchRunnable.kt carries merged in
// compile (IronSource, Unity, AppLovin, AppsFlyer, Facebook login, PubMatic, Vungle, ExoPlayer,
// emoji2 internals; names.md B.9); nothing constructs that runnable in the app.
package com.facebook.login;

public class CustomTabLoginMethodHandler {
    public void j(LoginClient.Request request, android.os.Bundle values) {
    }

    public void q(LoginClient.Request request, android.os.Bundle values, com.facebook.h_2 error) {
    }
}
