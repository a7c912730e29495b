package app.comparators;

/**
 * Stand-in for a media library's ranked track entry (item with its rank). It only lets the library comparator kinds merged into app/comparators/MultiComparator.kt compile.
 */
public class RankedItem {
    public final Entry item;

    public RankedItem(Entry item) {
        this.item = item;
    }

    public static class Entry {
        public final int rank;

        public Entry(int rank) {
            this.rank = rank;
        }
    }
}
