/*
 * Tests the coin-for-chat exchange. ChatActivity's shop button opens ExchangeShopActivity for a
 * result. A purchase spends coins through CoinManager and adds chats in Analytics. Back returns
 * RESULT_OK with RESULT_GOT_CHAT_COUNT, after which the chat screen shows the new count. A second
 * test shows that an item costing more than the balance opens CoinShopActivity and changes
 * nothing.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.code.bibleproject.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import analytics.Analytics;
import coins.CoinManager;

@RunWith(RobolectricTestRunner.class)
public class ExchangeShopActivityTest {

    @Test
    public void coinsBuyChatsAndTheChatScreenCountsThem() {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        chat.shopButton.performClick();
        // The shop is opened for a result, so the request Intent is taken from the result queue
        // and used both to build the shop and to deliver its answer.
        ShadowActivity.IntentForResult request = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals("Value_Enter_From_Chat_Title_Shop", request.intent.getStringExtra("Key_Enter_From"));
        ExchangeShopActivity shop = Robolectric.buildActivity(ExchangeShopActivity.class, request.intent).setup().get();
        // The chat count is read first instead of assumed zero, so the later checks are relative
        // to it.
        int chats = Analytics.getChatCount(chat);
        CoinManager.setCoins(250, shop);

        shop.findViewById(R.id.purchase_layout3).performClick();
        // Starting from 250, purchase_layout3 leaves 50, so that item costs 200 coins and adds 5
        // chats.
        assertEquals(50, CoinManager.getCoinCount(shop));
        assertEquals(chats + 5, Analytics.getChatCount(shop));
        // overlayView becomes visible after a successful purchase.
        assertEquals(View.VISIBLE, shop.overlayView.getVisibility());

        // Back sets the result before finishing, and the shadow then holds the result code and
        // Intent.
        shop.onBackPressed();
        Intent result = shadowOf(shop).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(shop).getResultCode());
        assertTrue(result.getBooleanExtra("RESULT_GOT_CHAT_COUNT", false));
        // receiveResult passes that result to ChatActivity's result handling with the original
        // request, after which countText shows the old count plus 5.
        shadowOf(chat).receiveResult(request.intent, Activity.RESULT_OK, result);
        assertEquals(String.valueOf(chats + 5), chat.countText.getText().toString());
    }

    @Test
    public void tooFewCoinsOpenTheCoinShopAndSpendNothing() {
        ExchangeShopActivity shop = Robolectric.buildActivity(ExchangeShopActivity.class).setup().get();
        // With 99 coins, purchase_layout2 cannot be bought, so the balance and chat count must
        // stay unchanged.
        CoinManager.setCoins(99, shop);
        int chats = Analytics.getChatCount(shop);
        shop.findViewById(R.id.purchase_layout2).performClick();
        assertEquals(99, CoinManager.getCoinCount(shop));
        assertEquals(chats, Analytics.getChatCount(shop));
        assertEquals(CoinShopActivity.class.getName(),
                shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
    }
}
