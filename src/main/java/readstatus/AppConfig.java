package readstatus;

// The reading status: the verse position (book, chapter, verse of config.AppConfig) in a Bible
// version, with the reader's display settings. BibleLocator loads and saves it.
public class AppConfig extends config.AppConfig {
    public int version;
    public String versionName;
    public String bookName;
    public String chapterName;
    public String text;
    public String date;
    public String ref;
    // verse index in the chapter's list
    public int position;
    public float textSize;
    public float lineSpacing;
    public int lineSpacingExtra;
    public int paragraphSpacing;
    public int backgroundColor;
    public int fontIndex;
    public int fontName;
}
