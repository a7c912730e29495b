/*
 * Stand-in for Material's MaterialCalendar under its minified name (the real class is package-
 * private, so the copied library code in app/jigsaw/ClickActionListener and app/task/UiDispatchTask
 * cannot reach it). It only lets that copied code compile: g = the shown selector (1 day, 2 year),
 * b = set the selector, j = the month list.
 */
package com.google.android.material.datepicker;

import androidx.recyclerview.widget.RecyclerView;

public class i {
    public int g = 1;
    public RecyclerView j;

    public void b(int selector) {
        g = selector;
    }
}
