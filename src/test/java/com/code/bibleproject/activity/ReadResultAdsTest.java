/*
 * Robolectric tests for the ads around ReadResultActivity, the screen shown after a chapter is
 * read. Before each test the accepted-agreement flag is stored. One test waits until the screen's
 * ad container holds a NativeAdView. The other sets a third launch and a remote delay setting,
 * pauses a home activity, opens the result screen and presses back. It then resumes home and
 * expects the shown-interstitial counter to rise by exactly one.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.code.bibleproject.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import prefs.PrefStore;

@RunWith(RobolectricTestRunner.class)
public class ReadResultAdsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void agreementAccepted() {
        // Runs before each test.
        PrefStore.put(app, "f_r_a_p_a_p", "k_a_p_a_p", true, false);
    }

    // as the chapter's "finish reading" footer opens it
    private ReadResultActivity openResult() {
        // Opens book 1, chapter 1.
        Intent read = new Intent(app, ReadResultActivity.class).putExtra("CURRENTBOOK", 1).putExtra("CURRENTCHAPTER", 1);
        ReadResultActivity result = Robolectric.buildActivity(ReadResultActivity.class, read).setup().get();
        ShadowLooper.idleMainLooper();
        return result;
    }

    // the screens' ad steps run after a short delay on a background scheduler
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 100 rounds of a 20 ms sleep plus a main-looper idle, about 2 s; on timeout
        // it returns quietly and the assertion after it fails.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    private int shownInterstitials() {
        // The count of interstitials shown so far, kept in shared preferences; the test measures
        // the change from its value before back is pressed.
        return (Integer) PrefStore.get(app, "fl_it_nm", "ky_al_it_nm", 0);
    }

    @Test
    public void theNativeAdFillsTheResultScreensSlot() throws Exception {
        ViewGroup slot = openResult().findViewById(R.id.adContainer);
        await(() -> slot.getChildCount() > 0);
        assertTrue(slot.getChildAt(0) instanceof NativeAdView);
    }

    @Test
    public void backFromTheResultShowsAnInterstitialOnHome() throws Exception {
        PrefStore.put(app, "fn_glb", "k_r_l_t", 3L, 0L); // third launch
        PrefStore.put(app, "rt_cf_f", "v18_s_b_i_rd_dl_sec", 1, 0); // remote: from the second launch on
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // Home is paused, as it is while the result screen covers it.
        home.pause();
        ReadResultActivity result = openResult();
        int before = shownInterstitials();

        // Back leaves the result screen, then home resumes, which is where the interstitial is
        // shown.
        result.onBackPressed();
        home.resume();
        await(() -> shownInterstitials() > before);
        // Exactly one interstitial; a second one would break this assertion even though await
        // stopped at the first.
        assertEquals(before + 1, shownInterstitials());
    }
}
