/*
 * Drives the VIP screen against the billing layer under Robolectric. Once the activity is set up
 * and the looper has run, the subscription query must have finished with the default year price. A
 * year purchase started from the screen must leave h_2.y false. A purchase list handed straight to
 * the handler must then turn it true and add 500 coins.
 */
package app.ads.loaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.code.bibleproject.activity.VIPActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;

import app.billing.Purchase;
import coins.CoinManager;
import i1.d_2;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {

    @Test
    public void aVipPurchaseEndsUnpaidUntilATestGrantsOne() {
        Application app = RuntimeEnvironment.getApplication();
        VIPActivity vip = Robolectric.buildActivity(VIPActivity.class).setup().get();
        // Idling the main looper runs the queued billing callbacks, so the query state and price
        // are final before they are read.
        ShadowLooper.idleMainLooper();
        // the stand-in store answered with the prices the app defaults to
        assertEquals(3, BillingManager.subsQueryState);
        assertEquals("$29.99", BillingManager.getPrice(BillingManager.yearProduct));

        // The purchase flow's callbacks are queued on the main looper, so idling again lets them
        // finish before the paid state is checked.
        vip.startPurchase(BillingManager.yearProduct.productId);
        ShadowLooper.idleMainLooper();
        assertFalse(com.facebook.appevents.h_2.y(app));

        // The balance is read first, so the check adds 500 to whatever was there rather than
        // assuming zero. The week subscription and the 500-coin product arrive together in one
        // list.
        int coins = CoinManager.getCoins(app);
        new VersionedHandler(22).J(new d_2(0, ""), Arrays.asList(
                new Purchase(Collections.singletonList(BillingManager.weekProduct.id), 1),
                new Purchase(Collections.singletonList(BillingManager.coin500Product.id), 1)));
        assertTrue(com.facebook.appevents.h_2.y(app));
        assertEquals(coins + 500, CoinManager.getCoins(app));
    }
}
