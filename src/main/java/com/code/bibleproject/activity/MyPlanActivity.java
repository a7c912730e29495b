/*
 * Lists the plans the user has started, with the plan of the largest stored number first. The list
 * is rebuilt on every onResume from the entries in the PlanProgress preference file, so changes
 * made on other screens show up on return. An empty list swaps in the empty view. The create
 * button opens ShowAllPlansActivity and finishes this screen.
 */
package com.code.bibleproject.activity;

import app.listeners.BaseActivity;

import adapter.MyPlanAdapter;

import app.util2.AppUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.code.bibleproject.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import prefs.PrefStore;

import progress.PlanProgress;

import repository.PlanRepository;

public class MyPlanActivity extends BaseActivity implements View.OnClickListener {
    public ListView planList;
    public ArrayList plans;

    public View emptyView;
    public View createPlanButton;

    /**
     * This screen holds no ads or shared state, so there is nothing to release before going back.
     */
    @Override
    public final void prepareBack() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_plan);
        AppUtils.setStatusBarColor(this, getResources().getColor(R.color.colorPrimary), true);
        planList = findViewById(R.id.plan_list);
        ImageView backButton = findViewById(R.id.back_icon);
        RelativeLayout backButtonLayout = findViewById(R.id.back_button_layout);
        backButtonLayout.setOnClickListener(this);
        emptyView = findViewById(R.id.plan_list_empty_view);
        createPlanButton = findViewById(R.id.create_plan_button);
        createPlanButton.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.back_button_layout:
                super.onBackPressed();
                break;
            case R.id.create_plan_button:
                // Finishing removes this list from the back stack; onResume rebuilds it if the
                // screen is opened again.
                Intent intent2 = new Intent(this, ShowAllPlansActivity.class);
                intent2.putExtra("Key_Enter_From", "Value_Enter_From_My_Plans");
                startActivity(intent2);
                finish();
                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        HashMap allPlans = PlanRepository.allPlans;
        TreeMap<Long, Integer> tempMap = new TreeMap();
        Map<String, String> myPlanInfoAll = (Map<String, String>) PrefStore.getAll(this, PlanProgress.FILE);
        // Keys and values both carry their payload after the first "_"; plans are sorted by the value's number
        for (Map.Entry<String, String> entry : myPlanInfoAll.entrySet()) {
            String key = entry.getKey();
            int keyFirstEnd = key.indexOf("_");
            String value = entry.getValue();
            int valueFirstEnd = value.indexOf("_");
            if (keyFirstEnd == -1 || valueFirstEnd == -1) {
                continue;
            }
            // Example: the entry "p_12" with the value "t_1700" maps 1700 to plan id 12. An entry
            // whose key or value has no "_" is skipped. A suffix that is not numeric throws
            // NumberFormatException. Two entries with the same number keep only the last one put.
            tempMap.put(Long.parseLong(value.substring(valueFirstEnd + 1)), Integer.parseInt(key.substring(keyFirstEnd + 1)));
        }
        ArrayList<Integer> productIds = new ArrayList();
        for (Map.Entry<Long, Integer> entry : tempMap.entrySet()) {
            productIds.add(entry.getValue());
        }
        // The TreeMap iterates in ascending order, so reversing puts the largest number first.
        Collections.reverse(productIds);
        ArrayList plans = new ArrayList();
        for (Integer productId : productIds) {
            // Each id is turned into its plan through PlanRepository, and the result is added as
            // it is.
            plans.add(PlanRepository.getPlan(productId));
        }
        this.plans = plans;
        ArrayList data = this.plans;
        MyPlanAdapter adapter = new MyPlanAdapter();
        adapter.activity = this;
        adapter.plans = data;
        adapter.planActivity = new WeakReference<>(this).get();
        planList.setAdapter(adapter);
        // The empty view and the list are always shown one at a time.
        if (plans.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            planList.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            planList.setVisibility(View.VISIBLE);
        }
    }
}
