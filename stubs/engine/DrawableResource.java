/*
 * Stand-in: only lets the library code copied into app/chat/TaggedHolder.java compile (Glide DrawableResource).
 */
package engine;

public interface DrawableResource {
    Object get();
}
