/*
 * Routes a tap on a psychological-test row to a static handler in one of two adapters, picked by
 * the mode fixed at construction.
 */
package com.code.bibleproject.psychologic.adapter;

import android.app.Activity;
import android.view.View;

import com.code.bibleproject.psychologic.pojo.PsychologicalTestPojo;

public final class PsychoItemClickListener implements View.OnClickListener {
    // 0 opens from the statistics list, anything else from the result list
    public final int mode;
    public final Activity activity;
    public final PsychologicalTestPojo pojo;

    /**
     * The parameter i becomes the mode; PsychoTestResultRvAdapter passes 1, which takes the
     * default branch.
     */
    public PsychoItemClickListener(Activity activity, PsychologicalTestPojo pojo, int i) {
        this.mode = i;
        this.activity = activity;
        this.pojo = pojo;
    }

    @Override
    public final void onClick(View view) {
        // The activity, test and tapped view are passed through unchanged, so the handler works
        // only from what was captured when the listener was made.
        switch (mode) {
            case 0:
                PsychoStatisticsRvAdapter.openTestFromStatistics(this.activity, this.pojo, view);
                return;
            default:
                PsychoTestResultRvAdapter.handleResultClick(this.activity, this.pojo, view);
                return;
        }
    }
}
