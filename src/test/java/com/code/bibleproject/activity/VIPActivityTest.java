/*
 * Robolectric test of a purchase completed from the VIP paywall. It opens the paywall as the Today
 * page does, picks the superior option, and then passes a purchase of the year product straight to
 * VersionedHandler's J. It checks that the paywall finishes with RESULT_OPEN_VIP set, that
 * settings then links the subscription page of the year product, and that the main screen hides
 * its VIP entry and its ad view. The purchase state set here must therefore carry over to
 * activities built later in the same test.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.code.bibleproject.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import app.ads.loaders.BillingManager;
import app.ads.loaders.VersionedHandler;
import app.billing.Purchase;
import i1.d_2;

@RunWith(RobolectricTestRunner.class)
public class VIPActivityTest {

    @Test
    public void aGrantedPlanClosesThePaywallAndHidesTheVipEntryAndAds() {
        Application app = RuntimeEnvironment.getApplication();
        // as the Today page's VIP entry opens it
        Intent intent = new Intent(app, VIPActivity.class).putExtra("Key_Enter_From", "Value_Enter_From_Today");
        VIPActivity vip = Robolectric.buildActivity(VIPActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // the trial text carries its number
        assertEquals("3 days free", ((TextView) vip.findViewById(R.id.bible_vip_trial_days)).getText().toString());
        // An option is picked before the purchase arrives; the purchase passed below names the
        // year product.
        vip.findViewById(R.id.option_layout_superior).performClick();
        ShadowLooper.idleMainLooper();

        // Gives J a one-item list whose single purchase holds only the year product's id; 22, the
        // d_2 arguments and the purchase's 1 are passed as they stand.
        new VersionedHandler(22).J(new d_2(0, ""), Collections.singletonList(
                new Purchase(Collections.singletonList(BillingManager.yearProduct.id), 1)));
        // Idles so work posted while the purchase is handled runs before the checks.
        ShadowLooper.idleMainLooper();
        assertTrue(vip.isFinishing());
        assertTrue(shadowOf(vip).getResultIntent().getBooleanExtra("RESULT_OPEN_VIP", false));

        // Settings' "manage subscription" opens the page of the plan bought
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.btn_manage_subs).performClick();
        // The product parameter carries the bought product's id and the package parameter carries
        // this app's package name.
        assertEquals("https://play.google.com/store/account/subscriptions?product=bible_vip_year_v14&package="
                + app.getPackageName(), shadowOf(settings).getNextStartedActivity().getDataString());

        // Built after the purchase, this main screen must start with both the VIP entry and the ad
        // view hidden.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, main.findViewById(R.id.daily_today_vip_entry).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.daily_today_ad_view).getVisibility());
    }
}
