/*
 * Animation-end listener for the splash screen that decides what follows the intro animation. In
 * mode 0 it either goes straight to the ad check or starts a 0 to 1000 progress bar animation.
 * That animation's duration comes from remote config and depends on two things: whether the
 * startup flag is still set (cold) or not (hot), and the VIP check. It also writes bt, startTime
 * and pausedTime on the activity, and SplashProgressListener reads these to pace its ad checks.
 * Any other mode goes to the ad check directly.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.code.bibleproject.activity.SplashActivity;
import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.remote.PrefRemoteConfig;

/**
 * Common Listener for SplashActivity
 */
public final class SplashAnimatorListener implements Animator.AnimatorListener {
    public final SplashActivity activity;
    public final int mode;

    public SplashAnimatorListener(SplashActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (this.mode) {
            case 0: // Start the progress bar, or proceed directly when it is disabled
                if (!PrefRemoteConfig.getSplashProgressEnable(activity)) {
                    activity.checkAdAndProceed();
                    return;
                }

                activity.progressBar.setVisibility(View.VISIBLE);
                // Progress runs on a 0 to 1000 scale, and SplashProgressListener treats 1000 as
                // complete.
                activity.progressBar.setMax(1000);
                activity.progressBar.setProgress(0);

                activity.progressAnimator = ObjectAnimator.ofInt(activity.progressBar, "progress", new int[]{0, 1000});
                long playTime;

                boolean isVip = com.facebook.appevents.h_2.y(activity);
                if (MainApplication.isStartupEnabled) {
                    // The static startup flag is cleared on first use, so only the first pass
                    // through here takes the cold timings and later passes use the hot ones.
                    MainApplication.isStartupEnabled = false;
                    if (isVip) {
                        playTime = PrefRemoteConfig.getSplashProgressVIPColdLoginMillis(activity);
                    } else {
                        playTime = PrefRemoteConfig.getSplashProgressColdLoginMillis(activity);
                    }
                    activity.bt = PrefRemoteConfig.getSplashProgressColdHeadMillis(activity);
                } else {
                    if (isVip) {
                        playTime = PrefRemoteConfig.getSplashProgressVIPHotLoginMillis(activity);
                    } else {
                        playTime = PrefRemoteConfig.getSplashProgressHotLoginMillis(activity);
                    }
                    // On hot starts the head delay is fixed at 500 ms instead of coming from
                    // remote config.
                    activity.bt = 500L;
                }

                activity.progressAnimator.setDuration(playTime);
                activity.progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                activity.progressAnimator.addUpdateListener(new SplashProgressListener(activity, 1));
                activity.startTime = System.currentTimeMillis();
                activity.progressAnimator.start();
                // A pausedTime of 0 lets the first throttle check pass as soon as bt ms have
                // elapsed since startTime.
                activity.pausedTime = 0;
                break;

            default:
                activity.checkAdAndProceed();
                break;
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
