/*
 * Backs the list of joined plans with the PlanEntry objects in plans, recycling row views as the
 * ListView scrolls. Each bind loads the plan picture with Glide, fills the title and the started
 * detail from PlanRepository, and wires two clicks. A row click opens StartPlanActivity with the
 * plan id. The delete icon gets a StringCallback, which stores the dialog it builds in dialog.
 */
package adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.code.bibleproject.R;
import com.code.bibleproject.activity.MyPlanActivity;
import com.code.bibleproject.activity.StartPlanActivity;
import com.code.bibleproject.bible.view.CustomDialog;
import com.code.bibleproject.plan.entry.PlanEntry;

import java.util.ArrayList;

import adapters.StringCallback;
import image.ImageOptions;
import repository.PlanRepository;

/**
 * The joined plans of MyPlanActivity: a row opens the plan, its delete icon asks before the plan
 * is left (DialogActionListener kind 2 removes it).
 */
public final class MyPlanAdapter extends BaseAdapter {
    public MyPlanActivity activity;
    public MyPlanActivity planActivity;
    /**
     * Must be set before the list shows, and every element must be a PlanEntry, because getCount
     * reads its size and getView casts each element.
     */
    public ArrayList plans;
    /**
     * The delete confirmation shown last.
     */
    public CustomDialog dialog;

    @Override
    public int getCount() {
        return plans.size();
    }

    @Override
    public Object getItem(int position) {
        return plans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids shift when a plan before it is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused; otherwise one is inflated without attaching, since the
        // ListView attaches it itself.
        View view = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.item_my_plan, parent, false);
        PlanEntry plan = (PlanEntry) plans.get(position);
        ImageView picture = view.findViewById(R.id.iv_my_plan_picture);
        // Placeholder and error use the same drawable, so a missing or failing picture still shows
        // an image.
        Glide.with(activity).load("decode:" + plan.getPicture()).placeholder(R.drawable.bible2)
                .error(R.drawable.bible2).apply(new ImageOptions().configure()).into(picture);
        ((TextView) view.findViewById(R.id.tv_my_plan_title)).setText(plan.getTitle());
        ((TextView) view.findViewById(R.id.tv_my_plan_detail)).setText(PlanRepository.getStartedDetail(plan.getId(), activity));
        // Listeners are set again on every bind so that a recycled row acts on the plan now at
        // this position, not the one it showed before.
        view.setOnClickListener(v -> activity.startActivity(new Intent(activity, StartPlanActivity.class)
                .putExtra("e_s_p_a_i_k", plan.getId())
                .putExtra("Key_Enter_From", "Value_Enter_From_My_Plans")));
        // The position is fixed at bind time and later passed on to DialogActionListener kind 2.
        view.findViewById(R.id.iv_my_plan_delete).setOnClickListener(new StringCallback(this, plan, position));
        return view;
    }
}
