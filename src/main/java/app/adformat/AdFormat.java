package app.adformat;

/**
 * Small shared helpers. Enum-like int values start at 1 (0 stands for none), so the switch
 * position of a value is value - 1. The builders start a StringBuilder with the given parts.
 */
public final class AdFormat {
    public static int ordinalOf(int value) {
        return value - 1;
    }

    public static int fromCode(int code) {
        return code - 1;
    }

    public static int fromValue(int value) {
        return value - 1;
    }

    public static StringBuilder builderOf(String first) {
        return new StringBuilder(first);
    }

    public static StringBuilder builderOf(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder concat(String first, String second) {
        return builderOf(first, second);
    }
}
