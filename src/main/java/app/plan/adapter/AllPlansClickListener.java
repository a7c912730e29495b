/*
 * Opens the plan start screen for one plan from the all-plans list and then closes the list. Both
 * modes send the plan id and an entry-source extra. Any mode other than 0 also sets the i_u_t_m_p
 * extra to true.
 */
package app.plan.adapter;

import android.content.Intent;
import android.view.View;

import com.code.bibleproject.activity.ShowAllPlansActivity;
import com.code.bibleproject.activity.StartPlanActivity;
import com.code.bibleproject.plan.entry.PlanEntry;

public final class AllPlansClickListener implements View.OnClickListener {
    /**
     * 0 leaves out the boolean extra; every other value adds it.
     */
    public final int mode;

    public final ThemeAdapter owner;
    public final PlanEntry plan;

    public AllPlansClickListener(ThemeAdapter owner, PlanEntry plan, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.plan = plan;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                // owner.context must be a ShowAllPlansActivity, or the cast throws on click.
                ShowAllPlansActivity activity = (ShowAllPlansActivity) owner.context;
                Intent intent = new Intent(activity, (Class<?>) StartPlanActivity.class);
                intent.putExtra("e_s_p_a_i_k", plan.getId());
                intent.putExtra("Key_Enter_From", "Value_Enter_From_All_Plans");
                activity.startActivity(intent);
                // Finishing right after startActivity removes the list screen from the back stack,
                // so going back skips it.
                activity.finish();
                break;
            }
            default: {
                ShowAllPlansActivity activity = (ShowAllPlansActivity) owner.context;
                Intent intent = new Intent(activity, (Class<?>) StartPlanActivity.class);
                intent.putExtra("e_s_p_a_i_k", plan.getId());
                intent.putExtra("i_u_t_m_p", true);
                intent.putExtra("Key_Enter_From", "Value_Enter_From_All_Plans");
                activity.startActivity(intent);
                activity.finish();
                break;
            }
        }
    }
}
