/*
 * Drives a seven-day reward screen. The constructor binds the day cells, coin labels and click
 * handlers under a root view. claimDailyReward takes the current day from a stored claim count,
 * marks earlier days as done, and records today's icon, animation and amounts. A tap on the
 * collect view (RewardClickListener mode 0) credits rewardAmount and calls animateReveal, and
 * scheduleFinish later hides the root and notifies the callback. Call claimDailyReward before a
 * collect tap is possible, because it sets activeIcon and rewardAmount, which that tap reads.
 */
package app.dailyreward;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.vungle.ads.internal.load.j_2;
import com.vungle.ads.internal.network.k_2;

import java.util.concurrent.TimeUnit;

import app.util.AppHelper;

import anim.EaseInterpolator;

import coins.CoinManager;

import prefs.PrefStore;

import analytics.Analytics;

import app.executor.BackgroundExecutor;
import com.code.bibleproject.R;

public final class DailyRewardView {
   public ImageView activeIcon;
   public LottieAnimationView activeAnimation;
   public final View bonusView;
   /**
    * Cells for days one to six, indexed 0 to 5; day seven has its own larger panel in the fields
    * below.
    */
   public final View[] dayViews = new View[6];
   public final TextView[] dayTitles = new TextView[6];
   public final TextView[] dayAmounts = new TextView[6];
   public final TextView[] dayLabels = new TextView[6];
   public final LottieAnimationView[] dayAnimations = new LottieAnimationView[6];
   public final ImageView[] dayIcons;
   public final Animation popAnimation;
   public final View root;
   public final Activity activity;
   /**
    * Slot in the week, 0 to 6, read from the stored claim count when the view is built.
    */
   public int todayIndex;
   public final View contentPanel;
   public final View coinBadge;
   public final TextView coinsText;
   public final TextView balanceText;
   public final TextView percentText;
   public final View firstPanel;
   public final View secondPanel;
   public final View rewardCard;
   /**
    * Notified after the screen is hidden; it may be null, and RewardDelayTask checks for that.
    */
   public final RewardCallback callback;
   /**
    * Today's coin amount and bonus, set by claimDailyReward from RewardConstants; the collect tap
    * adds rewardAmount to the balance.
    */
   public int rewardAmount;
   public int rewardBonus;
   public final View sevenDayPanel;
   public final View hintView;
   public final TextView day7Amount;
   public final TextView day7Bonus;
   public final View bonusPanel;
   public final LottieAnimationView day7Animation;
   public final ImageView day7Icon;
   /**
    * Set to true only by the delayed finish task, when it hides the root.
    */
   public boolean claimed;
   public View claimButton;

