/*
 * Checks PlanResultActivity at the end of a plan. Given the intent values 2, 3 and 3, it shows
 * full progress, and its finish button returns to MainActivity on a set pager page.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.code.bibleproject.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlanResultActivityTest {

    @Test
    public void theLastDayCompletesThePlanAndLeadsBackToThePlans() {
        // as DailyPlanActivity.openResult sends it after day 3 of 3
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlanResultActivity.class)
                .putExtra("e_p_r_a_i_k", 2).putExtra("e_p_r_a_f_d_k", 3).putExtra("e_p_r_a_t_d_k", 3);
        // 3 finished days of 3 total gives 3 / 3 = 100%, shown as the text "100%".
        PlanResultActivity result = Robolectric.buildActivity(PlanResultActivity.class, intent).setup().get();
        assertEquals("100%", ((TextView) result.findViewById(R.id.progress_in_percent)).getText().toString());
        assertEquals(result.getString(R.string.complete_plan, 3),
                ((TextView) result.findViewById(R.id.finished_days)).getText().toString());

        result.findViewById(R.id.action_finish_plan).performClick();
        Intent next = shadowOf(result).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The -1 default makes a missing extra fail; 3 is the main pager page the finish button
        // asks for.
        assertEquals(3, next.getIntExtra("MAIN_ACTIVITY_VIEWPAGER_POSITION", -1));
    }
}
