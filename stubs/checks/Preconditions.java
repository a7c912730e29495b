/*
 * Stand-in: only lets the library code copied into app/chat/TaggedHolder.java compile (Glide Preconditions).
 */
package checks;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
