package app.callbacks;

import app.ads.VoidCallback;
import app.listeners.ChatScrollRunnable;

import com.code.bibleproject.activity.ChatActivity;
import com.code.bibleproject.activity.CoinShopActivity;

import coins.CoinManager;

/**
 * Close callbacks of rewarded ads; flags[0] tells whether the reward was earned. Kind 14: coin
 * shop, free coins; kind 17: chat, two more messages through the reward popup.
 */
public final class ActionCallback implements VoidCallback {
    /** Coins the coin shop's rewarded ad gives (the smallest pack, BillingManager.coinAmounts[0]). */
    public static final int AD_COINS = 50;

    public final int kind;
    public final Object first;
    public final Object second;

    public ActionCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void invoke() {
        switch (kind) {
            case 14: {
                CoinShopActivity activity = (CoinShopActivity) first;
                if (((boolean[]) second)[0]) {
                    CoinManager.setCoins(CoinManager.getCoins(activity) + AD_COINS, activity);
                    activity.runOnUiThread(activity::refreshCoinCount);
                }
                break;
            }
            default: {
                ChatActivity activity = (ChatActivity) second;
                if (((boolean[]) first)[0]) {
                    // the popup grants the messages and then refreshes the count
                    activity.runOnUiThread(new ChatScrollRunnable(activity, 1));
                } else {
                    activity.runOnUiThread(() -> activity.countRefreshPaused = false);
                }
                break;
            }
        }
    }
}
