/*
 * Stand-in: only lets the library code copied into app/chat/TaggedHolder.java compile (Glide Poolable).
 */
package bitmappool;

public interface PoolKey {
    void offer();
}
