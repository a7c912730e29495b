/*
 * Holds one bookmark row; BookmarkRepository fills each field from its column, bookName from
 * book_name.
 */
package bookmark;

/**
 * A row of the bookmarks table.
 */
public class BookmarkItem {
    public int id;
    public String date;
    public String language;
    public String abbreviation;
    public int version;
    public int book;
    public String bookName;
    public int chapter;
    public int verse;
    public String text;
}
