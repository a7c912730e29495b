/*
 * Shows two month pages in a ViewPager2: the previous month and the current month. Each page is a
 * CalendarFragment that gets its year and zero-based month through arguments. The constructor
 * writes today's date into the static today shared by all instances, opens on the current month
 * and registers a page change callback. The date selection and page change listeners are set
 * afterwards through the setters.
 */
package com.code.bibleproject.dailycomm.customwidget;

import app.ads.util.CallbackDispatcher;

import calendar.CalendarState;

import app.ads.rewarded.ObjectWrapper;

import app.listeners.PagerFragmentAdapter;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.code.bibleproject.R;

import java.util.ArrayList;
import java.util.Calendar;

import calendar.CalendarFragment;
import handler.MonthChangeHandler;
import calendar.DateSelectListener;
import listener.PageChangedListener;
import paging.PageChangeCallback;

public class CalendarView extends FrameLayout {

    /**
     * This is shared by every instance. Its fields are 0 from the static block until a constructor
     * overwrites them with the current date.
     */
    public static final CalendarState today;
    public final ViewPager2 viewPager;

    public final ArrayList fragments = new ArrayList();
    public int currentIndex = 0;
    public DateSelectListener dateSelectCallBack = null;
    public PageChangedListener pageChangedCallBack = null;

    public CalendarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        inflate(context, R.layout.include_calendar_view, this);
        viewPager = findViewById(R.id.viewPager);
        this.fragments.clear();

        // Calendar.MONTH is zero-based, so January is 0 and December is 11.
        int month = Calendar.getInstance().get(Calendar.MONTH);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int day = Calendar.getInstance().get(Calendar.DATE);
        this.today.year = year;
        this.today.month = month;
        this.today.day = day;
        // 上个月的页面，一月时回到上一年的十二月
        for (int i = month - 1; i < month; i++) {
            // The loop runs exactly once, with i = month - 1.
            int currentMonth = i;
            int currentYear = year;
            if (i < 0) {
                // For example, month 0 (January) gives i = -1, so the page shows month 11 of year
                // - 1.
                currentMonth = 12 - Math.abs(i);
                currentYear = year - 1;
            }
            CalendarFragment calendarFragment = new CalendarFragment();
            calendarFragment.callback = new CallbackDispatcher(this, 17);

            Bundle args = new Bundle();
            args.putInt("year", currentYear);
            args.putInt("month", currentMonth);
            calendarFragment.setArguments(args);
            this.fragments.add(calendarFragment);
        }

        CalendarFragment calendarFragment = new CalendarFragment();
        calendarFragment.callback = new ObjectWrapper(this, 17);

        Bundle args = new Bundle();
        args.putInt("year", year);
        args.putInt("month", month);
        calendarFragment.setArguments(args);
        this.fragments.add(calendarFragment);
        // With two pages this is index 1, the current month.
        currentIndex = this.fragments.size() - 1;
        // The adapter is attached only when the view sits in a FragmentActivity; otherwise the
        // pager has no pages.
        if (getContext() instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) getContext();
            PagerFragmentAdapter pagerAdapter = new PagerFragmentAdapter(fragmentActivity);
            pagerAdapter.owner = this.fragments;
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(currentIndex, false);
        }

        // A limit of 2 keeps both pages built while either one is shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.registerOnPageChangeCallback(new PageChangeCallback(this, 3));
    }

    public void setOnDateSelectCallBack(DateSelectListener dateSelectListener) {
        this.dateSelectCallBack = dateSelectListener;
    }

    public void setOnPageChangedCallBack(PageChangedListener callBack) {
        int month = Calendar.getInstance().get(Calendar.MONTH);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // The listener must also be a MonthChangeHandler, because it is cast and called at once
        // with the current year and a one-based month (March gives 3).
        pageChangedCallBack = callBack;
        ((MonthChangeHandler) pageChangedCallBack).onMonthChanged(year, month + 1);
    }

    static {
        CalendarState calendarState = new CalendarState();
        calendarState.year = 0;
        calendarState.month = 0;
        calendarState.day = 0;
        today = calendarState;
    }
}
