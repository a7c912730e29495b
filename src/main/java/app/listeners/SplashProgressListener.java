/*
 * Update listener for the splash screen's animators. Mode 0 fades the logo as the animated float
 * grows. Any other mode watches the progress animation and calls animateProgress when progress
 * reaches 1000. It also calls it after the head delay, at most once per 500 ms, when the launch ad
 * conditions are met.
 */
package app.listeners;

import android.animation.ValueAnimator;

import app.ads2.AdLoader2;
import app.util2.AppUtils;

import com.code.bibleproject.activity.SplashActivity;
import com.code.bibleproject.remote.PrefRemoteConfig;

/**
 * Common Listener for SplashActivity
 */
public final class SplashProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final SplashActivity activity;
    public final int mode;

    public SplashProgressListener(SplashActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (this.mode) {
            case 0: // Logo fade
            {
                float floatValue = (float) animation.getAnimatedValue();
                // Alpha falls linearly from 1 at value 0 to 0 at value 150; for example, 75 gives
                // 0.5.
                activity.logoView.setAlpha(1.0f - (floatValue / 150));
            }
            break;

            default: // Progress animation
            {
                int currentProgress;
                if (animation == null) {
                    currentProgress = activity.progressBar.getProgress();
                } else {
                    currentProgress = (int) animation.getAnimatedValue();
                }

                if (currentProgress >= 1000) {
                    activity.animateProgress(currentProgress);
                    return;
                }

                long currentTime = System.currentTimeMillis();
                // The check is skipped until bt ms have passed since startTime, and later checks
                // are throttled to one per 500 ms through pausedTime.
                if (currentTime - activity.startTime <= activity.bt || currentTime - activity.pausedTime <= 500) {
                    return;
                }
                activity.pausedTime = currentTime;

                // Once the elapsed seconds reach the remote maximum hide time, progress advances
                // only if the launch ad is ready; before that, a recently loaded ad is enough.
                if (AdLoader2.getElapsedSeconds(activity) >= PrefRemoteConfig.getLaunchIADMaxHideSeconds(activity)) {
                    if (AdLoader2.isLaunchAdReady(activity)) {
                        activity.animateProgress(currentProgress);
                    }
                } else if (AppUtils.isAdLoadedRecently(activity)) {
                    activity.animateProgress(currentProgress);
                }
            }
            break;
        }
    }
}
