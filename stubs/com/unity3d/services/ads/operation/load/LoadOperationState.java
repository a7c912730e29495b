// Stand-in: only lets the SDK-internal code that app/ads/DispatchRunnable.kt carries merged in
// compile (IronSource, Unity, AppLovin, AppsFlyer, Facebook login, PubMatic, Vungle, ExoPlayer,
// emoji2 internals; names.md B.9); nothing constructs that runnable in the app.
package com.unity3d.services.ads.operation.load;

public class LoadOperationState {
    public static void b(LoadOperationState state, com.unity3d.ads.UnityAds.UnityAdsLoadError error, String message) {
    }
}
