package search;

import android.os.Build;

import util.LongArray;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for ExoPlayer's Util statics (binary searches, time unit conversion, clamping,
 * SDK_INT); it only lets the media code copied into the app (media/seek, the subtitle and
 * comparator kinds) compile and run.
 */
public final class SearchUtil {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    public static int sortMode;

    private SearchUtil() {
    }

    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    public static long msToUs(long timeMs) {
        return timeMs == Long.MIN_VALUE || timeMs == -9223372036854775807L ? timeMs : timeMs * 1000;
    }

    public static long usToMs(long timeUs) {
        return timeUs == Long.MIN_VALUE || timeUs == -9223372036854775807L ? timeUs : timeUs / 1000;
    }

    /**
     * Index of the last element not above value (inclusive) or below it, kept at 0 or more.
     */
    public static int searchFloor(long[] array, long value, boolean inclusive) {
        return Math.max(0, floor(array, value, inclusive));
    }

    public static int binarySearchFloorInArray(long[] array, long value, boolean inclusive) {
        return floor(array, value, inclusive);
    }

    /**
     * Has no stayInBounds clamp, unlike ExoPlayer: a value above every element gives array.length.
     */
    public static int binarySearchCeilInArray(long[] array, long value, boolean inclusive) {
        int index = java.util.Arrays.binarySearch(array, value);
        if (index < 0) {
            return ~index;
        }
        while (++index < array.length && array[index] == value) {
        }
        return inclusive ? index - 1 : index;
    }

    public static int binarySearchFloor(List<? extends Comparable<? super Long>> list, Long value, boolean inclusive) {
        int index = Collections.binarySearch(list, value);
        if (index < 0) {
            return -(index + 2);
        }
        while (--index >= 0 && list.get(index).compareTo(value) == 0) {
        }
        return inclusive ? index + 1 : index;
    }

    /**
     * Unlike ExoPlayer's inclusive floor search, equal values resolve to the last match: {10, 20,
     * 20, 30} and 20 give 2, not 1.
     */
    public static int findFloor(LongArray array, long value) {
        int low = 0;
        int high = array.size - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (array.get(mid) <= value) {
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        return Math.max(0, high);
    }

    private static int floor(long[] array, long value, boolean inclusive) {
        int index = java.util.Arrays.binarySearch(array, value);
        if (index < 0) {
            return -(index + 2);
        }
        while (--index >= 0 && array[index] == value) {
        }
        return inclusive ? index + 1 : index;
    }
}
