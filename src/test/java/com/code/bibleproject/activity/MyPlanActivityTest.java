/*
 * Drives the plan flow end to end under Robolectric: a plan is joined through ShowAllPlansActivity
 * and StartPlanActivity, then found and removed on MyPlanActivity. Each step passes the intent
 * captured from one activity into the next build. PlanProgress is the shared state the asserts
 * read between screens.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.code.bibleproject.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import progress.PlanProgress;
import repository.PlanRepository;

@RunWith(RobolectricTestRunner.class)
public class MyPlanActivityTest {

    @Test
    public void aPlanJoinedFromAllPlansIsListedAndCanBeLeft() {
        // the plans page's "all plans" button
        Intent all = new Intent(RuntimeEnvironment.getApplication(), ShowAllPlansActivity.class)
                .putExtra("Key_Enter_From", "Value_Enter_From_Plan_Fragment");
        // setup() runs create, start and resume, so the list adapter is filled before its rows are
        // read.
        ShowAllPlansActivity allPlans = Robolectric.buildActivity(ShowAllPlansActivity.class, all).setup().get();
        ListView list = allPlans.findViewById(R.id.show_all_plans_view_2);
        // Row 1 is built straight from the adapter with no parent layout; clicking its button is
        // what queues the start intent.
        View row = list.getAdapter().getView(1, null, list);
        row.findViewById(R.id.item_click_button).performClick();
        Intent start = shadowOf(allPlans).getNextStartedActivity();
        assertTrue(allPlans.isFinishing());
        // Building StartPlanActivity with the captured intent is the step that joins the plan; the
        // id read next comes from that same intent.
        Robolectric.buildActivity(StartPlanActivity.class, start).setup();
        int planId = start.getIntExtra("e_s_p_a_i_k", 0);
        assertTrue(PlanProgress.isJoined(planId));

        // Built after the join, so its list reads the plan just recorded and shows exactly one
        // row.
        MyPlanActivity mine = Robolectric.buildActivity(MyPlanActivity.class).setup().get();
        ListView plans = mine.findViewById(R.id.plan_list);
        assertEquals(1, plans.getAdapter().getCount());
        View planRow = plans.getAdapter().getView(0, null, plans);
        assertEquals(PlanRepository.getPlan(planId).getTitle(),
                ((TextView) planRow.findViewById(R.id.tv_my_plan_title)).getText().toString());

        planRow.findViewById(R.id.iv_my_plan_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.custom_yes).performClick();
        // Runs the main-looper work posted by the dialog's yes button, which the asserts below
        // depend on.
        ShadowLooper.idleMainLooper();
        assertFalse(PlanProgress.isJoined(planId));
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.plan_list_empty_view).getVisibility());
        // "No plans yet" is as wide as its words, not a 16dp box
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, mine.findViewById(R.id.plan_list_empty_view).getLayoutParams().width);
    }
}
