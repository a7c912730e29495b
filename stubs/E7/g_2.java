// Stand-in: only lets the library code that app/ads/applovin/AppCallbacks and
// app/ads/callbacks/Dispatcher.kt carry merged in compile (an unidentified ad SDK's preload
// cache, names.md B.8); the app never runs it.
package E7;

public class g_2 {
    public Callback c;

    public interface Callback {
        void onUserEarnedReward();
    }
}
