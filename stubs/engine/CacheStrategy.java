/*
 * Stand-in: only lets the library code copied into app/chat/TaggedHolder.java compile (Glide DiskCacheStrategy).
 */
package engine;

public abstract class CacheStrategy {
    public abstract boolean isDataCacheable(int dataSource);
}
