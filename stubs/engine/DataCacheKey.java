/*
 * Stand-in: only lets the library code copied into app/chat/TaggedHolder.java compile (Glide DataCacheKey).
 */
package engine;

public final class DataCacheKey {
}
