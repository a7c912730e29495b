// Stand-in: only lets the library code that app/ads/rewarded/ObjectWrapper.kt carries merged in
// compile (Volley response delivery, Facebook dialog URIs, ContentInfoCompat, a display manager
// and an LRU cache; names.md B.0/B.9); the app never runs it.
package tasks;

// Volley ResponseDeliveryRunnable
public class DispatchRunnable implements Runnable {
    public DispatchRunnable(int kind, Object request, Object response, Object callback, boolean flag) {
    }

    @Override
    public void run() {
    }
}
