package text;

import android.os.Bundle;

import java.util.List;

/**
 * Small string helpers shared by many screens: path joins, prefixed names, concatenation, the
 * n-th item from the end of a list and a one-entry Bundle.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String appendPath(String dir, String child) {
        return dir + child;
    }

    // builder + version + suffix, e.g. ".../nadLottie/en/" + 3 + "/data.json"
    public static String joinPath(StringBuilder builder, int version, String suffix) {
        return builder.append(version).append(suffix).toString();
    }

    public static String buildPathWithVersion(StringBuilder builder, int version, String suffix) {
        return joinPath(builder, version, suffix);
    }

    // prefix + number, e.g. ("RT_", 3) gives "RT_3"
    public static String format(int number, String prefix) {
        return prefix + number;
    }

    public static String formatWithPrefix(int number, String prefix) {
        return prefix + number;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static String concat(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    // the n-th item from the end: 1 is the last one
    public static Object getFromEnd(int n, List<?> list) {
        return list.get(list.size() - n);
    }

    public static Object get(int n, List<?> list) {
        return getFromEnd(n, list);
    }

    public static Bundle toBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static Bundle bundleOf(String key, String value) {
        return toBundle(key, value);
    }
}
