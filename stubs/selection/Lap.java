package selection;

/**
 * Stand-in for ExoPlayer's text/other track score. It only lets the library comparator kinds merged into app/comparators/MultiComparator.kt compile.
 */
public interface Lap {
    int compareOrder(Lap other);
}
