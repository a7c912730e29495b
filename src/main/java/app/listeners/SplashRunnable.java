/*
 * Reveals the splash logo. Mode 0 only reposts this runnable in mode 1 through runOnUiThread, so
 * the view work happens on the UI thread. Mode 1 makes the logo visible and starts its slide
 * animator.
 */
package app.listeners;

import android.animation.ObjectAnimator;
import android.view.View;

import com.code.bibleproject.activity.SplashActivity;

// ========================================
// Splash
// ========================================

/**
 * Common Runnable for SplashActivity
 */
public final class SplashRunnable implements Runnable {
    public final SplashActivity activity;
    public final int mode;

    public SplashRunnable(SplashActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0: // Post the logo reveal to the UI thread
                activity.runOnUiThread(new SplashRunnable(activity, 1));
                break;

            default: // Show the logo and start its slide animation
                activity.logoView.setVisibility(View.VISIBLE);
                ObjectAnimator slideAnimator = activity.slideAnimator;
                if (slideAnimator != null) {
                    slideAnimator.start();
                } else {
                    // animateLogoSlide must set activity.slideAnimator, because the next line
                    // starts it without a null check.
                    activity.animateLogoSlide();
                    activity.slideAnimator.start();
                }
                break;
        }
    }
}
