package bibledata;

/**
 * The verse a note is written for, as the note sheet reads it from the NOTE preferences.
 */
public class VerseRef {
    public int book;
    public int chapter;
    public int verse;
    public int version;
    public String ref;

    public VerseRef(int book) {
        this.book = book;
    }
}
