/*
 * Walks the book, chapter and verse picker: selecting a book fills the chapter grid, then
 * selecting a chapter and a verse saves the position through BibleLocator, finishes the screen and
 * appends a row to the select_history table.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.recyclerview.widget.RecyclerView;

import app.history.HistoryDbProvider;

import com.code.bibleproject.R;
import com.code.bibleproject.bible.fragment.ChapterSelectFragment;
import com.code.bibleproject.select_history_db.SelectHistoryDatabase;

import locator.BibleLocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import readstatus.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class BookSelectActivityTest {

    @Test
    public void pickingBookChapterAndVerseMovesTheReaderAndKeepsHistory() {
        BookSelectActivity activity = Robolectric.buildActivity(BookSelectActivity.class).setup().get();
        activity.selectBook(19);
        // Idling the main looper runs work posted by the selection before the chapter grid is
        // read.
        ShadowLooper.idleMainLooper();
        ChapterSelectFragment chapters = (ChapterSelectFragment) activity.fragments.get(1);
        // The count of 3 for book 19 ties this test to the bundled Bible data.
        assertEquals(3, ((RecyclerView) chapters.getView().findViewById(R.id.select_grid)).getAdapter().getItemCount());
        activity.selectChapter(2);
        ShadowLooper.idleMainLooper();
        activity.selectVerse(7);

        AppConfig status = new BibleLocator(activity).load();
        assertEquals(19, status.book);
        assertEquals(2, status.chapter);
        assertEquals(7, status.verse);
        assertTrue(activity.isFinishing());
        // Constructing HistoryDbProvider is relied on to set SelectHistoryDatabase.instance before
        // it is queried; the object itself is not kept.
        new HistoryDbProvider(activity);
        try (Cursor cursor = SelectHistoryDatabase.instance.query("SELECT b, c, v FROM select_history", null)) {
            // moveToLast reads the newest row, the one this pick added.
            assertTrue(cursor.moveToLast());
            assertEquals(19, cursor.getInt(0));
            assertEquals(7, cursor.getInt(2));
        }
    }
}
