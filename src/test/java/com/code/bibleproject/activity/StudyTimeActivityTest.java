/*
 * Robolectric test that usage recorded for today through AppUtils.addDailyUsageCapped shows as the
 * total on the first tab of the study time screen. It also checks that the screen has three tabs.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.util2.AppUtils;

import com.code.bibleproject.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StudyTimeActivityTest {

    @Test
    public void todaysUsageShowsOnTheDayTab() {
        Context app = RuntimeEnvironment.getApplication();
        // 3 * 60000 ms is three minutes, which the first tab must show in whole minutes.
        AppUtils.addDailyUsageCapped(app, 3 * 60000L);
        StudyTimeActivity study = Robolectric.buildActivity(StudyTimeActivity.class, new Intent(app, StudyTimeActivity.class)).setup().get();
        // Idling runs the pending fragment work so the first fragment's view exists before it is
        // read below.
        ShadowLooper.idleMainLooper();
        assertEquals(3, study.tabLayout.getTabCount());
        TextView total = ((Fragment) study.fragments.get(0)).getView().findViewById(R.id.stats_total);
        assertEquals("Total: 3 min", total.getText().toString());
    }
}
