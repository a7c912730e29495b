/*
 * Lists the plans of every theme from PlanRepository in a ListView and logs which screen opened
 * the list. onCreate gathers each theme's plan ids into one list in theme order, looks up each
 * plan by id, and gives the results to a ThemeAdapter. Tapping the header row goes back.
 */
package com.code.bibleproject.activity;

import app.listeners.BaseActivity;

import app.plan.adapter.ThemeAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.code.bibleproject.plan.entry.ThemeEntity;

import repository.PlanRepository;

import app.util2.AppUtils;

import analytics.Analytics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public class ShowAllPlansActivity extends BaseActivity implements View.OnClickListener {

    public ThemeAdapter adapter;
    /**
     * Filled once in onCreate and passed to the adapter as its themes list.
     */
    public final ArrayList plans = new ArrayList();

    @Override
    public final void prepareBack() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == 2131362406) {
            onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131558485);
        Intent intent = getIntent();
        if (intent != null) {
            String fromString = intent.getStringExtra("Key_Enter_From");
            if (Objects.equals(fromString, "Value_Enter_From_My_Plans")) {
                // Only the two known sources are logged; any other value, or no extra at all, logs
                // nothing.
                Analytics.logEvent(this, "E_A_P_F_M_P", null);
            } else if (Objects.equals(fromString, "Value_Enter_From_My_Latest_Plan")) {
                Analytics.logEvent(this, "E_A_P_F_P_F", null);
            }
        }

        ArrayList thAll = PlanRepository.getThemes();
        ArrayList planIds = new ArrayList();
        ThemeEntity themeTmp;
        // A plan id listed under two themes is added twice, so that plan shows up twice in the
        // list.
        for (int index = 0, size = thAll.size(); index < size; index++) {
            themeTmp = (ThemeEntity) thAll.get(index);
            planIds.addAll(themeTmp.getThemePlans());
        }
        Iterator iterator = planIds.iterator();
        while (iterator.hasNext()) {
            // Each id is unboxed from Integer, and whatever getPlan returns is added as it is.
            plans.add(PlanRepository.getPlan((int) (Integer) iterator.next()));
        }
        adapter = new ThemeAdapter();
        // Plan pictures in this list use a 0.5 picture ratio.
        adapter.pictureRatio = 0.5F;
        adapter.context = this;
        adapter.themes = plans;
        AppUtils.setStatusBarColor(this, getResources().getColor(2131100985), true);
        ((TextView) findViewById(2131362413)).setText(2131886531);
        ((RelativeLayout) findViewById(2131362406)).setOnClickListener(this);
        ((ListView) findViewById(2131363625)).setAdapter(adapter);
    }
}
