/*
 * Copies the English Bible database shipped in assets into the cache directory, since
 * SQLiteDatabase opens a file path and not an asset stream. BibleDao is then checked against known
 * counts, names, verses and search hits.
 */
package com.code.bibleproject.bible.DB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

@RunWith(RobolectricTestRunner.class)
public class BibleDaoTest {

    @Test
    public void theShippedBibleHasItsBooksChaptersVersesAndSearch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), "bible_data_en.db");
        try (InputStream in = app.getAssets().open("bible/bible_data_en.db")) {
            // REPLACE_EXISTING overwrites a copy left by an earlier run instead of throwing
            // FileAlreadyExistsException.
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        BibleDao dao = new BibleDao(SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY));

        assertEquals(BibleConst.BIBLE_BOOK_COUNT.intValue(), dao.getBookCount());
        assertEquals(BibleConst.BIBLE_VERSE_COUNT.intValue(), dao.getVerseTotalCount());
        // getAllBookNames is zero-based, so index 42 is book 43, the number the following calls
        // use for John.
        assertEquals("John", dao.getAllBookNames().get(42));
        assertEquals(3, dao.getChapterCount(43));
        // getBookAndChapter returns one entry per verse, and this copy's John 3 has 36.
        assertEquals(36, dao.getBookAndChapter(43, 3).size());
        assertTrue(dao.getVerseValue(43, 3, 16).startsWith("For God so loved the world"));
        // A verse that does not exist yields 0; John 4 lies past the three chapters asserted
        // above.
        assertEquals(0, dao.getVerseExist(43, 4, 1));
        // Genesis 1:1, John 1:1, 1:2, 2:10 and 2:11
        assertEquals(5, dao.bibleSearch("beginning").size());
    }
}
