package app.comparators;

/**
 * Stand-in for a media library's timed entry. It only lets the library comparator kinds merged into app/comparators/MultiComparator.kt compile.
 */
public class TimedItem {
    public long time;
}
