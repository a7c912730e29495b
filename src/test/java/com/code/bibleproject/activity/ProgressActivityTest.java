/*
 * Checks the reading progress screen. Chapters recorded through ProgressDao are grouped per book
 * into completed and in-progress lists. Tapping an unfinished book stores its first unread chapter
 * before opening the reader.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.code.bibleproject.R;
import com.code.bibleproject.read_complete_db.ReadCompleteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import progress.ReadingRecord;

import reading.ProgressDao;

@RunWith(RobolectricTestRunner.class)
public class ProgressActivityTest {
    final Context app = RuntimeEnvironment.getApplication();

    /**
     * Clears the ReadCompleteDatabase singleton before and after each test so records never carry
     * over between tests.
     */
    @Before
    @After
    public void freshReadRecords() {
        ReadCompleteDatabase.instance = null;
    }

    /**
     * Inserts one ReadingRecord per chapter, all with version 1, through a new ProgressDao each
     * time.
     */
    void read(int book, int... chapters) {
        for (int chapter : chapters) {
            ReadingRecord record = new ReadingRecord();
            record.version = 1;
            record.book = book;
            record.chapter = chapter;
            new ProgressDao(app).insert(record);
        }
    }

    @Test
    public void booksReadAreSplitAndAnUnfinishedOneOpensAtItsFirstUnreadChapter() {
        // Book 43 gets chapters 1 and 3, leaving 2 unread; book 19 gets 1 to 3 and is the one
        // completed item.
        read(43, 1, 3);
        read(19, 1, 2, 3);
        ProgressActivity progress = Robolectric.buildActivity(ProgressActivity.class, new Intent(app, ProgressActivity.class)).setup().get();
        assertEquals(1, progress.completedItems.size());
        assertEquals(View.VISIBLE, progress.dividerView.getVisibility());
        // A RecyclerView creates view holders only after measure and layout, so it is sized by
        // hand before reading row 0.
        progress.inProgressRecycler.measure(0, 0);
        progress.inProgressRecycler.layout(0, 0, 1000, 1000);
        View john = progress.inProgressRecycler.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("2/3", ((TextView) john.findViewById(R.id.tv_progress_count)).getText().toString());

        john.performClick();
        Intent reader = shadowOf(progress).getNextStartedActivity();
        assertEquals("Value_Enter_From_Me_Progress", reader.getStringExtra("BIBLE_FROM"));
        // The first unread chapter of book 43 is 2, which the tap writes to the Key_Read_Status
        // preferences.
        assertEquals(2, app.getSharedPreferences("Key_Read_Status", Context.MODE_PRIVATE).getInt("CHAPTER", 0));
    }
}
