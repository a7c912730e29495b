package plans;

/**
 * Stand-in for an SDK entry ordered by its order number. It only lets the library comparator kinds merged into app/comparators/MultiComparator.kt compile.
 */
public class PlanDay {
    public int order;
}
