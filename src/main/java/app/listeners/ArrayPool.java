package app.listeners;

import java.util.ArrayDeque;

/**
 * Kind-merged holder: new(int) is a bounded pool of reusable objects; new(Object) holds the
 * parameters of a product details query (the built query, an AdCallbackHub of kind 16).
 */
public final class ArrayPool {
    public final ArrayDeque<Object> pool;
    public final int capacity;
    public final Object params;

    public ArrayPool(int capacity) {
        this.capacity = capacity;
        this.pool = new ArrayDeque<>(capacity);
        this.params = null;
    }

    public ArrayPool(Object params) {
        this.capacity = 0;
        this.pool = null;
        this.params = params;
    }

    // keeps the object for reuse while the pool has room
    public void offer(Object item) {
        if (pool.size() < capacity) {
            pool.offer(item);
        }
    }
}
