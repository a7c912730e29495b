/*
 * Walks one prayer through MyPrayersActivity twice. It is first opened from Today to pick a mood
 * and save new text, then reopened from MyPrayersCollectionActivity through the saved row to edit
 * it. Both runs share one MyPrayersDatabase, so the second activity's repository sees the row the
 * first one wrote. The second test checks that an id with no row opens as a new, empty prayer.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.applovin.MyPrayer;

import com.code.bibleproject.R;
import com.code.bibleproject.my_prayer.db.MyPrayersDatabase;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyPrayersActivityTest {
    /**
     * The Robolectric application, used to address the intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aMoodAndPrayerFromTodayAreSavedThenEditedFromTheCollection() {
        MyPrayersDatabase.instance = null; // a database of this test's own app data
        Intent today = new Intent(app, MyPrayersActivity.class).putExtra("Key_Enter_From", "Value_Enter_From_Today");
        MyPrayersActivity activity = Robolectric.buildActivity(MyPrayersActivity.class, today).setup().get();
        // Entering from Today shows the mood panel before the prayer input.
        assertEquals(View.VISIBLE, activity.moodPanel.getVisibility());
        // The third mood button maps to index 2, which is why moodViews[2] is read and moodId 2 is
        // expected later.
        activity.findViewById(R.id.mood_button_3).performClick();
        // the picked mood's blue word stands on white
        assertEquals(Color.WHITE, ((GradientDrawable) activity.moodViews[2].getBackground()).getColor().getDefaultColor());
        activity.findViewById(R.id.prev_mood_button).performClick();
        assertEquals(View.INVISIBLE, activity.moodPanel.getVisibility());
        ((EditText) activity.findViewById(R.id.prayer_input)).setText("Keep my family safe");
        // Saving a new prayer writes one row and then hands over to FreePrayerActivity, as the
        // intent asserts check.
        activity.findViewById(R.id.done_button).performClick();

        List<MyPrayer> rows = activity.prayerRepository.getAllPrayers();
        assertEquals(1, rows.size());
        assertEquals("Keep my family safe", rows.get(0).prayer);
        assertEquals(2, rows.get(0).moodId);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FreePrayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Value_Enter_From_My_Prayer", next.getStringExtra("Key_Enter_From"));

        // Me -> my prayers: tapping the row opens it for editing
        MyPrayersCollectionActivity list = Robolectric.buildActivity(MyPrayersCollectionActivity.class).setup().get();
        RecyclerView recycler = list.findViewById(R.id.prayers_recycler_view);
        // Clicking the first row's item view produces the intent that the next MyPrayersActivity
        // build consumes.
        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        MyPrayersActivity edit = Robolectric.buildActivity(MyPrayersActivity.class, open).setup().get();
        // Opened for editing, the mood panel stays hidden and the input is filled from the stored
        // row.
        assertEquals(View.INVISIBLE, edit.moodPanel.getVisibility());
        EditText input = edit.findViewById(R.id.prayer_input);
        assertEquals("Keep my family safe", input.getText().toString());
        input.setText("Keep my friends safe");
        edit.findViewById(R.id.done_button).performClick();

        // Still one row after the edit: the save updated the existing prayer and kept its moodId
        // of 2. The activity finishes instead of opening another screen.
        rows = edit.prayerRepository.getAllPrayers();
        assertEquals(1, rows.size());
        assertEquals("Keep my friends safe", rows.get(0).prayer);
        assertEquals(2, rows.get(0).moodId);
        assertTrue(edit.isFinishing());
    }

    @Test
    public void aPrayerDeletedBeforeItOpensGivesAnEmptyPrayerToSave() {
        MyPrayersDatabase.instance = null;
        // Id 41 names no row in the freshly reset database, so the activity starts with empty
        // text; saving still writes the typed prayer.
        Intent stale = new Intent(app, MyPrayersActivity.class).putExtra("MY_PRAYER_ENTITY_ID", 41);
        MyPrayersActivity edit = Robolectric.buildActivity(MyPrayersActivity.class, stale).setup().get();
        EditText input = edit.findViewById(R.id.prayer_input);
        assertEquals("", input.getText().toString());
        input.setText("Give me peace");
        edit.findViewById(R.id.done_button).performClick();
        List<MyPrayer> rows = edit.prayerRepository.getAllPrayers();
        assertEquals("Give me peace", rows.get(0).prayer);
    }
}
