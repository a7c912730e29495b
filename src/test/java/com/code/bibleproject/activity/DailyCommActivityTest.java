/*
 * Seeds two task records for the current month through CallbackDispatcher, opens DailyCommActivity
 * as from Today, and checks that the header icons follow the selected day. Today is shown first.
 * Picking another day's calendar cell switches the header to that day. The devotion row then
 * starts DailyDevotionActivity for the picked day. The date comes from the real clock, so month is
 * made 1-based to match what markProgress and the Intent extras use.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.code.bibleproject.R;
import com.code.bibleproject.dailycomm.db.DailyCommDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

import app.ads.util.CallbackDispatcher;
import calendar.CalendarFragment;

@RunWith(RobolectricTestRunner.class)
public class DailyCommActivityTest {

    @Test
    public void theCalendarShowsEachDaysTasksAndOpensThePickedDaysDevotion() {
        Application app = RuntimeEnvironment.getApplication();
        DailyCommDatabase.instance = null; // the day rows of this test's app only
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR), month = now.get(Calendar.MONTH) + 1, today = now.get(Calendar.DATE);
        // other is a second day that exists in every month and never equals today: 1, or 2 when
        // today is the 1st. For example, today 15 gives 1 and today 1 gives 2.
        int other = today == 1 ? 2 : 1;
        // morning prayer done today, the devotion on another day of this month
        new CallbackDispatcher(app).markProgress(year, month, today, 2);
        // Both writes must be stored before the activity is built, so its first load already sees
        // them.
        new CallbackDispatcher(app).markProgress(year, month, other, 4);

        Intent intent = new Intent(app, DailyCommActivity.class).putExtra("Key_Enter_From", "Value_Enter_From_Today");
        DailyCommActivity comm = Robolectric.buildActivity(DailyCommActivity.class, intent).setup().get();
        // Idling the main looper runs posted work so the icons reflect the stored rows before they
        // are checked.
        ShadowLooper.idleMainLooper();
        // Today only has the task marked with 2, so slot 1 shows done while slot 3 still shows
        // pending.
        assertEquals(View.VISIBLE, comm.findViewById(R.id.iv_done1).getVisibility());
        assertEquals(View.VISIBLE, comm.findViewById(R.id.iv_pending3).getVisibility());

        // the other day's cell on this month's page is marked; picking it shows that day's tasks
        CalendarFragment page = (CalendarFragment) comm.calendarView.fragments.get(comm.calendarView.currentIndex);
        GridView grid = page.getView().findViewById(R.id.calendar_grid);
        // Day cells follow page.offset leading slots, so day d sits at position offset + d - 1;
        // with offset 3, day 1 is position 3. The cell is built through the adapter, and its click
        // must still select the day.
        View cell = page.adapter.getView(page.offset + other - 1, null, grid);
        assertEquals(View.VISIBLE, cell.findViewById(R.id.iv_day_done).getVisibility());
        cell.performClick();
        // After the pick the header follows the selected day, not today: slot 1 is hidden and slot
        // 3 shows done.
        assertEquals(View.INVISIBLE, comm.findViewById(R.id.iv_done1).getVisibility());
        assertEquals(View.VISIBLE, comm.findViewById(R.id.iv_done3).getVisibility());

        comm.findViewById(R.id.ly_devotion).performClick();
        Intent devotion = shadowOf(comm).getNextStartedActivity();
        assertEquals(DailyDevotionActivity.class.getName(), devotion.getComponent().getClassName());
        // The devotion Intent carries the picked day with the same 1-based month.
        assertEquals(month, devotion.getIntExtra("DATE_MONTH", 0));
        assertEquals(other, devotion.getIntExtra("DATE_DAY", 0));
    }
}
