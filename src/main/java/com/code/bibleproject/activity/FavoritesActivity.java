/*
 * Builds the favorites screen as three tabbed pages. onCreate creates the three tab fragments,
 * binds the header views and hides the empty-state view. It then attaches a PagerFragmentAdapter
 * to the ViewPager2 and links the pager to the TabLayout with a TabLayoutMediator, so tabs and
 * pages stay in step. The close icon is the only click target handled, and it leaves through the
 * base back handling.
 */
package com.code.bibleproject.activity;

import app.actions.ActionCallback;

import app.favorites.FirstTabFragment;
import app.favorites.SecondTabFragment;
import app.favorites.ThirdTabFragment;

import app.listeners.BaseActivity;
import app.listeners.PagerFragmentAdapter;

import com.google.android.material.tabs.TabLayoutMediator;

import app.util2.AppUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.code.bibleproject.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class FavoritesActivity
        extends BaseActivity
        implements View.OnClickListener {

    public View emptyView;

    public TabLayout tabLayout;

    public TextView titleView;

    public ViewPager2 viewPager;

    public View backButton;

    public ArrayList fragments;

    @Override
    public final void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        setContentView(R.layout.layout_activity_favorites);

        fragments = new ArrayList();
        fragments.add(new FirstTabFragment());
        fragments.add(new SecondTabFragment());
        fragments.add(new ThirdTabFragment());

        AppUtils.setStatusBarColor(
                this,
                getResources().getColor(R.color.jigsaw_24),
                true);

        tabLayout = findViewById(R.id.jigsawTabLayout);
        emptyView = findViewById(R.id.rl_empty);
        titleView = findViewById(R.id.tv_title);
        viewPager = findViewById(R.id.viewpager);
        backButton = findViewById(R.id.iv_close);
        titleView.setText(R.string.favorites);
        emptyView.setVisibility(View.GONE);
        backButton.setOnClickListener(this);
        // With three pages, an offscreen limit of 2 keeps every page created while any one of them
        // is shown.
        viewPager.setOffscreenPageLimit(2);

        viewPager.setAdapter(new PagerFragmentAdapter(
                this,
                this,
                1));

        // attach() must run after the pager has its adapter, or the mediator cannot build tabs
        // from it; the true argument makes the tabs rebuild when the adapter's data changes.
        new TabLayoutMediator(
                tabLayout,
                viewPager,
                true,
                new ActionCallback(
                        23)).attach();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(
            View view) {

        View view1 = view;
        int id = view1.getId();

        if(id == R.id.iv_close) {
            super.onBackPressed();
        }
    }

    @Override
    public final void prepareBack() {

    }
}
