/*
 * Robolectric tests for the screen that lists past book picks. Before each test the shared history
 * database singleton is cleared, two picks are inserted through HistoryDbProvider, and only then
 * is the activity created, so its list loads both. One test checks that the newer pick is listed
 * first and that tapping it starts the main screen and stores the book in the read-status
 * preferences. The other checks that edit mode lets rows be marked and deleted.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.history.HistoryDbProvider;

import com.code.bibleproject.R;
import com.code.bibleproject.select_history_db.SelectHistoryDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelectHistoryActivityTest {
    final Context app = RuntimeEnvironment.getApplication();
    SelectHistoryActivity history;

    // two picks of the book picker (BookSelectActivity keeps them), then its history button
    @Before
    public void open() {
        // Cleared before any insert so the singleton is opened again for this test's application
        // rather than kept from an earlier test in the same JVM.
        SelectHistoryDatabase.instance = null;
        HistoryDbProvider picks = new HistoryDbProvider(app);
        picks.insert(1, "Genesis", 1, 1, 3, "And God said, Let there be light");
        picks.insert(1, "John", 43, 3, 16, "For God so loved the world");
        history = Robolectric.buildActivity(SelectHistoryActivity.class, new Intent(app, SelectHistoryActivity.class)).setup().get();
    }

    View row(int position) {
        // Asks the adapter for a fresh row with no convertView, so the row is bound but never
        // attached to the list; clicks on it still run the row's own listener.
        return history.historyList.getAdapter().getView(position, null, history.historyList);
    }

    @Test
    public void theNewestPickIsOnTopAndOpensTheReader() {
        assertEquals(2, history.historyList.getAdapter().getCount());
        View newest = row(0);
        assertEquals("John 3:16", ((TextView) newest.findViewById(R.id.history_ref)).getText().toString());
        newest.performClick();
        Intent reader = shadowOf(history).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(1, reader.getIntExtra("MAIN_ACTIVITY_VIEWPAGER_POSITION", -1));
        // 43 is the book number given with the John pick, so the tap must write that pick's book
        // into Key_Read_Status before the main screen starts.
        assertEquals(43, app.getSharedPreferences("Key_Read_Status", Context.MODE_PRIVATE).getInt("BOOK", 0));
        assertTrue(history.isFinishing());
    }

    @Test
    public void deleteModeRemovesTheRows() {
        history.editButton.performClick();
        assertEquals(View.VISIBLE, history.deleteButton.getVisibility());
        // In edit mode a tap on the second row, the older Genesis pick, already removes it from
        // the table: the count drops from 2 to 1 before the delete button is pressed.
        row(1).performClick();
        assertEquals(1, countRows());
        // The delete button removes the remaining row and leaves edit mode, hiding itself again.
        history.deleteButton.performClick();
        assertEquals(0, countRows());
        assertEquals(View.GONE, history.deleteButton.getVisibility());
    }

    static int countRows() {
        // Queries the activity's own singleton, reopened after setup cleared it;
        // try-with-resources closes the cursor, and moveToFirst is needed because COUNT(*) returns
        // its single row before the first position.
        try (android.database.Cursor c = SelectHistoryDatabase.instance.query("SELECT COUNT(*) FROM select_history", null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }
}
