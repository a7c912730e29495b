/*
 * Checks the Today page against the tasks marked for today through
 * CallbackDispatcher.markProgress. It covers the progress bar and checks, the task icons, where
 * the prayer card leads and the notification permission prompt. The DailyCommDatabase singleton is
 * cleared before and after each test, so rows never carry over from another test. todayWith marks
 * the tasks first, then builds MainActivity and idles the looper so the page has read them.
 */
package app.home.daily;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import app.ads.util.CallbackDispatcher;
import app.util.AppHelper;
import calendar.CalendarDate;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.FreePrayerActivity;
import com.code.bibleproject.activity.MainActivity;
import com.code.bibleproject.activity.NotifyPermissionActivity;
import com.code.bibleproject.dailycomm.db.DailyCommDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DailyTodayFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void freshDays() {
        DailyCommDatabase.instance = null; // the day rows of this test's app only
    }

    // marks tasks of today as their screens do, then opens Main on its first page (Today)
    private DailyTodayFragment todayWith(int... tasks) {
        // The tasks are written under AppHelper's idea of today, the same date the page reads, so
        // a clock check can't split them.
        CalendarDate today = AppHelper.today();
        for (int task : tasks) {
            new CallbackDispatcher(app).markProgress(today.year, today.month, today.day, task);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return (DailyTodayFragment) main.fragments.get(0);
    }

    @Test
    public void theProgressAndChecksFollowTodaysTasks() {
        DailyTodayFragment today = todayWith(5, 6); // chapter read, quiz done

        // Two marked tasks give 40, so each one is worth 20.
        assertEquals(40, today.progressBar.getProgress());
        assertEquals(View.INVISIBLE, today.check2.getVisibility());
        assertEquals(View.INVISIBLE, today.check3.getVisibility());
        assertEquals(View.VISIBLE, today.check4.getVisibility());
        // completedCount counts both marked tasks.
        assertEquals(2, today.completedCount);
    }

    @Test
    public void theIconsPastTheDoneTasksShowAsPending() {
        DailyTodayFragment today = todayWith(5); // chapter read

        // With only task 5 marked, the first icon shows done and the later ones must show pending.
        assertEquals(R.drawable.task_done_icon, iconOf(today.imgProgress1));
        assertEquals(R.drawable.task_pending_icon, iconOf(today.imgProgress2));
        assertEquals(R.drawable.task_pending_icon, iconOf(today.imgProgress4));
    }

    private static int iconOf(ImageView icon) {
        // Returns 0 when the view has no drawable. Otherwise it returns the resource id
        // Robolectric recorded when the drawable was created.
        return icon.getDrawable() == null ? 0 : shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void onceTheSlotsPrayerIsDoneThePrayerCardOpensFreePrayer() {
        // Marks the current slot's prayer, task 2 in the morning and 3 otherwise, so the card is
        // done at any hour. The empty loop then drains the activities started during startup, so
        // the next one read comes from the card.
        DailyTodayFragment today = todayWith(AppHelper.isMorningNow() ? 2 : 3);
        while (shadowOf(app).getNextStartedActivity() != null) ;
        today.prayerCard.performClick();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(FreePrayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Value_Enter_From_Today", next.getStringExtra("Key_Enter_From"));
    }

    @Test
    public void withNotificationsOffADoneTaskAsksForThePermission() {
        // Notifications are denied before anything else runs, so marking task 4 must lead to the
        // permission screen.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        todayWith(4);

        boolean asked = false;
        // Startup may launch other screens first, so every started activity is checked, not just
        // the first.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            asked |= NotifyPermissionActivity.class.getName().equals(i.getComponent().getClassName());
        }
        assertEquals(true, asked);
    }
}
