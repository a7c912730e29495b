/*
 * Stand-in: only lets the library code copied into app/chat/TaggedHolder.java compile (Glide LruCache).
 */
package util;

import java.util.LinkedHashMap;

public final class LruCache {
    private final LinkedHashMap<Object, Object> map = new LinkedHashMap<>(100, 0.75f, true);
    private final long maxSize;

    public LruCache(long maxSize) {
        this.maxSize = maxSize;
    }

    public Object get(Object key) {
        return map.get(key);
    }

    /**
     * With maxSize 1 this keeps one entry, where Glide's put stores nothing as large as the whole
     * cache.
     */
    public Object put(Object key, Object value) {
        Object old = map.put(key, value);
        while (map.size() > maxSize) {
            map.remove(map.keySet().iterator().next());
        }
        return old;
    }
}
