/*
 * Opens StartPlanActivity for one PlanEntry from a ThemeAdapter card, using the adapter's context
 * at click time. The six modes come in pairs matching the three cards. Even modes 0, 2 and 4 pass
 * the plan id under e_s_p_a_i_k and the plan-fragment source marker. Modes 1 and 3 and the default
 * branch also set the boolean extra i_u_t_m_p to true. The card position therefore changes nothing
 * in the intent; only the card-versus-button choice does.
 */
package app.plan.adapter;

import android.content.Intent;
import android.view.View;

import com.code.bibleproject.activity.StartPlanActivity;
import com.code.bibleproject.plan.entry.PlanEntry;

final public class ThemePlanClickListener implements View.OnClickListener {
    public final int mode;
    public final ThemeAdapter adapter;
    public final PlanEntry entry;

    /**
     * The parameter kind is stored as mode; any value other than 0 to 4, including negatives,
     * takes the default branch.
     */
    public ThemePlanClickListener(ThemeAdapter adapter, PlanEntry entry, int kind) {
        this.mode = kind;
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public void onClick(View view) {
        // For example, the second card's button is built with mode 3, so its intent carries the
        // id, the source marker and i_u_t_m_p set to true.
        switch (mode) {
            case 0:
                // adapter.context must be set, which only the mode 0 ThemeAdapter constructor does
                // itself.
                adapter.context.startActivity(new Intent(adapter.context, StartPlanActivity.class)
                        .putExtra("e_s_p_a_i_k", this.entry.getId())
                        .putExtra("Key_Enter_From", "Value_Enter_From_Plan_Fragment"));
                break;
            case 1:
                adapter.context.startActivity(new Intent(adapter.context, StartPlanActivity.class)
                        .putExtra("e_s_p_a_i_k", this.entry.getId())
                        .putExtra("Key_Enter_From", "Value_Enter_From_Plan_Fragment")
                        .putExtra("i_u_t_m_p", true));
                break;
            case 2:
                adapter.context.startActivity(new Intent(adapter.context, StartPlanActivity.class)
                        .putExtra("e_s_p_a_i_k", this.entry.getId())
                        .putExtra("Key_Enter_From", "Value_Enter_From_Plan_Fragment"));
                break;
            case 3:
                adapter.context.startActivity(new Intent(adapter.context, StartPlanActivity.class)
                        .putExtra("e_s_p_a_i_k", this.entry.getId())
                        .putExtra("Key_Enter_From", "Value_Enter_From_Plan_Fragment")
                        .putExtra("i_u_t_m_p", true));
                break;
            case 4:
                adapter.context.startActivity(new Intent(adapter.context, StartPlanActivity.class)
                        .putExtra("e_s_p_a_i_k", this.entry.getId())
                        .putExtra("Key_Enter_From", "Value_Enter_From_Plan_Fragment"));
                break;
            default:
                adapter.context.startActivity(new Intent(adapter.context, StartPlanActivity.class)
                        .putExtra("e_s_p_a_i_k", this.entry.getId())
                        .putExtra("Key_Enter_From", "Value_Enter_From_Plan_Fragment")
                        .putExtra("i_u_t_m_p", true));
                break;
        }
    }
}
