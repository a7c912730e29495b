/*
 * Robolectric tests of the reading plan screens. The first test walks from the main screen's plans
 * tab through a theme's plan list: it joins a plan, opens its first day, finishes that day and
 * reaches the result screen. The other tests open StartPlanActivity straight from an intent. They
 * check that viewing a plan does not join it, that a locked day in a recycled row does not open,
 * that an unknown plan id finishes the screen, and that progress saved while the screen is stopped
 * redraws the ring on return. The helpers build an activity and drain its looper, take the next
 * started intent while asserting there is one, and lay out the day list so its view holders exist.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import pages.DailyExtraFragment;
import progress.PlanProgress;
import repository.PlanRepository;

@RunWith(RobolectricTestRunner.class)
public class StartPlanActivityTest {

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() runs create, start and resume; idling the looper afterwards runs work the
        // activity posted during those steps.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Fails at once when no activity was started, rather than failing later on a null intent.
        assertTrue(intent != null);
        return intent;
    }

    private static View dayRow(StartPlanActivity start, int position) {
        RecyclerView days = start.findViewById(R.id.start_plan_day_recycler);
        // A RecyclerView creates its view holders only during layout, so it is measured and laid
        // out in a 1080 by 5000 area, tall enough for the rows looked up here.
        days.measure(0, 0);
        days.layout(0, 0, 1080, 5000);
        return days.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void joiningAPlanThenFinishingItsFirstDayShowsTheResult() {
        // the plans tab of the main screen: its first theme row opens that theme's plans
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(3).view.performClick();
        ShadowLooper.idleMainLooper();
        while (shadowOf(main).getNextStartedActivity() != null) ;
        // Index 3 matches the tab clicked above.
        ListView themes = ((DailyExtraFragment) main.fragments.get(3)).themeList;
        themes.getAdapter().getView(0, null, themes).findViewById(R.id.item_row).performClick();
        Intent themeIntent = next(main);
        // The first theme row passes theme id 1 under e_f_m_p_a_t_i_k.
        assertEquals(1, themeIntent.getIntExtra("e_f_m_p_a_t_i_k", 0));
        FindMorePlanActivity theme = open(FindMorePlanActivity.class, themeIntent);
        ListView list = theme.findViewById(R.id.list_view);
        // second plan of theme 1 is plan 3 (days of chapter category 2); its join button
        View row = list.getAdapter().getView(1, null, list);
        row.findViewById(R.id.plan_button).performClick();
        Intent startIntent = next(theme);
        assertEquals(3, startIntent.getIntExtra("e_s_p_a_i_k", 0));

        StartPlanActivity start = open(StartPlanActivity.class, startIntent);
        // Opening the screen from the join button's intent is enough to join plan 3, with no day
        // finished yet.
        assertTrue(PlanProgress.isJoined(3));
        assertEquals(0, PlanRepository.getFinishedDays(3, start));
        dayRow(start, 0).performClick();
        Intent dayIntent = next(start);
        assertEquals(1, dayIntent.getIntExtra("e_d_p_a_d_k", 0));

        DailyPlanActivity day = open(DailyPlanActivity.class, dayIntent);
        // The action button marks the day finished at once, before the result screen is started.
        day.findViewById(R.id.action_button).performClick();
        assertEquals(1, PlanRepository.getFinishedDays(3, day));
        Intent resultIntent = next(day);
        assertEquals(PlanResultActivity.class.getName(), resultIntent.getComponent().getClassName());

        PlanResultActivity result = open(PlanResultActivity.class, resultIntent);
        // One finished day of plan 3 reads as 33%, the same value the last test expects from the
        // progress ring.
        assertEquals("33%", ((TextView) result.findViewById(R.id.progress_in_percent)).getText().toString());
        // the result's button opens day 2
        result.findViewById(R.id.action_finish_plan).performClick();
        assertEquals(2, next(result).getIntExtra("e_d_p_a_d_k", 0));
    }

    @Test
    public void openingAPlanCardWithoutItsJoinButtonDoesNotJoinIt() {
        // Opened as a card from the plans fragment rather than from a join button.
        Intent card = new Intent(RuntimeEnvironment.getApplication(), StartPlanActivity.class)
                .putExtra("e_s_p_a_i_k", 2).putExtra("Key_Enter_From", "Value_Enter_From_Plan_Fragment");
        StartPlanActivity start = open(StartPlanActivity.class, card);
        // The title is compared with the repository's plan 2, which shows that the screen loaded
        // that plan.
        assertEquals(PlanRepository.getPlan(2).getTitle(), start.titleText.getText().toString());
        assertFalse(PlanProgress.isJoined(2));
    }

    @Test
    public void aLockedDayShownInARecycledRowDoesNotOpen() {
        Intent card = new Intent(RuntimeEnvironment.getApplication(), StartPlanActivity.class)
                .putExtra("e_s_p_a_i_k", 1).putExtra("Key_Enter_From", "Value_Enter_From_Plan_Fragment");
        StartPlanActivity start = open(StartPlanActivity.class, card);
        RecyclerView days = start.findViewById(R.id.start_plan_day_recycler);
        // one row tall and with no row cache, so a row scrolled off is rebound to the next day (as in a long plan)
        days.setItemViewCacheSize(0);
        int exactly = View.MeasureSpec.EXACTLY;
        // Exactly 100 px tall; scrollBy with a distance far beyond the content stops at the end,
        // which leaves position 2, the last day, in view.
        days.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(100, exactly));
        days.layout(0, 0, 1080, 100);
        View firstDay = days.findViewHolderForAdapterPosition(0).itemView;
        days.scrollBy(0, 100000);

        // day 3 is locked (today is day 1), though shown in the row that day 1 had
        View lastDay = days.findViewHolderForAdapterPosition(2).itemView;
        // The same view object that showed day 1 now shows day 3, so any click or lock state left
        // over from day 1 would show up here.
        assertSame(firstDay, lastDay);
        lastDay.performClick();
        assertNull(shadowOf(start).getNextStartedActivity());
        // The lock icon must be visible after the rebind, even though this view last held the open
        // day 1.
        assertEquals(View.VISIBLE, lastDay.findViewById(R.id.collection_plan_start_icon).getVisibility());
    }

    @Test
    public void aPlanNoLongerInTheListClosesItsScreen() {
        // 9999 is used as an id with no plan; the screen must finish itself during setup.
        Intent stale = new Intent(RuntimeEnvironment.getApplication(), StartPlanActivity.class).putExtra("e_s_p_a_i_k", 9999);
        assertTrue(open(StartPlanActivity.class, stale).isFinishing());
    }

    @Test
    public void aDayFinishedElsewhereRedrawsTheProgressRingOnReturn() {
        Application app = RuntimeEnvironment.getApplication();
        // This save and the one while stopped differ only in the fourth argument, 0 then 1, and
        // after resume the ring is expected at 33.
        PlanProgress.save(app, 3, true, 0, System.currentTimeMillis());
        ActivityController<StartPlanActivity> controller = Robolectric.buildActivity(StartPlanActivity.class,
                new Intent(app, StartPlanActivity.class).putExtra("e_s_p_a_i_k", 3)).setup();
        StartPlanActivity start = controller.get();
        // Pause and stop put the screen in the background, as when a day is finished on another
        // screen.
        controller.pause().stop();
        PlanProgress.save(app, 3, true, 1, System.currentTimeMillis());
        // Clears the invalidation flag so the later check sees only a redraw requested on return.
        shadowOf(start.progressBar).clearWasInvalidated();

        // Replays the return to the screen; the ring must read progress again and invalidate
        // itself during one of these callbacks.
        controller.restart().start().resume();
        assertEquals(33, start.progressBar.progress);
        assertTrue(shadowOf(start.progressBar).wasInvalidated());
    }
}
