package com.vungle.ads.internal.load;

import android.view.View;

import app.dailyreward.DailyRewardView;
import coins.CoinManager;

/**
 * App step that R8 placed in this package. Kind 6: the claimed daily reward reaches the balance:
 * the icon fades, the new coin balance shows, then onDone runs.
 */
public final class j_2 implements Runnable {
    public final DailyRewardView rewardView;
    public final View view;
    public final Runnable onDone;
    public final int kind;

    public j_2(DailyRewardView rewardView, View view, Runnable onDone, int kind) {
        this.rewardView = rewardView;
        this.view = view;
        this.onDone = onDone;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (view != null) {
            view.animate().alpha(0f).setDuration(200L).start();
        }
        rewardView.balanceText.setText(String.valueOf(CoinManager.getCoins(rewardView.activity)));
        if (onDone != null) {
            onDone.run();
        }
    }
}
