// Stand-in: only lets the SDK-internal code that app/ads/DispatchRunnable.kt carries merged in
// compile (IronSource, Unity, AppLovin, AppsFlyer, Facebook login, PubMatic, Vungle, ExoPlayer,
// emoji2 internals; names.md B.9); nothing constructs that runnable in the app.
// task/TaskRunnable.kt carries the same kind of merged code and uses it too.
package com.unity3d.ads;

public class UnityAds {
    public enum UnityAdsLoadError {
        INTERNAL_ERROR
    }

    public enum UnityAdsInitializationError {
        INTERNAL_ERROR
    }

    public enum UnityAdsShowCompletionState {
        SKIPPED, COMPLETED
    }
}
