/*
 * Checks the statistics pages of the psychological tests, reached through the test list's
 * statistic icon. One stored record of test 2 shows on the day, week and month pages. The day page
 * shows the record's score of 88, while the week and month pages show the count 1.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.R;
import com.code.bibleproject.psychologic.data.MgrPsychoTestData;
import com.code.bibleproject.psychologic.db.PsychoTestData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // a screen tall enough for each page's list to show its rows
public class PsychologicalStatisticActivityTest {

    /** The score or count shown for the given test on a page (0 day, 1 week, 2 month). */
    private static String shown(PsychologicalStatisticActivity activity, int page, int testId) {
        // fragments holds the day, week and month pages in that order; each has its own list whose
        // row index matches the test id.
        RecyclerView list = ((Fragment) activity.fragments.get(page)).requireView().findViewById(R.id.psycho_statistics_rv);
        list.scrollToPosition(testId);
        // Idles so the scroll binds the row before it is read.
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(testId);
        return ((TextView) holder.itemView.findViewById(R.id.item_score)).getText().toString();
    }

    @Test
    public void dayWeekAndMonthPagesShowTheRecords() throws Exception {
        PsychoTestData record = new PsychoTestData();
        record.setTypeId(2);
        record.setScore(88);
        // One second in the past keeps the record inside the current day, week and month.
        record.setTime(System.currentTimeMillis() - 1000);
        MgrPsychoTestData.repository.insert(record);

        PsychologicalTestActivity list = Robolectric.buildActivity(PsychologicalTestActivity.class).setup().get();
        list.findViewById(R.id.statistic_icon).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        // Built from the icon's intent as the user would reach it; the looper idle after it lets
        // the pages load their rows.
        PsychologicalStatisticActivity statistics = Robolectric.buildActivity(PsychologicalStatisticActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals("88", shown(statistics, 0, 2));
        assertEquals("1", shown(statistics, 1, 2));
        assertEquals("1", shown(statistics, 2, 2));
    }
}
