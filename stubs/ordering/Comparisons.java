package ordering;

/**
 * Stand-in for Guava's ComparisonChain.start(). It only lets the library comparator kinds merged into app/comparators/MultiComparator.kt compile.
 */
public final class Comparisons {
    public static final ComparatorChain start = ComparatorChain.fromResult(0);

    private Comparisons() {
    }
}
