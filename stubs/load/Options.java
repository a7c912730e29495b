/*
 * Stand-in: only lets the library code copied into app/chat/TaggedHolder.java compile (Glide Options).
 */
package load;

public final class Options {
}
