// Stand-in: only lets the SDK-internal code that app/ads/DispatchRunnable.kt carries merged in
// compile (IronSource, Unity, AppLovin, AppsFlyer, Facebook login, PubMatic, Vungle, ExoPlayer,
// emoji2 internals; names.md B.9); nothing constructs that runnable in the app.
package collect;

public class ReadOnlyList {
    public static java.util.List<Object> copyOf(java.util.List<Object> list) {
        return java.util.Collections.unmodifiableList(list);
    }
}
