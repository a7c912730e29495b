/*
 * Robolectric tests for ResultPageActivity, the page shown after a daily task such as a prayer or
 * the devotion. open() builds the intent, optionally with a date, and waits until either the
 * recommendation cards or the day's-progress popup is up. cardTargets clicks each card's button
 * and collects the short class names of the screens they start. The tests check which week-day
 * icon is lit and which cards appear for each entry point. They also check that the progress popup
 * shows first for today's tasks and that the permission card routes to the overlay settings.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import app.ads.util.CallbackDispatcher;
import app.util.AppHelper;

import calendar.CalendarDate;

import com.code.bibleproject.R;
import com.code.bibleproject.dailycomm.db.DailyCommDatabase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ResultPageActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshDayRecords() {
        // other test classes mark today's tasks in the database the process keeps open
        DailyCommDatabase.instance = null;
    }

    // the Intent the finished task builds: date and IS_MORNING come from the prayer screen
    private ResultPageActivity open(String enterFrom, CalendarDate date) throws InterruptedException {
        Intent intent = new Intent(app, ResultPageActivity.class).putExtra("Key_Enter_From", enterFrom);
        // Without a date, the page is opened with only the entry point and no date or IS_MORNING
        // extras.
        if (date != null) {
            intent.putExtra("YEAR", date.year).putExtra("MONTH", date.month).putExtra("DAY", date.day).putExtra("IS_MORNING", true);
        }
        ResultPageActivity page = Robolectric.buildActivity(ResultPageActivity.class, intent).setup().get();
        // Waits at most 300 rounds of 10 ms until the card container is visible or the progress
        // popup's controller exists, whichever comes first.
        for (int i = 0; i < 300 && page.container.getVisibility() != View.VISIBLE && page.adController == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return page;
    }

    // the screens the recommendation cards open, in their order
    private List<String> cardTargets(ResultPageActivity page) {
        List<String> targets = new ArrayList<>();
        for (int i = 0; i < page.container.getChildCount(); i++) {
            View button = page.container.getChildAt(i).findViewById(R.id.ic_cph_btn);
            // Children without a card button are skipped, so only real cards add a target.
            if (button == null) continue;
            button.performClick();
            Intent next = shadowOf(page).getNextStartedActivity();
            // Keeps only the part after the last dot, such as "ChatActivity".
            targets.add(next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
        return targets;
    }

    @Test
    public void afterAMorningPrayerTheDayIsMarkedAndTheCardsOpenTheOtherTasks() throws Exception {
        // Marks task 2 on the same fixed day that the page is then opened with.
        new CallbackDispatcher(app).markProgress(2026, 2, 11, 2);
        ResultPageActivity page = open("Value_Enter_From_Morning_Night_Prayer", new CalendarDate(2026, 2, 11));

        List<CalendarDate> week = AppHelper.getWeekDates(new CalendarDate(2026, 2, 11));
        for (int i = 0; i < 7; i++) {
            // In that day's week row, only the marked day's icon is visible; the other six are
            // INVISIBLE.
            assertEquals(week.get(i).day == 11 ? View.VISIBLE : View.INVISIBLE, page.icons[i].getVisibility());
        }
        assertEquals(View.VISIBLE, page.container.getVisibility());
        // Six cards in this order; two of them open MainActivity.
        assertEquals(List.of("ChatActivity", "DailyDevotionActivity", "QuizActivity", "MainActivity",
                "MainActivity", "FreePrayerActivity"), cardTargets(page));
    }

    @Test
    public void afterAFreePrayerNoFreePrayerCardShows() throws Exception {
        ResultPageActivity page = open("Value_Enter_From_FREE_Prayer", null);
        // The same cards without the last one: no FreePrayerActivity card after a free prayer.
        assertEquals(List.of("ChatActivity", "DailyDevotionActivity", "QuizActivity", "MainActivity",
                "MainActivity"), cardTargets(page));
    }

    @Test
    public void afterTodaysPrayerOrDevotionTheDaysProgressPopsUpThenTheCardsShow() throws Exception {
        for (String from : List.of("Value_Enter_From_Morning_Night_Prayer", "Value_Enter_From_DAILY_DEVOTION")) {
            ResultPageActivity page = open(from, AppHelper.today());
            assertEquals(View.VISIBLE, page.anchorView.getVisibility());
            // The popup selects index 2 after the devotion and 0 after a prayer.
            assertEquals(from.contains("DEVOTION") ? 2 : 0, page.adController.selectedIndex);
            assertTrue(page.adController.shown);
            // The cards stay hidden while the popup is up.
            assertEquals(View.INVISIBLE, page.container.getVisibility());

            // Closing the popup reveals the cards.
            page.adController.rootView.findViewById(R.id.btn_daily_progress_content_close).performClick();
            assertEquals(View.VISIBLE, page.container.getVisibility());
            // no card for the task just done
            assertEquals(from.contains("DEVOTION")
                    ? List.of("ChatActivity", "QuizActivity", "MainActivity", "MainActivity", "FreePrayerActivity")
                    : List.of("ChatActivity", "DailyDevotionActivity", "QuizActivity", "MainActivity",
                    "MainActivity", "FreePrayerActivity"), cardTargets(page));
        }
    }

    @Test
    public void withoutTheNotificationPermissionTheCardAsksForIt() throws Exception {
        ResultPageActivity page = open("Value_Enter_From_DAILY_DEVOTION", null);
        // Shown here because this test class never grants POST_NOTIFICATIONS.
        assertEquals(View.VISIBLE, page.permissionCard.getVisibility());
        assertEquals(app.getString(R.string.pf_notify_permission_necessary),
                ((TextView) page.findViewById(R.id.rp_card_permission_title)).getText().toString());
        page.permissionCard.performClick();
        // the overlay settings, then the guide that tells which switch to turn on
        assertEquals(".activity.ApplyOverlayGuideActivity", shadowOf(page).getNextStartedActivity().getComponent().getShortClassName());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(page).getNextStartedActivity().getAction());
    }
}
