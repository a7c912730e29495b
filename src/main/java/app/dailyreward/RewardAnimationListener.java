/*
 * Schedules a StartupTask with mode 3 on the background executor 200 ms after the animation it is
 * attached to starts; DailyRewardView attaches it to today's Lottie animation.
 */
package app.dailyreward;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.concurrent.TimeUnit;

import app.executor.BackgroundExecutor;
import app.startup.StartupTask;

public final class RewardAnimationListener extends AnimatorListenerAdapter {
   @Override
   public final void onAnimationStart(Animator animator) {
      super.onAnimationStart(animator);
      BackgroundExecutor.executor.scheduleDelayed(new StartupTask(3), 200L, TimeUnit.MILLISECONDS);
   }
}
