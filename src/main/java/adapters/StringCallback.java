package adapters;

import android.view.View;

import com.code.bibleproject.R;
import com.code.bibleproject.bible.view.CustomDialog;
import com.code.bibleproject.plan.entry.PlanEntry;

import adapter.MyPlanAdapter;
import app.ui.DialogActionListener;

/**
 * The delete icon of a MyPlanAdapter row: asks whether to leave the plan; yes runs
 * DialogActionListener kind 2 with this, the plan and its position.
 */
public final class StringCallback implements View.OnClickListener {
    public final MyPlanAdapter adapter;
    public final PlanEntry plan;
    public final int position;

    public StringCallback(MyPlanAdapter adapter, PlanEntry plan, int position) {
        this.adapter = adapter;
        this.plan = plan;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        CustomDialog dialog = new CustomDialog(adapter.activity);
        adapter.dialog = dialog;
        dialog.setMessageTv(adapter.activity.getString(R.string.plan_remove_message));
        dialog.setPositiveButton(adapter.activity.getString(R.string.plan_remove_yes), new DialogActionListener(this, plan, position, 2));
        dialog.setNegativeButton(adapter.activity.getString(R.string.plan_remove_no), v -> dialog.dismiss());
        dialog.show();
    }
}
