package util;

import java.util.Arrays;

/**
 * Stand-in for ExoPlayer's growable long array; it only lets the copied seeker code compile.
 */
public final class LongArray {
    public int size;
    private long[] values;

    public LongArray(int capacity) {
        values = new long[capacity];
    }

    public void add(long value) {
        if (size == values.length) {
            values = Arrays.copyOf(values, size * 2);
        }
        values[size++] = value;
    }

    public long get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Invalid index " + index + ", size is " + size);
        }
        return values[index];
    }
}
