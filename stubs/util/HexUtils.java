/*
 * Stand-in: only lets the library code copied into app/chat/TaggedHolder.java compile (Glide Util hex digits).
 */
package util;

public final class HexUtils {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    public static final char[] DIGEST_CHARS = new char[64];

    private HexUtils() {
    }
}
