/*
 * Hosts three statistics pages, by day, week and month, in a ViewPager2 tied to a TabLayout.
 * Swiping is turned off, so the page changes only through the tabs. Each tab gets a custom view
 * inflated from its own layout. prepareBack has nothing to release.
 */
package com.code.bibleproject.activity;

import app.ui.ButtonClickListener;

import app.listeners.NoOpDownloadListener;
import app.listeners.BaseActivity;
import app.listeners.PagerFragmentAdapter;

import app.util2.AppUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.code.bibleproject.R;
import com.code.bibleproject.psychologic.fragment.PsychoDayFragment;
import com.code.bibleproject.psychologic.fragment.PsychoMonthFragment;
import com.code.bibleproject.psychologic.fragment.PsychoWeekFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.callback.ActionCallback;

import java.util.ArrayList;

/**
 * 心理测试-统计数据
 */
public class PsychologicalStatisticActivity extends BaseActivity {

    public TabLayout tabLayout;
    public ViewPager2 pager;
    /**
     * Three fragments in tab order: day, week, month. The pager adapter below is built with a page
     * count of 3 to match.
     */
    public ArrayList fragments;

    @Override
    public final void prepareBack() {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_psychstatistic);
        fragments = new ArrayList<>();
        fragments.add(new PsychoDayFragment());
        fragments.add(new PsychoWeekFragment());
        fragments.add(new PsychoMonthFragment());


        AppUtils.setStatusBarColor(this, getResources().getColor(R.color.color_background), true);

        findViewById(R.id.backBtn).setOnClickListener(new ButtonClickListener(this, 9));
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setTabRippleColor(null);
        pager = (ViewPager2) findViewById(R.id.view_pager);
        // A limit of 2 keeps both other pages alive while any one page is shown.
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(new PagerFragmentAdapter(this, this, 3));
        // Swiping is disabled, so tab selection is the only way to change pages.
        pager.setUserInputEnabled(false);
        View dayTab = LayoutInflater.from(this).inflate(R.layout.item_tab_day, null);
        View weekTab = LayoutInflater.from(this).inflate(R.layout.item_tab_week, null);
        View monthTab = LayoutInflater.from(this).inflate(R.layout.item_tab_month, null);
        tabLayout.getTabAt(0).setCustomView(dayTab);
        tabLayout.getTabAt(1).setCustomView(weekTab);
        tabLayout.getTabAt(2).setCustomView(monthTab);
        findViewById(R.id.week_card).setClipToOutline(true);
        findViewById(R.id.month_card).setClipToOutline(true);
        findViewById(R.id.day_card).setClipToOutline(true);
        // The true argument makes the mediator rebuild the tabs when the adapter's data changes.
        // Attaching creates one tab per pager page and configures each through the callback.
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, pager, true, new ActionCallback(25));
        mediator.attach();

        tabLayout.addOnTabSelectedListener(new NoOpDownloadListener());


    }
}
