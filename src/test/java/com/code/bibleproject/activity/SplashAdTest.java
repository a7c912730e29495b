/*
 * Robolectric test that a second launch of the splash shows an app-open ad before it moves to the
 * home screen. The first launch accepts the agreement and reaches the main screen. The log is then
 * cleared, so that only the second launch's analytics events are inspected. The ad counts as shown
 * when an event starting with OO_S is logged under the FirebaseAnalytics tag. AdsInitializer's
 * static flags are reset both before and after the test.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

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

import ads.setup.AdsInitializer;

@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {
    private final Application app = RuntimeEnvironment.getApplication();

    // runs the splash's timers and animations until it starts its target screen
    private Intent target(SplashActivity splash) throws InterruptedException {
        Intent next = null;
        // At most 300 rounds of a 10 ms sleep and 100 ms of looper time, about 3 s of wall time
        // and 30 s of looper time, before returning null.
        for (int i = 0; i < 300 && next == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            next = shadowOf(splash).getNextStartedActivity();
        }
        return next;
    }

    private boolean appOpenAdShown() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            if (item.msg.startsWith("OO_S")) return true;
        }
        return false;
    }

    // the ad setup runs once per process: each test starts as a fresh process would
    @Before
    @After
    public void freshProcess() {
        // Resetting after the test as well keeps this class from leaving the flags set for other
        // test classes in the same JVM.
        AdsInitializer.initialized = false;
        AdsInitializer.started = false;
        AdsInitializer.applovinReady = false;
    }

    @Test
    public void theNextLaunchShowsTheAppOpenAdThenTheHomeScreen() throws Exception {
        // Both launches use the package's launch intent, so each one starts the splash as the
        // launcher would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        first.findViewById(R.id.splashAgreementBtn).performClick();
        assertEquals(MainActivity.class.getName(), target(first).getComponent().getClassName());
        // Clears the first launch's logs so appOpenAdShown sees only what the second launch
        // logged.
        ShadowLog.reset();

        SplashActivity second = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertEquals(MainActivity.class.getName(), target(second).getComponent().getClassName());
        assertTrue(appOpenAdShown());
    }
}
