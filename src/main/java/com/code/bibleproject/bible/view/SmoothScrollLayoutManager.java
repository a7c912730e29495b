/*
 * A linear RecyclerView layout manager whose smoothScrollToPosition scrolls at a fixed physical
 * speed, scaled by screen density.
 */
package com.code.bibleproject.bible.view;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollLayoutManager extends LinearLayoutManager {
    public SmoothScrollLayoutManager(Context context) {
        super(context);
    }
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller linearSmoothScroller=
                new LinearSmoothScroller(recyclerView.getContext()) {
                    // 150 ms per inch of scrolled distance
                    @Override
                    public float calculateSpeedPerPixel
                            (DisplayMetrics displayMetrics) {
                        // At densityDpi 480 this gives 150/480 = 0.3125 ms per pixel, so 480 px,
                        // one inch, takes 150 ms.
                        return 150f/displayMetrics.densityDpi;

                    }
                };

        linearSmoothScroller.setTargetPosition(position);
        // startSmoothScroll stops any smooth scroll already running before starting this one.
        startSmoothScroll(linearSmoothScroller);

    }
}
