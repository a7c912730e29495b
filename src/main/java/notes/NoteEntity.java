package notes;

/**
 * A row of the notes table: the note text of one verse.
 */
public class NoteEntity {
    public int id;
    public String ref;
    public String date;
    public String text;
    public int version;
    public int book;
    public int chapter;
    public int verse;
}
