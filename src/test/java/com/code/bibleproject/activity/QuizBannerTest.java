/*
 * Robolectric test that a quiz level puts an AdView into its banner slot once the ad SDK setup has
 * finished. The static AdsInitializer flags are reset before and after the test, so setup runs
 * again as it would in a new process. The test stores the accepted-agreement flag, calls
 * AdsInitializer.initialize2 and polls applovinReady. It then opens level 1 from the quiz page and
 * checks the banner slot and an analytics log entry.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import com.code.bibleproject.R;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import ads.setup.AdsInitializer;
import prefs.PrefStore;

@RunWith(RobolectricTestRunner.class)
public class QuizBannerTest {

    // the ad setup runs once per process: each test starts as a fresh process would
    @Before
    @After
    public void freshProcess() {
        AdsInitializer.initialized = false;
        AdsInitializer.started = false;
        AdsInitializer.applovinReady = false;
    }

    @Test
    public void aQuizLevelFillsItsBannerSlotOnceTheAdSdkIsReady() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a launch with the agreement accepted sets the ad SDKs up (as MainApplication does)
        PrefStore.put(app, "f_r_a_p_a_p", "k_a_p_a_p", true, false);
        AdsInitializer.initialize2(app);
        // Polls at most 100 rounds of a 20 ms sleep plus a main-looper idle, about 2 s; if
        // applovinReady never turns true, the banner assertion fails.
        for (int i = 0; i < 100 && !AdsInitializer.applovinReady; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        Intent level = new Intent(app, QuizActivity.class).putExtra("Key_Quiz_Level_ID", 1)
                .putExtra("Key_Enter_From", "Value_Enter_From_Quiz_Fragment");
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, level).setup().get();
        // Runs the work the activity posted during setup, which is where the banner is placed.
        ShadowLooper.idleMainLooper();

        ViewGroup slot = quiz.findViewById(R.id.quiz_ad_layout);
        // The banner is the slot's first child.
        assertTrue(slot.getChildAt(0) instanceof AdView);
        // Checks that an analytics entry whose message starts with BB_R_S was logged under the
        // FirebaseAnalytics tag.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.startsWith("BB_R_S")));
    }
}
