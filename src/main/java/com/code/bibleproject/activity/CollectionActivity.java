/*
 * Shows the jigsaws the user has finished in a two-column grid, or an empty-state layout with a
 * button that leads to the jigsaw screen. onCreate logs the entry source and builds a
 * JigsawPreview bound to the result panel's image and text views. It then passes ModelJigsawBg's
 * finished list to a CollectionPlanAdapter hosted by this activity. The preview panel and back
 * handling work together: onBackPressed hides the panel while it is visible, before letting the
 * activity close.
 */
package com.code.bibleproject.activity;

import app.jigsaw.ClickActionListener;
import app.jigsaw.JigsawPreview;

import app.listeners.BaseActivity;

import app.plan.adapter.CollectionPlanAdapter;

import app.util2.AppUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.code.bibleproject.R;
import com.code.bibleproject.quiz.jigsaw.ModelJigsawBg;

import analytics.Analytics;

import app.jigsaw.JigsawRunnable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CollectionActivity extends BaseActivity implements View.OnClickListener {

    public TextView collectionTitle;
    public View toolBar, resultPanel, contentLayoutEmpty;
    public JigsawPreview jigsawPreview;
    public View titleResultPanel;

    public RecyclerView finishedRecyclerView;
    public View backButton;

    /**
     * Replaced in onCreate by ModelJigsawBg's list, which may be null; the adapter receives that
     * same reference.
     */
    public List finishedJigsaws = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);

        Intent intent = getIntent();
        if (intent != null) {
            String source = intent.getStringExtra("Key_Enter_From");
            if (Objects.equals(source, "Value_Enter_From_Me")) {
                Analytics.track(this, "E_C_F_M", null);
            } else if (Objects.equals(source, "Value_Enter_From_Jigsaw")) {
                Analytics.track(this, "E_C_F_J", null);
            }
        }

        AppUtils.setStatusBarColor(this, getResources().getColor(R.color.main_color1), true);
        collectionTitle = findViewById(R.id.titleText);
        resultPanel = findViewById(R.id.resultPanel);
        titleResultPanel = findViewById(R.id.titleResultPanel);
        toolBar = findViewById(R.id.toolBar);

        collectionTitle.setText(R.string.jigsaw_me);
        backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(this);

        contentLayoutEmpty = findViewById(R.id.contentLayoutEmpty);
        finishedRecyclerView = findViewById(R.id.recycler_view_statistics);
        // Lays the finished jigsaws out two per row.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 2);
        finishedRecyclerView.setLayoutManager(linearLayoutManager);

        LinearLayout startCollectJigsaw = findViewById(R.id.startCollectJigsaw);
        startCollectJigsaw.setOnClickListener(this);

        View panel = resultPanel;
        JigsawPreview preview = new JigsawPreview(0);
        preview.panel = panel;
        preview.activity = (Activity) panel.getContext();
        preview.previewImage = (ImageView) panel.findViewById(R.id.iv_jigsaw_preview);
        preview.nameText = (TextView) panel.findViewById(R.id.tv_jigsaw_name);
        preview.descText = (TextView) panel.findViewById(R.id.tv_jigsaw_desc);
        // The back button inside the panel is wired to a ClickActionListener that holds this
        // preview.
        panel.findViewById(R.id.back_button).setOnClickListener(new ClickActionListener(preview, 0));
        jigsawPreview = preview;

        toolBar.post(new JigsawRunnable(this, 14));
        finishedJigsaws = ModelJigsawBg.getFinishedJigsawList();
        // Null and empty are treated alike: both hide the grid and its title and show
        // contentLayoutEmpty. One or more finished jigsaws show the grid instead.
        boolean flag = finishedJigsaws == null || finishedJigsaws.size() == 0;
        if (flag) {
            finishedRecyclerView.setVisibility(View.GONE);
            titleResultPanel.setVisibility(View.GONE);
            contentLayoutEmpty.setVisibility(View.VISIBLE);
        } else {
            finishedRecyclerView.setVisibility(View.VISIBLE);
            titleResultPanel.setVisibility(View.VISIBLE);
            contentLayoutEmpty.setVisibility(View.GONE);
        }

        CollectionPlanAdapter collectionPlanAdapter = new CollectionPlanAdapter(0);
        collectionPlanAdapter.host = this;
        // Set even when the list is null; the grid is hidden in that case.
        collectionPlanAdapter.data = finishedJigsaws;
        finishedRecyclerView.setAdapter(collectionPlanAdapter);
    }

    @Override
    public final void prepareBack() {

    }

    @Override
    public final void onBackPressed() {
        // Back first closes an open preview. With resultPanel visible and a preview built, only
        // the preview's panel (the same view as resultPanel) is hidden and the activity stays. A
        // second back press leaves.
        if (resultPanel.getVisibility() == View.VISIBLE && jigsawPreview != null) {
            ((View) jigsawPreview.panel).setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }


    @Override
    @SuppressWarnings("ConstantConditions")
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_button) {
            onBackPressed();

        } else if (id == R.id.startCollectJigsaw) {
            // MainActivity.viewPager is static and may be null. When set, it jumps to page 2
            // without smooth scrolling.
            ViewPager2 viewPager = MainActivity.viewPager;
            if (viewPager != null) viewPager.setCurrentItem(2, false);
            startActivity(new Intent(this, JigsawActivity.class));
            Analytics.track(this, "E_J_F_M_C", null);
            // This screen closes after launching JigsawActivity, so pressing back there does not
            // return here.
            finish();
        }
    }
}
