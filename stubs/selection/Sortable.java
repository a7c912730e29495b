package selection;

/**
 * Stand-in for ExoPlayer's track-selection score (comparable by quality, then by rank). It only lets the library comparator kinds merged into app/comparators/MultiComparator.kt compile.
 */
public interface Sortable extends Comparable<Sortable> {
    int compareRank(Sortable other);
}
