// Stand-in: only lets the library code that app/ads/rewarded/ObjectWrapper.kt carries merged in
// compile (Volley response delivery, Facebook dialog URIs, ContentInfoCompat, a display manager
// and an LRU cache; names.md B.0/B.9); the app never runs it.
package executors;

import android.os.Handler;

import java.util.concurrent.Executor;

// executor posting to a handler
public class HandlerExecutor implements Executor {
    private final Handler handler;

    public HandlerExecutor(Handler handler, int kind) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
