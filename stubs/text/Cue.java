/*
 * Stand-in: only lets the library code copied into app/chat/TaggedHolder.java compile (ExoPlayer Cue).
 */
package text;

public final class Cue {
    public static final Cue EMPTY = new Cue();
}
