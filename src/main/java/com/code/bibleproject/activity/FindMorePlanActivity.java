/*
 * Shows one theme's name and the reading plans in it. onCreate reads the theme id from the intent
 * and looks it up in PlanRepository.themes, keeping null when the id is unknown. onResume then
 * rebuilds the plan list from that theme's plan ids and sets a fresh PlanAdapter on the
 * PlanListView each time the screen comes back into view.
 */
package com.code.bibleproject.activity;

import app.listeners.BaseActivity;

import repository.PlanRepository;

import app.plan.adapter.PlanAdapter;

import app.util2.AppUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.code.bibleproject.R;
import com.code.bibleproject.customView.PlanListView;
import com.code.bibleproject.plan.entry.ThemeEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

public class FindMorePlanActivity
        extends BaseActivity
        implements View.OnClickListener {

    /**
     * Created once in the constructor and reused; onResume clears and refills it instead of
     * replacing it.
     */
    public final ArrayList plans;

    public PlanListView planList;

    public TextView themeNameView;

    public ThemeEntity theme;

    public int themeId;

    public FindMorePlanActivity() {
        plans = new ArrayList();
    }

    @Override
    public final void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        setContentView(R.layout.layout_plan_detail);
        // 0 is used when the intent carries no theme id, and it then resolves to a theme only if
        // themes has that key.
        themeId = getIntent().getIntExtra("e_f_m_p_a_t_i_k", 0);
        AppUtils.setStatusBarColor(this, getResources().getColor(R.color.bg_blue2), true);
        planList = findViewById(R.id.list_view);
        ImageView iconImg = findViewById(R.id.icon_img);

        RelativeLayout backLayout = findViewById(R.id.back_layout);
        backLayout.setOnClickListener(this);
        themeNameView = findViewById(R.id.name_view);
        int id = themeId;

        TreeMap themes = PlanRepository.themes;

        // Checking the key first leaves theme null for an unknown id, which skips the title here
        // and leaves the plan list empty in onResume.
        if (themes.containsKey(id)) {
            theme = (ThemeEntity) themes.get(id);
        } else {
            theme = null;
        }

        if(theme != null) {
            themeNameView.setText(theme.getThemeName());
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
// Method to handle click events
    public void onClick(View view) {

        if(view.getId() == R.id.back_layout)
            super.onBackPressed();

    }

    @Override
    public final void prepareBack() {

    }

    @Override
    public final void onResume() {

        super.onResume();

        ArrayList listPlan = this.plans;

        listPlan.clear();

        if (theme != null) {

            Iterator iterator = theme.getThemePlans().iterator();

            while (iterator.hasNext()) {

                // Each plan id is unboxed from Integer and resolved through
                // PlanRepository.getPlanById, keeping the theme's order.
                int id = ((Integer) iterator.next())
                        .intValue();
                listPlan.add(PlanRepository.getPlanById(id));
            }
        }

        PlanAdapter planListAdapter = new PlanAdapter(1);
        planListAdapter.host = this;
        planListAdapter.items = listPlan;
        planList.setAdapter(planListAdapter);
    }
}
