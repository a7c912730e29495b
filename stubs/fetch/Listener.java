/*
 * Stand-in: only lets the library code copied into app/chat/TaggedHolder.java compile (a Glide callback interface).
 */
package fetch;

public interface Listener {
}
