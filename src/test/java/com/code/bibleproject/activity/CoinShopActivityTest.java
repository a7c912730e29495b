/*
 * Drives the coin shop as the quiz tab opens it: a coin pack purchase flow that ends unpaid leaves
 * the balance alone, a purchase then handed in through the billing callback adds 500, and a
 * watched rewarded ad adds 50 unless no ad could be loaded. Balances are read from CoinManager and
 * compared with the coinCountTv label.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.code.bibleproject.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import com.google.android.gms.ads.MobileAds;

import app.ads.loaders.BillingManager;
import app.ads.loaders.VersionedHandler;
import app.billing.Purchase;
import coins.CoinManager;
import i1.d_2;

@RunWith(RobolectricTestRunner.class)
public class CoinShopActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    // as the quiz tab's coin button opens it
    private CoinShopActivity open() {
        Intent intent = new Intent(app, CoinShopActivity.class).putExtra("Key_Enter_From", "Value_Enter_From_Quiz_Fragment");
        CoinShopActivity shop = Robolectric.buildActivity(CoinShopActivity.class, intent).setup().get();
        // Idling runs work the screen posted while starting, before any click.
        ShadowLooper.idleMainLooper();
        return shop;
    }

    private String shown(CoinShopActivity shop) {
        return ((TextView) shop.findViewById(R.id.coinCountTv)).getText().toString();
    }

    @Test
    public void aPurchaseAddsCoinsOnlyOnceTheStoreGrantsIt() {
        CoinShopActivity shop = open();
        int coins = CoinManager.getCoins(app);
        shop.findViewById(R.id.iapClick500Container).performClick();
        ShadowLooper.idleMainLooper();
        // the flow started (no "billing not ready" toast) and ended unpaid
        assertNotEquals(app.getString(R.string.toast_query_billing_not_completed), ShadowToast.getTextOfLatestToast());
        // The balance must stay unchanged until the store reports a purchase.
        assertEquals(coins, CoinManager.getCoins(app));

        // Delivers, through VersionedHandler(22).J, a purchase list holding one purchase of the
        // 500-coin product's id.
        new VersionedHandler(22).J(new d_2(0, ""), Collections.singletonList(
                new Purchase(Collections.singletonList(BillingManager.coin500Product.id), 1)));
        // Idles one second of looper time so delayed handling of the purchase runs before the
        // balance is read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(coins + 500, CoinManager.getCoins(app));
        assertEquals(String.valueOf(coins + 500), shown(shop));
    }

    @Test
    public void aWatchedRewardedAdGivesFreeCoins() {
        CoinShopActivity shop = open();
        int coins = CoinManager.getCoins(app);
        shop.findViewById(R.id.iapClickGoogleContainer).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(coins + 50, CoinManager.getCoins(app));
        assertEquals(String.valueOf(coins + 50), shown(shop));
    }

    @Test
    public void withNoRewardedAdLoadedTheFreeCoinsButtonReportsItAndGivesNothing() {
        CoinShopActivity shop = open();
        // failLoads is static, so the finally block resets it for later tests.
        MobileAds.failLoads = true;
        try {
            // the loaded ad is watched; the next one fails to load
            shop.findViewById(R.id.iapClickGoogleContainer).performClick();
            ShadowLooper.idleMainLooper();
            // The balance is read after the first, rewarded click, so only the second click is
            // measured.
            int coins = CoinManager.getCoins(app);
            shop.findViewById(R.id.iapClickGoogleContainer).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(app.getString(R.string.networkError), ShadowToast.getTextOfLatestToast());
            assertEquals(coins, CoinManager.getCoins(app));
        } finally {
            MobileAds.failLoads = false;
        }
    }
}
