/*
 * Handles the three click targets of the reward screen, choosing the action by the mode that
 * DailyRewardView passes in.
 */
package app.dailyreward;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.ads.loaders.AdLoaderHolder;
import app.chat.TaggedHolder;
import app.listeners.ArrayPool;

import app.tasks.DelayedTask;

import coins.CoinManager;

import analytics.Analytics;

import com.code.bibleproject.activity.CoinShopActivity;

public final class RewardClickListener implements View.OnClickListener {
   public final int mode;
   public final DailyRewardView reward;

   public RewardClickListener(DailyRewardView reward, int mode) {
      this.mode = mode;
      this.reward = reward;
   }

   @Override
   public final void onClick(View view) {
      DailyRewardView rewardView = this.reward;
      switch (this.mode) {
         case 0:
            // Removes this listener first, so a second tap cannot add the reward twice.
            rewardView.root.findViewById(2131362208).setOnClickListener(null);
            Activity activity = rewardView.activity;
            // Adds only rewardAmount; on day 2 a balance of 300 becomes 420.
            CoinManager.setCoins(CoinManager.getCoins(activity) + rewardView.rewardAmount, activity);
            DailyRewardView.animateReveal(rewardView, rewardView.activeIcon, new DelayedTask(this, 15));
            break;
         case 1:
            Analytics.logEvent(rewardView.activity, "D_R_P_R_B_C", null);
            // A one-element array, so both callback objects share the same mutable flag.
            final boolean[] flag = new boolean[1];
            android.support.v4.media.session.a_2.z(rewardView.activity, "R_QZ_D_RD", new AdLoaderHolder(flag, 16), new TaggedHolder(this, false, flag, 6), new ArrayPool(this, 11));
            break;
         // Mode 2 and any other value open the coin shop, with an extra naming where the user came
         // from.
         default:
            Intent intent = new Intent(rewardView.activity, CoinShopActivity.class);
            intent.putExtra("Key_Enter_From", "Value_Enter_From_Quiz_Fragment");
            rewardView.activity.startActivity(intent);
      }

   }
}
