package com.vungle.ads.internal.network;

import android.view.View;

import app.dailyreward.DailyRewardView;

/**
 * App step that R8 placed in this package, chosen by kind. Kind 9: after the daily reward is
 * claimed the bonus hint shows in place of the claimed icon (first: DailyRewardView, second: the
 * icon).
 */
public final class k_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public k_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 9: {
                DailyRewardView rewardView = (DailyRewardView) first;
                if (second instanceof View) {
                    ((View) second).setVisibility(View.INVISIBLE);
                }
                rewardView.hintView.setVisibility(View.VISIBLE);
                return;
            }
            default:
                return;
        }
    }
}
