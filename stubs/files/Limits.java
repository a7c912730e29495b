package files;

/**
 * Stand-in for an SDK's cache file-name limits: the prefix length its file names are sorted by.
 * It only lets the library comparator kinds merged into app/comparators/MultiComparator.kt compile.
 */
public final class Limits {
    public static int prefixLength = 10;

    private Limits() {
    }
}
