/*
 * Runs a follow-up step when an animation ends, picked by the action code given at construction,
 * with the target object cast to whatever that action expects. Action 1 may schedule an
 * overlay-permission prompt on the current foreground activity. Action 0 may schedule a daily task
 * from a read result screen and then clears that screen's content animation. Every other code
 * reveals a pager host's content view. Start and repeat events are ignored.
 */
package app.listeners;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;

import com.code.bibleproject.activity.ReadResultActivity;
import com.code.bibleproject.app.MgrLifecycle;
import com.code.bibleproject.remote.PrefRemoteConfig;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.actions.UiActionTask;
import calendar.CalendarDate;
import utils.ActivityUtils;
import app.executor.BackgroundExecutor;
import app.home.daily.ChapterPagerHost;
import prefs.PrefStore;
import app.signals.TaskRunnable;
import app.util.AppHelper;
import app.util.OverlayPermission;
import app.work.WorkScheduler;

public final class AnimationEndListener implements Animation.AnimationListener {

    public final int action;
    /**
     * Its type depends on the action: a ReadResultActivity for action 0 and a ChapterPagerHost for
     * any code other than 0 and 1. Action 1 ignores it and reads MgrLifecycle.currentActivity
     * instead.
     */
    public final Object target;

    public AnimationEndListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        switch (action){
            case 1:
                Activity activityuu = MgrLifecycle.currentActivity;
                // All four tests must pass: the current activity is still active, the device runs
                // Android 10 (Q) or later, overlay drawing is not yet granted, and the remote
                // config enables the request.
                if (ActivityUtils.isActive(activityuu) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !OverlayPermission.canDrawOverlays(activityuu) && PrefRemoteConfig.getApplyFloatWindowPermission(activityuu)) {
                    // only ask once per day
                    String todayK9 = (String) PrefStore.get(activityuu, "FILE_NAME_APPLY_OVERLAY", "K_N_A_O_C_L_S_T", "");
                    if (!Objects.equals(todayK9, AppHelper.todayKey())) {
                        // Runs 200 ms later on the shared background executor instead of inside
                        // the animation callback; UiActionTask receives the activity and code 0.
                        BackgroundExecutor.INSTANCE.schedule(new UiActionTask(activityuu,0), 200L, TimeUnit.MILLISECONDS);
                    }
                    break;
                }



                break;
            case 0:
                ReadResultActivity activityy = (ReadResultActivity) target;
                CalendarDate today5 = AppHelper.today();
                // The key is "Bible" plus today's formatted date, so each day reads a different
                // flag, which defaults to FALSE when absent. The task is scheduled only while that
                // flag is false and WorkScheduler.isEntitled(5, ...) returns true.
                if (!((Boolean) PrefStore.get(activityy, "FILE_NAME_PRAYER_COUNT", "Bible" + AppHelper.formatDate(today5), Boolean.FALSE)).booleanValue() && WorkScheduler.isEntitled(5, activityy)) {
                    BackgroundExecutor.INSTANCE.schedule(new TaskRunnable(activityy,false,today5,17), 600L, TimeUnit.MILLISECONDS);
                }
                // This runs whether or not the task above was scheduled.
                activityy.contentLayout.clearAnimation();

                break;

            // Any code other than 0 and 1 lands here, so the target must be a ChapterPagerHost or
            // the cast throws ClassCastException.
            default:
                ((ChapterPagerHost) target).contentView.setVisibility(View.VISIBLE);


        }

    }

    private void onAnimationNoOp1(Animation animation) {
    }

    private void onAnimationNoOp2(Animation animation) {
    }

    private void onAnimationNoOp3(Animation animation) {
    }

    private void onAnimationNoOp4(Animation animation) {
    }

    private void onAnimationNoOp5(Animation animation) {
    }

    private void onAnimationNoOp6(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
