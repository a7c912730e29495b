package history;

/**
 * A search_history row: the text searched in one Bible version and when.
 */
public class SearchHistoryEntity {
    public int id;
    public String date;
    public int version;
    public String text;
}
