package progress;

/**
 * A row of the read_complete table: one chapter marked as read.
 */
public class ReadingRecord {
    public int id;
    public int version;
    public int book;
    public int chapter;
    public String date;
}
