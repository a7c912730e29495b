package app.db.callbacks;

/**
 * A row of the highlights table; color is the highlight's ARGB colour.
 */
public class HighlightItem {
    public int id;
    public String date;
    public String language;
    public String abbreviation;
    public int version;
    public String bookName;
    public int book;
    public int chapter;
    public int verse;
    public String text;
    public int color;
}
