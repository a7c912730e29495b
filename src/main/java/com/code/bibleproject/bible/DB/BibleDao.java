/*
 * Read-only SQL access to one Bible database, created by Database around its open SQLiteDatabase.
 * Each public method binds its values as string arguments and runs its query through one of three
 * helpers. queryVerses maps rows to BibleEntity; queryInt and queryString read the first column of
 * the first row. An empty result gives 0 or an empty string rather than an error, so callers can't
 * tell a missing row from a stored zero.
 */
package com.code.bibleproject.bible.DB;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Queries of one Bible database. Tables: bible(id, book, chapter, verse, text), book(book, name)
 * and config(vc, configVersion, lang).
 */
public class BibleDao {
    private final SQLiteDatabase db;

    /**
     * Package-private, so only code in this package, such as Database, creates it around its
     * handle.
     */
    BibleDao(SQLiteDatabase db) {
        this.db = db;
    }

    public String getBookName(int book) {
        return queryString("SELECT name FROM book WHERE book = ?", String.valueOf(book));
    }

    public int getChapterCount(int book) {
        // Counts distinct chapter numbers, so rows with chapters 1, 1 and 2 give 2; gaps in the
        // numbering are not detected.
        return queryInt("SELECT COUNT(DISTINCT chapter) FROM bible WHERE book = ?", String.valueOf(book));
    }

    public int getVerseCount(int book, int chapter) {
        // The number of verse rows in the chapter, which equals the highest verse number only when
        // verses run from 1 without gaps.
        return queryInt("SELECT COUNT(*) FROM bible WHERE book = ? AND chapter = ?", String.valueOf(book), String.valueOf(chapter));
    }

    public String getVerseValue(int book, int chapter, int verse) {
        return queryString("SELECT text FROM bible WHERE book = ? AND chapter = ? AND verse = ?",
                String.valueOf(book), String.valueOf(chapter), String.valueOf(verse));
    }

    public int getVerseExist(int book, int chapter, int verse) {
        // Returns a count, not a boolean; a value above 1 means there are duplicate rows for that
        // verse.
        return queryInt("SELECT COUNT(*) FROM bible WHERE book = ? AND chapter = ? AND verse = ?",
                String.valueOf(book), String.valueOf(chapter), String.valueOf(verse));
    }

    public int getBookCount() {
        return queryInt("SELECT COUNT(*) FROM book");
    }

    public int getVerseTotalCount() {
        return queryInt("SELECT COUNT(*) FROM bible");
    }

    public List<String> getAllBookNames() {
        List<String> names = new ArrayList<>();
        // Ordered by book number, so index i holds book i + 1 when books are numbered from 1
        // without gaps.
        try (Cursor cursor = db.rawQuery("SELECT name FROM book ORDER BY book", null)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        return names;
    }

    public List<BibleEntity> getBookAndChapter(int book, int chapter) {
        return queryVerses("SELECT id, book, chapter, verse, text FROM bible WHERE book = ? AND chapter = ? ORDER BY verse",
                String.valueOf(book), String.valueOf(chapter));
    }

    public List<BibleEntity> getBook(int book) {
        return queryVerses("SELECT id, book, chapter, verse, text FROM bible WHERE book = ? ORDER BY chapter, verse",
                String.valueOf(book));
    }

    /**
     * Verses whose stored text contains keyword (case as SQLite LIKE folds it).
     */
    public List<BibleEntity> bibleSearch(String keyword) {
        // The keyword is bound, not placed into the SQL text, but any % or _ in it still acts as a
        // LIKE wildcard.
        return queryVerses("SELECT id, book, chapter, verse, text FROM bible WHERE text LIKE '%' || ? || '%' ORDER BY book, chapter, verse",
                keyword);
    }

    public int getCurVC() {
        // The config table is read as a single row; if it has several, the first row the query
        // returns is used.
        return queryInt("SELECT vc FROM config");
    }

    public int getCurConfigVersion() {
        return queryInt("SELECT configVersion FROM config");
    }

    public String getCurLang() {
        return queryString("SELECT lang FROM config");
    }

    private List<BibleEntity> queryVerses(String sql, String... args) {
        List<BibleEntity> list = new ArrayList<>();
        // try-with-resources closes the cursor even when mapping a row throws.
        try (Cursor cursor = db.rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                // Column indexes follow the SELECT order id, book, chapter, verse, text, so every
                // query passed in must list its columns that way.
                list.add(new BibleEntity(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3), cursor.getString(4)));
            }
        }
        return list;
    }

    private int queryInt(String sql, String... args) {
        try (Cursor cursor = db.rawQuery(sql, args)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    private String queryString(String sql, String... args) {
        try (Cursor cursor = db.rawQuery(sql, args)) {
            return cursor.moveToFirst() ? cursor.getString(0) : "";
        }
    }
}
