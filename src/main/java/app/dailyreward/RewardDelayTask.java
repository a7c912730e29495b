/*
 * Runs the delayed steps of the reward screen, chosen by mode. Mode 0 is queued by
 * claimDailyReward on the background executor and hands a DelayedTask to the UI thread; the other
 * modes close the screen.
 */
package app.dailyreward;

import android.view.View;

import app.tasks.DelayedTask;

public final class RewardDelayTask implements Runnable {
   public final int mode;
   public final DailyRewardView reward;

   public RewardDelayTask(DailyRewardView reward, int mode) {
      this.mode = mode;
      this.reward = reward;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0:
            // Posted to the UI thread, so the follow-up task does not run on the executor's
            // thread.
            this.reward.activity.runOnUiThread(new DelayedTask(this, 13));
            break;
         // Reached from scheduleFinish with mode 1.
         default:
            DailyRewardView rewardView = this.reward;
            rewardView.claimed = true;
            rewardView.root.setVisibility(View.GONE);
            RewardCallback callback = rewardView.callback;
            // The callback may be null; the screen closes either way.
            if (callback != null) {
               callback.onComplete();
            }
      }

   }
}
