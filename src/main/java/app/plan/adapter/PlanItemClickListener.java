/*
 * Opens StartPlanActivity for one PlanEntry when a PlanAdapter row is tapped, passing the plan id
 * under e_s_p_a_i_k and a find-more source marker. Mode 0 sends only those two extras, and any
 * other mode also sets the boolean extra i_u_t_m_p to true. The adapter's host is read and cast to
 * FindMorePlanActivity at click time.
 */
package app.plan.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.code.bibleproject.activity.FindMorePlanActivity;
import com.code.bibleproject.activity.StartPlanActivity;
import com.code.bibleproject.plan.entry.PlanEntry;

final public class PlanItemClickListener implements View.OnClickListener {
    public final int mode;
    public final PlanAdapter adapter;
    public final PlanEntry entry;

    public PlanItemClickListener(PlanAdapter adapter, PlanEntry entry, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                // The cast runs on each click rather than at construction, so the adapter's host
                // must still be a FindMorePlanActivity when the user taps.
                Context context = (FindMorePlanActivity) adapter.host;
                context.startActivity(new Intent(context, StartPlanActivity.class)
                        .putExtra("e_s_p_a_i_k", this.entry.getId())
                        .putExtra("Key_Enter_From", "Value_Enter_From_Find_More_Plan"));
                break;
            }
            default: {
                Context context = (FindMorePlanActivity) adapter.host;
                context.startActivity(new Intent(context, StartPlanActivity.class)
                        .putExtra("e_s_p_a_i_k", this.entry.getId())
                        .putExtra("Key_Enter_From", "Value_Enter_From_Find_More_Plan")
                        .putExtra("i_u_t_m_p", true));
                break;
            }
        }
    }

}
