// Stand-in: only lets the library code that app/ads/rewarded/ObjectWrapper.kt carries merged in
// compile (Volley response delivery, Facebook dialog URIs, ContentInfoCompat, a display manager
// and an LRU cache; names.md B.0/B.9); the app never runs it.
package network;

// Volley Request
public abstract class NetworkRequest<T> {
    public abstract void markDelivered();

    public abstract void addMarker(String tag);
}
