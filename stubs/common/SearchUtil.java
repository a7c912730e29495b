/*
 * Stand-in: only lets the library code copied into app/chat/TaggedHolder.java compile (ExoPlayer Util binary searches).
 */
package common;

import android.os.Build;

import java.util.Collections;
import java.util.List;

public final class SearchUtil {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private SearchUtil() {
    }

    /** Index of the last element not greater than value, or -1. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int binarySearchFloor(List list, Comparable value, boolean inclusive) {
        int index = Collections.binarySearch(list, value);
        if (index < 0) {
            return -(index + 2);
        }
        while (index > 0 && ((Comparable) list.get(index - 1)).compareTo(value) == 0) {
            index--;
        }
        return inclusive ? index : index - 1;
    }

    /** Index of the last element not greater than value, or -1. */
    public static int binarySearchFloorInArray(long[] array, long value, boolean inclusive) {
        int index = java.util.Arrays.binarySearch(array, value);
        if (index < 0) {
            return -(index + 2);
        }
        while (index > 0 && array[index - 1] == value) {
            index--;
        }
        return inclusive ? index : index - 1;
    }

    /** Index of the first element greater than value (array.length when none). */
    public static int binarySearchCeilInArray(long[] array, long value, boolean inclusive) {
        int index = java.util.Arrays.binarySearch(array, value);
        if (index < 0) {
            return ~index;
        }
        while (index < array.length - 1 && array[index + 1] == value) {
            index++;
        }
        return inclusive ? index : index + 1;
    }
}
