/*
 * Builds MainActivity under Robolectric and checks three behaviours. Selecting the third of five
 * tabs moves the static viewPager to page 2 and stores today's date as true in
 * FILE_NAME_DAILY_REWARD. A stored k_r_l_t of 9 in fn_glb sends the launch to VIPActivity with the
 * Splash entry value. Back starts QuitActivity without finishing.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.util.AppHelper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void theQuizTabOpensItsPageAndMarksTodaysReward() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets the tabs and pager finish setting up before the count is read.
        ShadowLooper.idleMainLooper();
        TabLayout tabs = main.findViewById(com.code.bibleproject.R.id.tabLayout);
        assertEquals(5, tabs.getTabCount());

        // Index 2 is the third tab, and its view is clicked the way a user would.
        tabs.getTabAt(2).view.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(2, MainActivity.viewPager.getCurrentItem());
        // The reward key is today's date as AppHelper.formatDate renders it, so the check holds on
        // any day.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("FILE_NAME_DAILY_REWARD", 0)
                .getBoolean(AppHelper.formatDate(AppHelper.today()), false));
    }

    @Test
    public void everyNinthLaunchOpensVipFirst() {
        // commit writes synchronously, so the stored 9 is in place before MainActivity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("fn_glb", 0).edit().putLong("k_r_l_t", 9L).commit();
        // The static flag is set before the activity is built, together with the stored value
        // above.
        SplashActivity.navigated = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(VIPActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Value_Enter_From_Splash", next.getStringExtra("Key_Enter_From"));
    }

    @Test
    public void backOpensTheExitDialog() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(QuitActivity.class.getName(), next.getComponent().getClassName());
        // Back leaves MainActivity running; only QuitActivity is started.
        assertTrue(!main.isFinishing());
    }
}
