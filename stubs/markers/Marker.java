package markers;

/**
 * Stand-in for a sliding-percentile sample (position and weight). It only lets the library comparator kinds merged into app/comparators/MultiComparator.kt compile.
 */
public class Marker {
    public int position;
    public float weight;
}
