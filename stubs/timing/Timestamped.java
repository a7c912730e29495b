package timing;

/**
 * Stand-in for a media library's timestamped sample. It only lets the library comparator kinds merged into app/comparators/MultiComparator.kt compile.
 */
public class Timestamped {
    public long time;
}
