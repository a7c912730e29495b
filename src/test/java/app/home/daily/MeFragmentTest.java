/*
 * Checks the Me tab. Today's cell in the week strip must show today's progress. Day labels must
 * follow a Monday-first week. A joined plan must not count as study time. The rate row must share
 * a link that carries a referrer. openMe builds Main, taps tab 4, idles and drains the activities
 * started so far, so each test sees only its own. The daily progress singleton is cleared around
 * each test.
 */
package app.home.daily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.ads.util.CallbackDispatcher;
import app.util.AppHelper;
import calendar.CalendarDate;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.MainActivity;
import com.code.bibleproject.dailycomm.db.DailyCommDatabase;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.Locale;

import progress.PlanProgress;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void freshDays() {
        DailyCommDatabase.instance = null; // the day rows of this test's app only
    }

    // Main, then the Me tab as the user taps it
    private MeFragment openMe() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(4).view.performClick();
        ShadowLooper.idleMainLooper();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        return (MeFragment) main.fragments.get(4);
    }

    @Test
    public void theWeekShowsTodaysProgress() {
        CalendarDate today = AppHelper.today();
        // Two tasks are marked under AppHelper's date, so the cell for today must show their
        // combined progress.
        new CallbackDispatcher(app).markProgress(today.year, today.month, today.day, 2);
        new CallbackDispatcher(app).markProgress(today.year, today.month, today.day, 4);
        MeFragment me = openMe();

        Calendar c = Calendar.getInstance();
        // Counts days from the locale's first weekday. For a Wednesday (4) with Sunday first (1)
        // this gives (4 - 1 + 7) % 7 = 3. Adding 7 keeps the result non-negative, so a Sunday (1)
        // with Monday first (2) gives 6.
        int cell = (c.get(Calendar.DAY_OF_WEEK) - c.getFirstDayOfWeek() + 7) % 7;
        assertEquals(View.VISIBLE, me.dayProgresses[cell].getVisibility());
        // Two tasks give 40, the same 20 per task as on the Today page.
        assertEquals(40, me.dayProgresses[cell].progress);
    }

    @Test
    public void onAMondayFirstWeekTodaysCellIsLabelledWithTodaysName() {
        // The UK locale starts the week on Monday, so the page and the Calendar below both put
        // Monday in cell 0.
        Locale.setDefault(Locale.UK);
        MeFragment me = openMe();

        Calendar c = Calendar.getInstance();
        // Sunday (1) + 5 gives 6, Monday (2) + 5 gives 7 % 7 = 0, and Saturday (7) + 5 gives 12 %
        // 7 = 5.
        int cell = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7; // Monday is cell 0
        int[] names = {R.string.me_day_sun, R.string.me_day_mon, R.string.me_day_tue, R.string.me_day_wed,
                R.string.me_day_thu, R.string.me_day_fri, R.string.me_day_sat};
        TextView label = me.dayViews[cell].findViewById(R.id.me_day_text);
        // Calendar numbers Sunday as 1, so the names array is indexed with DAY_OF_WEEK - 1.
        assertEquals(app.getString(names[c.get(Calendar.DAY_OF_WEEK) - 1]), label.getText().toString());
    }

    @Test
    public void aJoinedPlanAndTheAppsOwnValuesAreNotCountedAsStudyTime() {
        // The plan progress is saved before Main is built, yet the hours must still read as the
        // zero-time string.
        PlanProgress.save(app, 3, true, 2, System.currentTimeMillis());
        MeFragment me = openMe();

        assertEquals(app.getString(R.string.time_zero), me.hoursText.getText().toString());
    }

    @Test
    public void shareSendsThePlayLinkWithTheReferrer() {
        MeFragment me = openMe();
        // neighbouring rows stand apart, each its own shape
        assertTrue(me.getView().findViewById(R.id.me_rate_item).getTop() > me.getView().findViewById(R.id.me_favorite_item).getBottom());
        me.getView().findViewById(R.id.me_rate_item).performClick();

        // The rate row starts a chooser, not the send intent directly, and the SEND intent travels
        // inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The referrer's = and & are percent-encoded as %3D and %26, so the whole referrer stays
        // one query parameter of the shared address.
        assertEquals("https://play.google.com/store/apps/details?id=com.code.bibleproject"
                + "&referrer=utm_source%3Dmain%26utm_medium%3Dme_share", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
