// Stand-in: only lets the SDK-internal code that app/ads/DispatchRunnable.kt carries merged in
// compile (IronSource, Unity, AppLovin, AppsFlyer, Facebook login, PubMatic, Vungle, ExoPlayer,
// emoji2 internals; names.md B.9); nothing constructs that runnable in the app.
package app.ads;

public class PeriodQueueTracker {
    public static Object resolveCurrent(Object player, java.util.List<Object> queue, Object front, Object period) {
        return null;
    }
}
