/*
 * Lists every configured psychological test through PsychoTestMainRvAdapter. Its icon opens the
 * statistics screen and logs an analytics event. Back navigation releases the adapter's bottom
 * native ad and then opens MainActivity.
 */
package com.code.bibleproject.activity;

import app.ui.ButtonClickListener;

import app.listeners.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.R;
import com.code.bibleproject.psychologic.adapter.PsychoTestMainRvAdapter;
import com.code.bibleproject.psychologic.data.ModelPsychologicalTest;

import analytics.Analytics;

import app.util2.AppUtils;

/**
 * 心理测试-测试列表
 */
public class PsychologicalTestActivity extends BaseActivity implements View.OnClickListener {

    public RecyclerView testList;
    public PsychoTestMainRvAdapter testAdapter;

    @Override
    public final void prepareBack() {
        // testAdapter is assigned only in onCreate, so this assumes onCreate has run. Setting the
        // ad to null after reset makes a second call do nothing.
        if (testAdapter.bottomNAD != null) {
            testAdapter.bottomNAD.reset();
            testAdapter.bottomNAD = null;
        }
    }

    @Override
    public final void onBackPressed() {
        prepareBack();
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_psychotest_list);

        AppUtils.setStatusBarColor(this, getResources().getColor(R.color.color_background), true);

        findViewById(R.id.statistic_icon).setOnClickListener(this);

        testList = findViewById(R.id.rv_test_list);
        testAdapter = new PsychoTestMainRvAdapter(this, ModelPsychologicalTest.confPsychologicalData.data);
        testList.setAdapter(testAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        testList.setLayoutManager(manager);

        findViewById(R.id.backBtn).setOnClickListener(new ButtonClickListener(this, 10));
    }

    @Override
    public void onClick(View view) {
        // Only the statistics icon uses this listener; the back button is given its own listener
        // in onCreate.
        if (view.getId() == R.id.statistic_icon) {
            startActivity(new Intent(this, PsychologicalStatisticActivity.class));
            Analytics.logEvent(this, "ET_PST_P", null);
        }
    }
}
