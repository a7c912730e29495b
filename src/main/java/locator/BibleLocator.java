/*
 * Keeps the reader's position and display settings as one AppConfig in a SharedPreferences file,
 * and derives a verse of the day from it. load() builds an AppConfig from the stored keys, filling
 * defaults for missing ones, and save() writes every field back with apply(). The remaining
 * getters are aliases of load() or of locate(), which narrows an AppConfig to a BibleLocation.
 * init() stores the defaults the first time, so later changes to those defaults do not move an
 * existing reader.
 */
package locator;

import android.content.Context;
import android.content.SharedPreferences;

import com.code.bibleproject.bible.ModelBible;

import java.util.Calendar;

import readstatus.AppConfig;

// The reading status kept in the "Key_Read_Status" preferences (book, chapter, verse, version and
// the reader's display settings), and the verse of the day.
public final class BibleLocator {
    public static final String PREFS = "Key_Read_Status";
    public static final float DEFAULT_TEXT_SIZE = 18f;

    public final SharedPreferences prefs;
    /**
     * Holds the editor of the last save(); each save() replaces it with a fresh one.
     */
    public SharedPreferences.Editor editor;

    public BibleLocator(Context context) {
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    // the default position is written once, so every reader sees the same values
    public void init() {
        // VERSION marks the file as set up; keys already present keep their values, because load()
        // reads them before save() writes them back.
        if (!prefs.contains("VERSION")) {
            save(load());
        }
    }

    public AppConfig load() {
        AppConfig c = new AppConfig();
        // Until VERSION is stored, the default version follows ModelBible's current language, so
        // it can change with the language.
        c.version = prefs.getInt("VERSION", ModelBible.getCurrentBibleLanguageVersion());
        // id and recordKey always mirror version.
        c.id = c.version;
        c.recordKey = c.version;
        c.book = prefs.getInt("BOOK", 1);
        c.chapter = prefs.getInt("CHAPTER", 1);
        c.verse = prefs.getInt("VERSE", 1);
        c.position = prefs.getInt("POSITION", 0);
        c.versionName = prefs.getString("VERSIONNAME", "");
        c.bookName = prefs.getString("BOOKNAME", "");
        c.chapterName = prefs.getString("CHAPTERNAME", "");
        c.text = prefs.getString("TEXT", "");
        c.date = prefs.getString("DATE", "");
        c.ref = prefs.getString("REF", "");
        c.textSize = prefs.getFloat("TEXTSIZE", DEFAULT_TEXT_SIZE);
        c.lineSpacing = prefs.getFloat("LINESPACING", 1.5f);
        c.lineSpacingExtra = prefs.getInt("LINESPACINGEXTRA", 60);
        c.paragraphSpacing = prefs.getInt("PARAGRAPHSPACING", 0);
        c.backgroundColor = prefs.getInt("BACKGROUNDCOLOR", -1);
        c.fontIndex = prefs.getInt("FONTINDEX", 0);
        c.fontName = prefs.getInt("FONTNAME", 0);
        return c;
    }

    public void save(AppConfig c) {
        editor = prefs.edit();
        editor.putInt("VERSION", c.version);
        editor.putInt("BOOK", c.book);
        editor.putInt("CHAPTER", c.chapter);
        editor.putInt("VERSE", c.verse);
        editor.putInt("POSITION", c.position);
        editor.putString("VERSIONNAME", c.versionName);
        editor.putString("BOOKNAME", c.bookName);
        editor.putString("CHAPTERNAME", c.chapterName);
        editor.putString("TEXT", c.text);
        editor.putString("DATE", c.date);
        editor.putString("REF", c.ref);
        editor.putFloat("TEXTSIZE", c.textSize);
        editor.putFloat("LINESPACING", c.lineSpacing);
        editor.putInt("LINESPACINGEXTRA", c.lineSpacingExtra);
        editor.putInt("PARAGRAPHSPACING", c.paragraphSpacing);
        editor.putInt("BACKGROUNDCOLOR", c.backgroundColor);
        editor.putInt("FONTINDEX", c.fontIndex);
        editor.putInt("FONTNAME", c.fontName);
        // apply() updates the in-memory prefs at once and writes to disk in the background, so a
        // load() right after sees the new values.
        editor.apply();
    }

    public AppConfig getLocation() {
        return load();
    }

    public void saveLocation(AppConfig c) {
        save(c);
    }

    public AppConfig getConfig() {
        return load();
    }

    public AppConfig getAppConfig() {
        return load();
    }

    public AppConfig loadConfig() {
        return load();
    }

    public BibleLocation locate() {
        AppConfig c = load();
        // Only version, book, chapter and verse are carried over; text, names and display settings
        // are dropped.
        return new BibleLocation(c.version, c.book, c.chapter, c.verse);
    }

    public BibleLocation getCurrent() {
        return locate();
    }

    public BibleLocation getCurrentTranslation() {
        return locate();
    }

    public BibleLocation getSetting() {
        return locate();
    }

    // the verse of the day: the day of the year walks through the books, chapters and verses of
    // the Bible text the app has
    public AppConfig getDailyVerse() {
        AppConfig c = load();
        // DAY_OF_YEAR runs from 1 to 365, or 366 in leap years, so the same date gives the same
        // verse each year.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // Math.max with 1 keeps the modulo below from dividing by zero when a count is 0.
        int books = Math.max(1, ModelBible.getTotalBookCount());
        // With 66 books, day 45 gives book 46 and day 66 gives book 1.
        c.book = 1 + day % books;
        // the day's book, or the next one that the installed Bible holds verses of
        for (int i = 0; i < books && ModelBible.getVerseCount(c.book, 1) <= 0; i++) {
            // Wraps past the last book: with 66 books, 66 % 66 + 1 gives 1.
            c.book = c.book % books + 1;
        }
        int chapters = Math.max(1, ModelBible.getChapterCount(c.book));
        // The same day number picks the chapter: day 45 in a 21-chapter book gives chapter 4,
        // since 45 % 21 = 3.
        c.chapter = 1 + day % chapters;
        int verses = Math.max(1, ModelBible.getVerseCount(c.book, c.chapter));
        // With 30 verses, day 45 gives verse 16, since 45 % 30 = 15; the other fields of c stay as
        // loaded.
        c.verse = 1 + day % verses;
        return c;
    }
}
