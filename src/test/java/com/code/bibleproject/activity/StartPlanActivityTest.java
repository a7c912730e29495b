package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import progress.PlanProgress;
import repository.PlanRepository;

@RunWith(RobolectricTestRunner.class)
public class StartPlanActivityTest {

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertTrue(intent != null);
        return intent;
    }

    private static View dayRow(StartPlanActivity start, int position) {
        RecyclerView days = start.findViewById(R.id.start_plan_day_recycler);
        days.measure(0, 0);
        days.layout(0, 0, 1080, 5000);
        return days.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void joiningAPlanThenFinishingItsFirstDayShowsTheResult() {
        // the theme row of the plans page opens FindMorePlanActivity with the theme index
        Intent themeIntent = new Intent(RuntimeEnvironment.getApplication(), FindMorePlanActivity.class)
                .putExtra("e_f_m_p_a_t_i_k", 1);
        FindMorePlanActivity theme = open(FindMorePlanActivity.class, themeIntent);
        ListView list = theme.findViewById(R.id.list_view);
        // second plan of theme 1 is plan 3 (days of chapter category 2); its join button
        View row = list.getAdapter().getView(1, null, list);
        row.findViewById(R.id.plan_button).performClick();
        Intent startIntent = next(theme);
        assertEquals(3, startIntent.getIntExtra("e_s_p_a_i_k", 0));

        StartPlanActivity start = open(StartPlanActivity.class, startIntent);
        assertTrue(PlanProgress.isJoined(3));
        assertEquals(0, PlanRepository.getFinishedDays(3, start));
        dayRow(start, 0).performClick();
        Intent dayIntent = next(start);
        assertEquals(1, dayIntent.getIntExtra("e_d_p_a_d_k", 0));

        DailyPlanActivity day = open(DailyPlanActivity.class, dayIntent);
        day.findViewById(R.id.action_button).performClick();
        assertEquals(1, PlanRepository.getFinishedDays(3, day));
        Intent resultIntent = next(day);
        assertEquals(PlanResultActivity.class.getName(), resultIntent.getComponent().getClassName());

        PlanResultActivity result = open(PlanResultActivity.class, resultIntent);
        assertEquals("33%", ((TextView) result.findViewById(R.id.progress_in_percent)).getText().toString());
        // the result's button opens day 2
        result.findViewById(R.id.action_finish_plan).performClick();
        assertEquals(2, next(result).getIntExtra("e_d_p_a_d_k", 0));
    }

    @Test
    public void aDayAfterTheNextUnreadOneIsNotCounted() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DailyPlanActivity.class)
                .putExtra("e_d_p_a_i_k", 2).putExtra("e_d_p_a_d_k", 2);
        DailyPlanActivity day = open(DailyPlanActivity.class, intent);
        day.findViewById(R.id.action_button).performClick();
        assertEquals(0, PlanRepository.getFinishedDays(2, day));
        assertEquals(day.getString(R.string.plan_is_not_finished), ShadowToast.getTextOfLatestToast());
        assertFalse(day.isFinishing());
    }
}
