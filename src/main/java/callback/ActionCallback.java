package callback;

import android.app.Activity;

import com.code.bibleproject.activity.ExchangeShopActivity;

import analytics.Analytics;
import app.ads.VoidCallback;

/**
 * Runs when a rewarded ad closes; rewarded[0] tells whether it was watched to the end. Kind 15:
 * the exchange shop's free chats (its first package) are added and shown.
 */
public final class ActionCallback implements VoidCallback {
    public final int kind;
    public final Activity activity;
    public final boolean[] rewarded;

    public ActionCallback(int kind, Activity activity, boolean[] rewarded) {
        this.kind = kind;
        this.activity = activity;
        this.rewarded = rewarded;
    }

    @Override
    public void invoke() {
        if (!rewarded[0]) {
            return;
        }
        ExchangeShopActivity shop = (ExchangeShopActivity) activity;
        int chats = shop.purchaseAmounts[0];
        Analytics.addChatCount(chats, shop);
        shop.coinsGained = true;
        shop.showExchangeSuccess(chats);
    }
}
