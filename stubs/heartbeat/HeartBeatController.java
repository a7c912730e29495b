// Stand-in: only lets the library code that app/ads/SwitchCallback.kt carries merged in compile
// (ExoPlayer, Firebase components, DataTransport, ML rules, ad-SDK internals; names.md B.0/B.9);
// the app never runs it.
package heartbeat;

import android.content.Context;

import java.util.concurrent.Executor;

// Firebase DefaultHeartBeatController
public class HeartBeatController {
    public HeartBeatController(Context context, String persistenceKey, Object consumers, Object userAgent, Executor executor) {
    }
}
