package com.code.bibleproject.bible.DB;

/**
 * Totals a complete Bible database must have; a downloaded database is valid only when its
 * counts equal these. They match the database shipped in assets (bible/bible_data_*.db).
 */
public class BibleConst {
    public static final Integer BIBLE_BOOK_COUNT = 66;
    public static final Integer BIBLE_VERSE_COUNT = 218;
}
