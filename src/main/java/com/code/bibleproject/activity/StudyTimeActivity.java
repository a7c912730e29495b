/*
 * Hosts three statistics pages, day, week and month, in a ViewPager2 linked to a tab row, plus a
 * back button that leaves the screen. The pager adapter and the tab setup come from helper classes
 * built with numeric selectors. Swiping between pages is turned off.
 */
package com.code.bibleproject.activity;

import app.listeners.BaseActivity;
import app.listeners.PagerFragmentAdapter;

import app.util2.AppUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.google.android.material.tabs.TabLayoutMediator;

import stats.DayStatsFragment;
import stats.MonthStatsFragment;
import stats.WeekStatsFragment;

import java.util.ArrayList;

import callbacks.ActionCallback;

public class StudyTimeActivity extends BaseActivity implements View.OnClickListener {

    public static final int DEFAULT_INDEX = 0;
    public FrameLayout backButton;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    /**
     * Built in onCreate in tab order: day, week, month.
     */
    public ArrayList fragments;

    @Override
    public final void prepareBack() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == 2131361994) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131558488);
        fragments = new ArrayList();
        fragments.add(new DayStatsFragment());
        fragments.add(new WeekStatsFragment());
        fragments.add(new MonthStatsFragment());

        AppUtils.setStatusBarColor(this, getResources().getColor(2131100952), true);
        backButton = findViewById(2131361994);
        backButton.setOnClickListener(this);
        tabLayout = findViewById(2131363685);
        viewPager = findViewById(2131363686);
        // A limit of 2 keeps both neighbours of any page alive, so with three pages all of them
        // stay created.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new PagerFragmentAdapter(this, this, 4));
        viewPager.setUserInputEnabled(false);
        // With the true argument the tabs are rebuilt whenever the adapter's data changes. attach
        // must come after setAdapter, because TabLayoutMediator throws if the pager has no
        // adapter.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, true, new ActionCallback(28));
        tabLayoutMediator.attach();
    }
}
