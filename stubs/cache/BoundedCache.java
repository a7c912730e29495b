// Stand-in: only lets the library code that app/ads/rewarded/ObjectWrapper.kt carries merged in
// compile (Volley response delivery, Facebook dialog URIs, ContentInfoCompat, a display manager
// and an LRU cache; names.md B.0/B.9); the app never runs it.
package cache;

// size-bounded LRU cache
public class BoundedCache {
    public final long maxSize;

    public BoundedCache(long maxSize) {
        this.maxSize = maxSize;
    }
}
