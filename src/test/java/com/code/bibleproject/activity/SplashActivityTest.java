/*
 * Robolectric tests of the splash screen, run while a server started over the stubs/server/files
 * directory is up. The first test taps the agreement button. It then checks the stored agreement
 * flag, the analytics log, the move to the main screen, and the sign-up request body carrying the
 * attribution id. The second starts with the agreement already accepted and a notification intent,
 * and checks that the splash passes the extras on to the quiz screen and finishes. Both tests run
 * the splash's delayed work through nextScreen, which sleeps in real time and also advances the
 * paused main looper.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.code.bibleproject.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.List;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(new File("stubs/server/files"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    // runs the splash's animations and delayed work until it starts the next screen
    private Intent nextScreen(SplashActivity splash) throws InterruptedException {
        Intent next = null;
        // At most 100 rounds, each sleeping 20 ms of wall time so other threads can progress and
        // then advancing the main looper by 500 ms so posted delays and animations fire; in total
        // about 2 s of real time and 50 s of looper time before it gives up and returns null.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
            next = shadowOf(splash).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void acceptingTheAgreementSignsUpAndOpensMain() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With nothing stored yet the agreement panel is the first thing shown.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.splashAgreementScrollView).getVisibility());

        splash.findViewById(R.id.splashAgreementBtn).performClick();

        // Checked right after the click, with no looper idling, so the click must already have
        // stored k_a_p_a_p in f_r_a_p_a_p.
        assertTrue(app.getSharedPreferences("f_r_a_p_a_p", 0).getBoolean("k_a_p_a_p", false));
        // the agreement event reaches the analytics SDK
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.startsWith("ET_AP")));
        Intent next = nextScreen(splash);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Polls wall time without idling the looper, so k_reg_suc has to be set from another
        // thread; the wait is up to 250 rounds of 20 ms, about 5 s.
        for (int i = 0; i < 250 && !app.getSharedPreferences("f_r_a_p_a_p", 0).getBoolean("k_reg_suc", false); i++) {
            Thread.sleep(20);
        }
        assertTrue(app.getSharedPreferences("f_r_a_p_a_p", 0).getBoolean("k_reg_suc", false));
        // the attribution id, once known, is signed up again with it
        List<String> signups = server.bodies("/req/signup");
        String afId = app.getSharedPreferences("aff_fl", 0).getString("aff_uid", "");
        assertTrue(signups.get(signups.size() - 1).contains("\"TC\":\"" + afId + "\""));
    }

    @Test
    public void aNotificationTargetOpensThatScreenWithItsExtras() throws Exception {
        // commit() writes synchronously, so the splash built next already sees the agreement
        // accepted and keeps its panel hidden.
        RuntimeEnvironment.getApplication().getSharedPreferences("f_r_a_p_a_p", 0).edit()
                .putBoolean("k_a_p_a_p", true).commit();
        Intent launch = new Intent().putExtra("Key_Target_Activity", "QuizActivity")
                .putExtra("Key_Enter_From", "Value_Enter_From_Notification")
                .putExtra("Key_Quiz_Level_ID", 7).putExtra("nt_t", 3);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertEquals(View.GONE, splash.findViewById(R.id.splashAgreementScrollView).getVisibility());

        // nextScreen also lets the splash's posted work forward the target, whose extras are
        // checked one by one below.
        Intent next = nextScreen(splash);
        assertNotNull(next);
        assertEquals(QuizActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Value_Enter_From_Notification", next.getStringExtra("Key_Enter_From"));
        assertEquals(7, next.getIntExtra("Key_Quiz_Level_ID", -1));
        assertEquals(3, next.getIntExtra("nt_t", 0));
        assertTrue(splash.isFinishing());
        assertEquals(1L, RuntimeEnvironment.getApplication().getSharedPreferences("fn_glb", 0).getLong("k_r_l_t", 0));
    }
}
