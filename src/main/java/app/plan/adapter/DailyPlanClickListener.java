/*
 * Opens the daily reading screen for one plan day, passing the plan id and day number as extras.
 * The finished flag is fixed when the row is bound and only picks which entry-source value is
 * sent. A listener bound before the current day advances keeps its old value until the row is
 * rebound.
 */
package app.plan.adapter;

import android.content.Intent;
import android.view.View;

import com.code.bibleproject.activity.DailyPlanActivity;
import com.code.bibleproject.activity.StartPlanActivity;
import com.code.bibleproject.plan.entry.PlanEntry;
import com.code.bibleproject.plan.entry.PlanItem;

public final class DailyPlanClickListener implements View.OnClickListener {

    public final boolean finished;

    public final CollectionPlanAdapter owner;
    public final PlanItem item;

    public DailyPlanClickListener(CollectionPlanAdapter owner, PlanItem item, boolean finished) {
        this.owner = owner;
        this.item = item;
        this.finished = finished;
    }

    @Override
    public void onClick(View view) {
        CollectionPlanAdapter adapter = owner;
        // The adapter's host must be the start-plan screen, and its data that screen's PlanEntry.
        StartPlanActivity activity = (StartPlanActivity) adapter.host;
        PlanEntry planEntry = (PlanEntry) adapter.data;
        Intent intent = new Intent(activity, (Class<?>) DailyPlanActivity.class);
        intent.putExtra("e_d_p_a_i_k", planEntry.getId());
        intent.putExtra("e_d_p_a_d_k", item.getDay());
        if (finished) {
            intent.putExtra("Key_Enter_From", "Value_Enter_From_Start_Plan_Finished");
        } else {
            intent.putExtra("Key_Enter_From", "Value_Enter_From_Start_Plan_Unfinished");
        }
        activity.startActivity(intent);
    }
}
