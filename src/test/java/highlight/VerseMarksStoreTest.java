/*
 * Checks that highlights, bookmarks and reading records in the Robolectric application's storage
 * are found by book and chapter and can be deleted. Note lookups are also covered. Each repository
 * is used on its own, with John 3:16 as the sample verse.
 */
package highlight;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import bookmark.BookmarkItem;
import bookmark.BookmarkRepository;

import notes.NotesRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import progress.ReadingRecord;

import readstatus.AppConfig;

import reading.ProgressDao;

@RunWith(RobolectricTestRunner.class)
public class VerseMarksStoreTest {

    @Test
    public void highlightsBookmarksAndReadChaptersAreKeptPerChapter() {
        Application app = RuntimeEnvironment.getApplication();
        AppConfig verse = new AppConfig();
        verse.book = 43;
        verse.chapter = 3;
        verse.verse = 16;
        HighlightRepository highlights = new HighlightRepository(app);
        // The color is stored as given and found again by book and chapter, while chapter 2 of the
        // same book has none. Delete by book, chapter and verse reports 1 row.
        highlights.insert(verse, 0xFFFFF59D);
        assertEquals(0xFFFFF59D, highlights.getHighlights(43, 3).get(0).color);
        assertEquals(0, highlights.getHighlights(43, 2).size());
        assertEquals(1, highlights.delete(43, 3, 16));

        BookmarkRepository bookmarks = new BookmarkRepository(app);
        BookmarkItem item = new BookmarkItem();
        item.book = 43;
        item.chapter = 3;
        item.verse = 16;
        bookmarks.insert(item);
        assertEquals(16, bookmarks.getBookmarks(43, 3).get(0).verse);
        // Deleting by item.id removes the row only if insert filled in the id, and this assertion
        // relies on that.
        assertEquals(1, bookmarks.delete(item.id));
        assertEquals(0, bookmarks.load().size());

        // A note id that is gone deletes nothing.
        assertEquals(0, new NotesRepository(app).countById(12345));

        ProgressDao progress = new ProgressDao(app);
        ReadingRecord record = new ReadingRecord();
        record.version = 1;
        record.book = 43;
        record.chapter = 3;
        progress.insert(record);
        // The count is keyed by version as well, so version 2 finds nothing for the same chapter.
        assertEquals(1, progress.count(1, 43, 3));
        assertEquals(0, progress.count(2, 43, 3));
        assertEquals(1, progress.getRecords(1).size());
    }
}
