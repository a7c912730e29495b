/*
 * Tests two ways ChatChargeDialog refills chats: paying coins and sharing the app. Each test
 * starts from a ChatActivity with its chat count set to zero. It opens a fresh dialog, clicks one
 * button, then lets three seconds of main-looper time pass before reading the counts.
 */
package com.code.bibleproject.bible.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.ChatActivity;
import com.code.bibleproject.remote.PrefRemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import analytics.Analytics;
import coins.CoinManager;

/** The "get more chats" dialog the chat list offers once the chats are used up. */
@RunWith(RobolectricTestRunner.class)
public class ChatChargeDialogTest {
    /**
     * Built fresh before each test by useUpTheChats.
     */
    private ChatActivity chat;

    @Before
    public void useUpTheChats() {
        chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        // Adding the negative of the current count sets it to exactly 0, whatever a previous run
        // stored.
        Analytics.addChatCount(-Analytics.getChatCount(chat), chat);
    }

    private void click(int id) {
        ChatChargeDialog dialog = new ChatChargeDialog(chat);
        dialog.show();
        dialog.findViewById(id).performClick();
        // the reward popup grants the chats when its animation ends
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void hundredCoinsBuyTwoChats() {
        // 150 coins with 100 charged leaves the 50 asserted below.
        CoinManager.setCoins(150, chat);
        click(R.id.chat_charge_coin_btn);
        assertEquals(50, CoinManager.getCoinCount(chat));
        assertEquals(2, Analytics.getChatCount(chat));
        // The activity's countText shows the new count as well, not only the stored value.
        assertEquals("2", chat.countText.getText().toString());
    }

    @Test
    public void sharingTheAppGivesChatsOnceADay() {
        click(R.id.chat_charge_share_btn);
        ShadowActivity.IntentForResult share = shadowOf(chat).getNextStartedActivityForResult();
        // The share request is answered with RESULT_OK, as if sharing finished, and the result is
        // delivered to the activity that started it.
        shadowOf(chat).receiveResult(share.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The amount comes from PrefRemoteConfig, so the test requires only that it is positive
        // and equals the chats granted.
        int given = PrefRemoteConfig.getShareGiveChatCount(chat);
        assertTrue(given > 0);
        assertEquals(given, Analytics.getChatCount(chat));

        click(R.id.chat_charge_share_btn);
        // A second share right after starts no activity and leaves the count unchanged.
        assertNull(shadowOf(chat).getNextStartedActivityForResult());
        assertEquals(given, Analytics.getChatCount(chat));
    }
}
