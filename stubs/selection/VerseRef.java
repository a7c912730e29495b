package selection;

/**
 * Stand-in for ExoPlayer's video/audio track info used by its track-selection comparators. It only lets the library comparator kinds merged into app/comparators/MultiComparator.kt compile.
 */
public class VerseRef {
    public boolean meetsRequirements;
    public boolean isPreferred;
    public final Options options = new Options();
    public int score;
    public int rank;
    public int size;

    public static int compareRefs(VerseRef a, VerseRef b) {
        return Integer.compare(a.score, b.score);
    }

    public static class Options {
        public boolean invertOrder;
    }
}
