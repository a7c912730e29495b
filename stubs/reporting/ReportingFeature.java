package reporting;

/**
 * Stand-in for the Facebook SDK's instrument-report feature, used as its crash-shield key. It only lets the library comparator kinds merged into app/comparators/MultiComparator.kt compile.
 */
public final class ReportingFeature {
    private ReportingFeature() {
    }
}
