package ordering;

import java.util.Comparator;

/**
 * Stand-in for Guava's ComparisonChain: the first non-zero comparison decides. It only lets the library comparator kinds merged into app/comparators/MultiComparator.kt compile.
 */
public final class ComparatorChain {
    private final int result;

    private ComparatorChain(int result) {
        this.result = result;
    }

    public static ComparatorChain fromResult(int result) {
        return new ComparatorChain(result);
    }

    public ComparatorChain compareInts(int a, int b) {
        return result != 0 ? this : new ComparatorChain(Integer.compare(a, b));
    }

    @SuppressWarnings("unchecked")
    public <T> ComparatorChain compareWith(T a, T b, Comparator<? super T> comparator) {
        return result != 0 ? this : new ComparatorChain(comparator.compare(a, b));
    }

    public int result() {
        return result;
    }
}
