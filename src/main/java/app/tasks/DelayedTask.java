package app.tasks;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.MobileAds;

import ads.setup.AdsInitializer;

import app.dailyreward.DailyRewardView;
import app.dailyreward.RewardClickListener;
import app.dailyreward.RewardDelayTask;
import app.renrarix.RenraRixView;
import com.code.bibleproject.activity.ReadResultActivity;

/**
 * Kinds: 12 = starts the AdMob SDK (owner: Context), 13 = daily reward dialog shown: today's
 * animation plays and the claim panel appears (owner: RewardDelayTask), 15 = daily reward
 * claimed: the dialog closes (owner: RewardClickListener), 19 = read result content shown
 * (owner: ReadResultActivity), 24 = daily progress popup shown: the
 * selected item's animation plays (owner: RenraRixView).
 */
public final class DelayedTask implements Runnable {
    public final Object owner;
    public final int kind;

    public DelayedTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12:
                MobileAds.initialize((Context) owner);
                // the ad SDK is ready: app-open ads and banners may load (as after AppLovin's init)
                AdsInitializer.applovinReady = true;
                return;
            case 13: {
                DailyRewardView rewardView = ((RewardDelayTask) owner).reward;
                if (rewardView.activeAnimation != null) {
                    rewardView.activeAnimation.playAnimation();
                }
                rewardView.firstPanel.setVisibility(View.VISIBLE);
                return;
            }
            case 15:
                ((RewardClickListener) owner).reward.scheduleFinish();
                return;
            case 19:
                // Read result screen: the loading view gives way to the content.
                ((ReadResultActivity) owner).showContent();
                return;
            default: {
                RenraRixView popup = (RenraRixView) owner;
                if (popup.selectedIndex != -1) {
                    popup.animViews[popup.selectedIndex].playAnimation();
                }
                return;
            }
        }
    }
}
