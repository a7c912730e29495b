/*
 * Stand-in: only lets the library code copied into app/chat/TaggedHolder.java compile (ExoPlayer Assertions).
 */
package common;

public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
