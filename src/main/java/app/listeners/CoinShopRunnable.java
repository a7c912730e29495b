/*
 * Performs one UI step on the coin shop screen, chosen by the action code: fit the body layout to
 * the available height, toggle either flying-dot view, hide the first dot with a sound and coin
 * refresh, start a coin flight, or restart animations. Actions 5 and 6 form a chain: 5 re-posts
 * itself as 6 on the UI thread, and 6 runs the flight with actions 1 and 2 as its callbacks. Codes
 * 7 and above use the default branch.
 */
package app.listeners;

import android.view.View;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.CoinShopActivity;
import com.code.bibleproject.activity.QuizActivity;

import sound.SoundPlayer;
import app.util.AppHelper;

public final class CoinShopRunnable implements Runnable {

    public final int action;
    public final CoinShopActivity activity;
    public CoinShopRunnable(CoinShopActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void run() {
        switch (action){
            case 0:
                CoinShopActivity coinShopActivity5 = activity;
                // The needed height is the declaration area, a dimension resource converted to dp
                // and back to pixels, plus the body layout's current height. That height reads 0
                // until the layout has been measured.
                int height = AppHelper.dpToPx(coinShopActivity5, AppHelper.dimenToDp(R.dimen.coin_shop_declaration_height, coinShopActivity5)) + coinShopActivity5.bodyLayout.getHeight();
                int contentHeight = AppHelper.getContentHeight(coinShopActivity5);
                // Scaling only shrinks. For example, 1500 px needed with 1200 px of content gives
                // 0.8 on both axes. If the content is at least as tall, the existing scale is left
                // unchanged.
                if (contentHeight < height) {
                    float scale4 = (float) contentHeight / height;
                    coinShopActivity5.bodyLayout.setScaleX(scale4);
                    coinShopActivity5.bodyLayout.setScaleY(scale4);
                    break;
                }
                break;
            case 1:
                activity.flydot2.setVisibility(View.VISIBLE);
                break;
            case 2:
                activity.flydot2.setVisibility(View.INVISIBLE);
                break;
            case 3:
                activity.flydot1.setVisibility(View.VISIBLE);
                break;
            case 4:
                activity.flydot1.setVisibility(View.INVISIBLE);
                // Action 4 hides flydot1, plays the arrival sound and refreshes the coin
                // count.
                SoundPlayer.play(R.raw.fly_to_coin_completed);
                activity.refreshCoinCount();
                break;
            case 5:
                CoinShopActivity coinShopActivity4 = activity;
                // Action 5 only re-posts as action 6, so the flight itself always starts from the
                // UI thread.
                coinShopActivity4.runOnUiThread(new CoinShopRunnable(coinShopActivity4,6));
                break;
            case 6:
                CoinShopActivity coinShopActivity = activity;
                // The coin flight lasts 400 ms. Actions 1 and 2 are handed to it, and they only
                // toggle flydot2's visibility.
                QuizActivity.flyAlongCurve(coinShopActivity.flydot2, coinShopActivity.testJigsawButton, coinShopActivity.flydot3, 400L,
                        new CoinShopRunnable(coinShopActivity,1), new CoinShopRunnable(coinShopActivity,2));
                break;
            // Codes 7 and above, including the one CoinShopCallback posts, restart the shop's
            // animations.
            default:
                CoinShopActivity coinShopActivity3 = activity;
                coinShopActivity3.startAnimations();


        }

    }
}
