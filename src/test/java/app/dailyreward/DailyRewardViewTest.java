/*
 * Checks that the daily reward pays once per day. Opening the quiz tab must bring up the reward
 * overlay. Tapping the reward view must add the first day's amount and store a day count of 1. A
 * second visit that same day must leave the overlay gone and the coins unchanged. Frame callbacks
 * are paused, and each step waits for the state it needs.
 */
package app.dailyreward;

import static com.code.bibleproject.activity.QuizActivityTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import coins.CoinManager;
import prefs.PrefStore;

@RunWith(RobolectricTestRunner.class)
public class DailyRewardViewTest {

    @Test
    public void theQuizTabGivesTheDaysCoinsOncePerDay() throws Exception {
        ShadowChoreographer.setPaused(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int coins = CoinManager.getCoins(main);
        // Tab index 2 is the tab opened here, and the same view is clicked again for the second
        // visit.
        View quizTab = ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(2).view;
        quizTab.performClick();
        waitFor(() -> main.floatingCard != null);
        assertEquals(View.VISIBLE, main.overlayView.getVisibility());

        main.overlayView.findViewById(R.id.daily_reward_view_4).performClick();
        // No day was recorded before, so the gain must equal rewardAmounts[0], the first entry.
        assertEquals(coins + RewardConstants.rewardAmounts[0], CoinManager.getCoins(main));
        assertEquals(1, (int) PrefStore.get(main, "FILE_NAME_DAILY_REWARD", "KEY_NAME_DAILY_REWARD_DAYS", 0));

        // The overlay must have closed before the second tap, or the state after that tap could
        // not be told apart from the first visit.
        waitFor(() -> main.overlayView.getVisibility() != View.VISIBLE);

        // a second visit the same day shows no new reward
        quizTab.performClick();
        waitFor(() -> main.overlayView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.overlayView.getVisibility());
        // The coin total still equals the balance after the first claim, so the reward was not
        // paid twice.
        assertEquals(coins + RewardConstants.rewardAmounts[0], CoinManager.getCoins(main));
    }
}
