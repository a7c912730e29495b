package entries;

/**
 * Stand-in for an SDK entry with an optional timestamp. It only lets the library comparator kinds merged into app/comparators/MultiComparator.kt compile.
 */
public class TimedEntry {
    public Long timestamp;
}
