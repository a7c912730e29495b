/*
 * Robolectric test of the daily reward a subscriber gets on opening a quiz. It delivers a purchase
 * of BillingManager.weekProduct through VersionedHandler, then opens level 1 from the quiz page.
 * The first open counts as the day's first: it adds one eraser and one add-time item, stores a
 * flag keyed by today's date and starts the countdown only after the reward animation. A second
 * open on the same day starts the countdown at once and adds nothing. Both activities are torn
 * down at the end.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.Collections;

import app.ads.loaders.BillingManager;
import app.ads.loaders.VersionedHandler;
import app.billing.Purchase;
import app.util.AppHelper;
import coins.CoinManager;
import i1.d_2;
import prefs.PrefStore;

@RunWith(RobolectricTestRunner.class)
public class QuizVipRewardTest {

    @Test
    public void aVipGetsOneEraserAndOneAddTimeADayBeforeTheQuizStarts() throws Exception {
        // Frames come only when waitFor advances the looper, so the reward animation and the
        // countdown run under the test's control.
        ShadowChoreographer.setPaused(true);
        Context app = RuntimeEnvironment.getApplication();
        new VersionedHandler(22).J(new d_2(0, ""), Collections.singletonList(
                new Purchase(Collections.singletonList(BillingManager.weekProduct.id), 1)));
        Intent started = new Intent(app, QuizActivity.class).putExtra("Key_Quiz_Level_ID", 1)
                .putExtra("Key_Enter_From", "Value_Enter_From_Quiz_Fragment");
        // Baselines for the two item counts; each must rise by exactly one.
        int erasers = CoinManager.getEraserCount(app), addTimes = CoinManager.getAddTimeCount(app);

        ActivityController<QuizActivity> first = Robolectric.buildActivity(QuizActivity.class, started).setup();
        QuizActivity quiz = first.get();
        // the window pops in, the gem and heart fly off, then the countdown starts
        QuizActivityTest.waitFor(() -> quiz.countdownTimer != null);
        assertEquals(erasers + 1, CoinManager.getEraserCount(app));
        assertEquals(addTimes + 1, CoinManager.getAddTimeCount(app));
        // The flag's key carries today's formatted date, so on another day the key differs and the
        // reward can be given again.
        assertTrue((Boolean) PrefStore.get(app, "FILE_NAME_VIP_REWARD",
                "v_q_p_r:" + AppHelper.formatDate(AppHelper.today()), Boolean.FALSE));
        // The loading mask is gone once the countdown has started.
        assertEquals(View.GONE, quiz.loadingMask.getVisibility());

        // the same day a second open starts at once and gives nothing
        ActivityController<QuizActivity> second = Robolectric.buildActivity(QuizActivity.class, started).setup();
        // countdownTimer is set right after setup, with no waiting, because the day's flag is
        // already stored.
        assertTrue(second.get().countdownTimer != null);
        assertEquals(erasers + 1, CoinManager.getEraserCount(app));
        assertEquals(addTimes + 1, CoinManager.getAddTimeCount(app));
        // both screens are left, as the user leaves them, so nothing of theirs runs on
        first.pause().stop().destroy();
        second.pause().stop().destroy();
    }
}