   public DailyRewardView(View rootView, RewardCallback callback) {
      this.todayIndex = 0;
      this.dayIcons = new ImageView[6];
      this.root = rootView;
      this.activity = (Activity)rootView.getContext();
      this.callback = callback;
      android.support.v4.media.session.a_2.t(this.activity);
      // The stored value counts the claims made so far, and modulo 7 turns it into a week slot: 9
      // claims give index 2, the third cell.
      this.todayIndex = (Integer)PrefStore.get(this.activity, "FILE_NAME_DAILY_REWARD", "KEY_NAME_DAILY_REWARD_DAYS", 0) % 7;
      this.popAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.pop_in);
      this.popAnimation.setInterpolator(new EaseInterpolator());
      rootView.findViewById(2131362091).setClipToOutline(true);
      this.claimButton = rootView.findViewById(2131363790);
      this.claimButton = rootView.findViewById(2131363790);
      this.firstPanel = rootView.findViewById(2131362729);
      this.secondPanel = rootView.findViewById(2131363501);
      this.contentPanel = rootView.findViewById(2131362296);
      this.coinsText = (TextView)rootView.findViewById(2131362209);
      this.balanceText = (TextView)rootView.findViewById(2131362226);
      this.coinBadge = rootView.findViewById(2131362700);
      ImageView hintIcon = (ImageView)rootView.findViewById(2131362376);
      this.percentText = (TextView)rootView.findViewById(2131361900);
      this.hintView = rootView.findViewById(2131362377);
      this.bonusView = rootView.findViewById(2131362375);
      this.rewardCard = rootView.findViewById(2131362219);
      // Shows the balance as read when the view is built.
      this.balanceText.setText(String.valueOf(CoinManager.getCoins(this.activity)));
      this.coinsText.setText(this.activity.getString(2131886388));
      this.hintView.setVisibility(View.GONE);
      this.percentText.setText(String.valueOf(100));
      // Posted rather than run here so the panel is laid out and getHeight returns its real size;
      // RewardViewTask mode 0 then scales it down if it does not fit.
      this.contentPanel.post(new RewardViewTask(this, 0));
      // One listener class serves three views, told apart by mode: 0 collects the reward, 1 logs
      // an event and hands three callbacks to a helper, and 2 opens CoinShopActivity.
      rootView.findViewById(2131362208).setOnClickListener(new RewardClickListener(this, 0));
      rootView.findViewById(2131362091).setOnClickListener(new RewardClickListener(this, 1));
      this.rewardCard.setOnClickListener(new RewardClickListener(this, 2));
      // Both id arrays must hold six entries in the same day order, to match the loop bound and
      // the six-slot array fields.
      int[] dayViewIds = new int[]{2131363633, 2131363634, 2131363635, 2131363636, 2131363637, 2131363638};
      int[] dayTitleIds = new int[]{2131886453, 2131886454, 2131886455, 2131886456, 2131886457, 2131886458};
      int[] amounts = RewardConstants.rewardAmounts;

      // Days 1 to 6 share the same item layout
      for(int index = 0; index <= 5; ++index) {
         View dayView = rootView.findViewById(dayViewIds[index]);
         this.dayViews[index] = dayView;
         this.dayIcons[index] = (ImageView)this.dayViews[index].findViewById(2131362304);
         this.dayTitles[index] = (TextView)this.dayViews[index].findViewById(2131362306);
         this.dayTitles[index].setText(this.activity.getString(dayTitleIds[index]));
         this.dayAmounts[index] = (TextView)this.dayViews[index].findViewById(2131361898);
         this.dayLabels[index] = (TextView)this.dayViews[index].findViewById(2131361902);
         this.dayAnimations[index] = (LottieAnimationView)this.dayViews[index].findViewById(2131362752);
         // Hidden until claimDailyReward shows the days that are done or current.
         this.dayAnimations[index].setVisibility(View.GONE);
         this.dayAmounts[index].setText(String.valueOf(amounts[index]));
      }

