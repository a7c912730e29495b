package stats;

/**
 * Reading progress of one book: chapters read out of its chapter count.
 */
public class ProgressItem {
    public int book;
    public int readCount;
    public int chapterCount;
    public String bookName;

    public ProgressItem(Integer book, Integer readCount, int chapterCount, String bookName) {
        this.book = book;
        this.readCount = readCount;
        this.chapterCount = chapterCount;
        this.bookName = bookName;
    }
}
