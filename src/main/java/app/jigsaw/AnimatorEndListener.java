/*
 * One Animator listener shared by several screens, where mode decides both how target is cast and
 * what happens when an animation ends; only onAnimationEnd has a body. Mode 0 shrinks a
 * JigsawController's lottie view to nothing and chains PlanAnimListener mode 2, which continues
 * the jigsaw reveal. Mode 1 and the default recolour a plan screen's header, swap its icon to the
 * cross image, then detach and cancel the animator. Mode 2 has a FreePrayerActivity record a
 * prayer.
 */
package app.jigsaw;

import android.animation.Animator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import app.ads.callbacks.Dispatcher;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.DailyPlanActivity;
import com.code.bibleproject.activity.FreePrayerActivity;
import com.code.bibleproject.activity.StartPlanActivity;

public final class AnimatorEndListener implements Animator.AnimatorListener {
   public final int mode;
   public final Object target;

   /**
    * target must have the type that mode expects (JigsawController, Dispatcher, FreePrayerActivity
    * or StartPlanActivity), or the cast in onAnimationEnd throws ClassCastException.
    */
   public AnimatorEndListener(Object target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   private void handleStep1(Animator animator) {
   }

   private void handleStep2(Animator animator) {
   }

   private void handleStep3(Animator animator) {
   }

   private void handleStep4(Animator animator) {
   }

   private void handleStep5(Animator animator) {
   }

   private void handleStep6(Animator animator) {
   }

   private void handleStep7(Animator animator) {
   }

   private void handleStep8(Animator animator) {
   }

   private void handleStep9(Animator animator) {
   }

   private void handleStep10(Animator animator) {
   }

   private void handleStep11(Animator animator) {
   }

   private void handleStep12(Animator animator) {
   }

   @Override
   public void onAnimationCancel(Animator animator) {
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      Object target = this.target;
      switch(this.mode) {
      case 0:
         JigsawController controller = (JigsawController)target;
         // Shrinks both axes from full size to zero about the view's centre; the pivot uses
         // integer division, so a 301 px wide view pivots at 150.
         Animation scale = new ScaleAnimation(1.0F, 0.0F, 1.0F, 0.0F, (float)(controller.lottieView.getWidth() / 2), (float)(controller.lottieView.getHeight() / 2));
         scale.setDuration(300L);
         // fillAfter keeps the view at scale zero once the 300 ms run ends, so it stays hidden
         // instead of snapping back to full size.
         scale.setFillAfter(true);
         scale.setAnimationListener(new PlanAnimListener(controller, 2));
         controller.lottieView.startAnimation(scale);
         break;
      case 1:
         Dispatcher dispatcher = (Dispatcher)target;
         // In mode 1 the DailyPlanActivity is reached through the Dispatcher's own target, not
         // passed directly.
         DailyPlanActivity activity = (DailyPlanActivity)dispatcher.target;
         activity.contentLayout.setBackgroundColor(activity.getResources().getColor(R.color.plan_start_bg_color));
         ((DailyPlanActivity)dispatcher.target).imageView.setImageResource(R.drawable.plan_crosse_side);
         // Listeners are removed before cancel, so the cancel cannot call back into this method a
         // second time.
         if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
         }
         break;
      case 2:
         int none = FreePrayerActivity.NONE;
         ((FreePrayerActivity)target).recordPrayer();
         break;
      default:
         // Every mode other than 0, 1 and 2 lands here and treats target as a StartPlanActivity.
         StartPlanActivity startActivity = (StartPlanActivity)target;
         startActivity.headerLayout.setBackgroundColor(startActivity.getResources().getColor(R.color.plan_start_bg_color));
         startActivity.headerIcon.setImageResource(R.drawable.plan_crosse_side);
         if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
         }
      }

   }

   @Override
   public void onAnimationRepeat(Animator animator) {
   }

   @Override
   public void onAnimationStart(Animator animator) {
   }
}
