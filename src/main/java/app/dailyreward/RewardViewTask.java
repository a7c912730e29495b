/*
 * Applies view changes to the reward screen, chosen by mode. Mode 0 fits the content panel to the
 * available height, and the other modes show or hide the two panels.
 */
package app.dailyreward;

import android.app.Activity;
import android.view.View;

import app.util.AppHelper;

public final class RewardViewTask implements Runnable {
   public final int mode;
   public final DailyRewardView reward;

   public RewardViewTask(DailyRewardView reward, int mode) {
      this.mode = mode;
      this.reward = reward;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0:
            // Shrink the content panel when it does not fit into the available height
            DailyRewardView rewardView = this.reward;
            int height = rewardView.contentPanel.getHeight();
            Activity activity = rewardView.activity;
            // The margin is read from a dimension resource in dp and converted to pixels for this
            // screen.
            int margin = AppHelper.dpToPx(activity, AppHelper.dimenToDp(2131166201, activity));
            int total = height + margin;
            int available = AppHelper.getContentHeight(activity);
            if (total > available) {
               // Example: a 900 px panel plus a 100 px margin gives 1000, and 850 px available
               // gives a scale of 0.85 on both axes; this shrinks only the drawing, not the layout
               // size.
               float scale = (float)available / (float)total;
               rewardView.contentPanel.setScaleX(scale);
               rewardView.contentPanel.setScaleY(scale);
            }
            break;
         case 1:
            this.reward.firstPanel.setVisibility(View.VISIBLE);
            break;
         case 2:
            this.reward.secondPanel.setVisibility(View.VISIBLE);
            break;
         default:
            // INVISIBLE keeps the panel's space in the layout, unlike GONE.
            this.reward.secondPanel.setVisibility(View.INVISIBLE);
      }

   }
}
