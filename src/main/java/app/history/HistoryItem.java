package app.history;

/**
 * A row of the select_history table: a verse picked in BookSelectActivity.
 */
public class HistoryItem {
    public int id;
    public int version;
    public String bookName;
    public int book;
    public int chapter;
    public int verse;
    public String text;
}
