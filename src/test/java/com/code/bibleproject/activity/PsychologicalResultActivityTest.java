/*
 * Checks the psychological result screen for the first test at 60 points, built as the last
 * question level would open it. CoinManager holds the coin balance that the unlock button reads
 * and spends. 100 coins reveal the hidden sections, fewer send the user to the coin shop, and an
 * intent without a test id sends the user back to MainActivity.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import coins.CoinManager;

@RunWith(RobolectricTestRunner.class)
public class PsychologicalResultActivityTest {

    /** The result of the first test for 60 points, opened as the last question level opens it. */
    private static PsychologicalResultActivity open(int coins) {
        // The balance is set before the build so the screen starts with a known count.
        CoinManager.setCoins(coins, RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PsychologicalResultActivity.class)
                .putExtra("TYPE_ID_RESULT", 0)
                .putExtra("TYPE_SCORE_RESULT", 60)
                .putExtra("Key_Enter_From", "Value_Enter_From_PSYCHO_TEST_PAGE");
        return Robolectric.buildActivity(PsychologicalResultActivity.class, intent).setup().get();
    }

    @Test
    public void theFullResultIsUnlockedWithHundredCoins() {
        PsychologicalResultActivity result = open(150);
        // 60 points on the first test fall in the level titled Growing calm.
        assertEquals("Growing calm", result.levelTitle.getText().toString());
        result.coinButton.performClick();
        // 150 − 100 = 50 left after unlocking.
        assertEquals(50, CoinManager.getCoinCount(result));
        assertEquals(View.VISIBLE, result.maskRecycler.getVisibility());
        assertEquals(View.VISIBLE, result.secondaryReflection.getVisibility());

        // Once unlocked, the chat button opens ChatActivity and tags the start as coming from this
        // result page.
        result.chatButton.performClick();
        Intent chat = shadowOf(result).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("Value_Enter_From_PSYCHO_RESULT", chat.getStringExtra("Key_Enter_From"));
    }

    @Test
    public void tooFewCoinsOpenTheCoinShop() {
        PsychologicalResultActivity result = open(99);
        result.coinButton.performClick();
        // 99 is below the 100 cost, so nothing is spent and the hidden list stays gone.
        assertEquals(99, CoinManager.getCoinCount(result));
        assertEquals(View.GONE, result.maskRecycler.getVisibility());
        assertEquals(CoinShopActivity.class.getName(),
                shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMissingTestIdGoesToTheMainPage() {
        // No TYPE_ID_RESULT extra is put, so the screen has no test to show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PsychologicalResultActivity.class)
                .putExtra("TYPE_SCORE_RESULT", 60)
                .putExtra("Key_Enter_From", "Value_Enter_From_PSYCHO_TEST_PAGE");
        PsychologicalResultActivity result = Robolectric.buildActivity(PsychologicalResultActivity.class, intent).setup().get();
        assertEquals(MainActivity.class.getName(),
                shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        assertTrue(result.isFinishing());
    }
}
