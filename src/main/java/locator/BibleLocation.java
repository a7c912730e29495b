package locator;

// Where the reader is: the Bible version (id, also kept as version) and the book, chapter and
// verse read last.
public final class BibleLocation {
    public final int id;
    public final int version;
    public final int book;
    public final int chapter;
    public final int verse;

    public BibleLocation(int version, int book, int chapter, int verse) {
        this.id = version;
        this.version = version;
        this.book = book;
        this.chapter = chapter;
        this.verse = verse;
    }
}
