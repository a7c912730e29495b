package records;

/**
 * Stand-in for the Facebook SDK's instrument report record (timestamp may be null). It only lets the library comparator kinds merged into app/comparators/MultiComparator.kt compile.
 */
public class Record {
    public Long timestamp;
}