      this.sevenDayPanel = rootView.findViewById(2131362608);
      TextView day7Title = (TextView)rootView.findViewById(2131362307);
      TextView day7Label = (TextView)rootView.findViewById(2131361903);
      this.day7Amount = (TextView)rootView.findViewById(2131361899);
      TextView bonusTitle = (TextView)rootView.findViewById(2131361906);
      this.day7Bonus = (TextView)rootView.findViewById(2131361901);
      TextView noteText = (TextView)rootView.findViewById(2131363691);
      TextView bonusLabel = (TextView)rootView.findViewById(2131361904);
      ImageView bonusImage = (ImageView)rootView.findViewById(2131362565);
      this.bonusPanel = rootView.findViewById(2131362060);
      this.day7Animation = (LottieAnimationView)rootView.findViewById(2131362751);
      this.day7Icon = (ImageView)rootView.findViewById(2131362303);
      this.day7Animation.setVisibility(View.GONE);
      // Index 6 of the reward tables belongs to day seven: 500 coins and a bonus of 5.
      this.day7Amount.setText(String.valueOf(amounts[6]));
      this.day7Bonus.setText(String.valueOf(RewardConstants.rewardBonuses[6]));
   }

   /**
    * After 500 ms, RewardDelayTask mode 1 sets claimed, makes the root GONE and calls the callback
    * if there is one.
    */
   public final void scheduleFinish() {
      AppHelper.runDelayed(this.activity, new RewardDelayTask(this, 1), 500L, TimeUnit.MILLISECONDS);
   }

   /**
    * Queues two tasks on the activity for the given view, the one holding onDone at 300 ms and the
    * other at 400 ms; both delays count from this call.
    */
   public static void animateReveal(DailyRewardView rewardView, View view, Runnable onDone) {
      j_2 revealTask = new j_2(rewardView, view, onDone, 6);
      TimeUnit unit = TimeUnit.MILLISECONDS;
      Activity activity = rewardView.activity;
      AppHelper.runDelayed(activity, revealTask, 300L, unit);
      AppHelper.runDelayed(activity, new k_2(9, rewardView, view), 400L, unit);
   }

   public final void claimDailyReward() {
      Activity activity = this.activity;
      Analytics.logEvent(activity, "D_R_P_S", null);
      this.root.setVisibility(View.VISIBLE);
      this.contentPanel.startAnimation(this.popAnimation);
      // Read again here instead of reusing todayIndex, so it reflects the count at the time of the
      // claim.
      int day = (Integer)PrefStore.get(activity, "FILE_NAME_DAILY_REWARD", "KEY_NAME_DAILY_REWARD_DAYS", 0) % 7;
      int[] bonuses = RewardConstants.rewardBonuses;
      int[] amounts = RewardConstants.rewardAmounts;
      LottieAnimationView[] animations = this.dayAnimations;
      // Example for day 2: cells 0 and 1 are set to full progress as done, cell 2 is reset to
      // progress 0 and becomes active, and the last pass leaves rewardAmount at 120 and
      // rewardBonus at 0.
      if (day <= 5) {
         for(int index = 0; index <= day; ++index) {
            animations[index].setVisibility(View.VISIBLE);
            animations[index].setProgress(1.0F);
            if (index == day) {
               animations[index].setProgress(0.0F);
               this.activeAnimation = animations[index];
               this.activeIcon = this.dayIcons[index];
            }

            // Overwritten on every pass, so only the last pass, where index equals day, decides
            // the amounts.
            this.rewardAmount = amounts[index];
            this.rewardBonus = bonuses[index];
         }
      } else if (day == 6) {
         // Seventh day: all six days are done, the large day 7 panel is the active one
         int index = 0;

         while(true) {
            if (index > 5) {
               this.day7Animation.setVisibility(View.VISIBLE);
               this.day7Animation.setProgress(0.0F);
               this.activeIcon = this.day7Icon;
               this.activeAnimation = this.day7Animation;
               this.rewardAmount = amounts[6];
               this.rewardBonus = bonuses[6];
               break;
            }

            animations[index].setVisibility(View.VISIBLE);
            animations[index].setProgress(1.0F);
            ++index;
         }
      }

      // For days 0 to 6, one of the two branches has set activeAnimation; the listener reacts when
      // that animation starts.
      this.activeAnimation.addAnimatorListener(new RewardAnimationListener());
      // Runs after 600 ms on the background executor; RewardDelayTask mode 0 then passes its work
      // to the UI thread.
      BackgroundExecutor.executor.scheduleDelayed(new RewardDelayTask(this, 0), 600L, TimeUnit.MILLISECONDS);
      // Advances the stored count by one as soon as the screen is set up, before any collect tap,
      // so the next showing moves on to the following day.
      PrefStore.put(activity, "FILE_NAME_DAILY_REWARD", "KEY_NAME_DAILY_REWARD_DAYS", (Integer)PrefStore.get(activity, "FILE_NAME_DAILY_REWARD", "KEY_NAME_DAILY_REWARD_DAYS", 0) + 1, 0);
   }
}
