/*
 * Animator update listener picked by mode: mode 0 treats the target as a FreePrayerActivity and
 * drives its progress animation, while any other mode casts the target and forwards it, with the
 * animation, to an external static handler.
 */
package app.listeners;

import android.animation.ValueAnimator;
import android.view.KeyEvent;
import android.widget.ProgressBar;

import com.code.bibleproject.activity.FreePrayerActivity;

public final class AnimationUpdateHandler implements ValueAnimator.AnimatorUpdateListener {

    private final int mode;
    private final KeyEvent.Callback target;

    public AnimationUpdateHandler(KeyEvent.Callback proceed, int mode) {
        this.mode = mode;
        this.target = proceed;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animation) {

        switch (mode) {

            case 0:

                FreePrayerActivity activity = (FreePrayerActivity) target;

                ProgressBar progressBar = activity.progressBar;
                // A null animation falls back to the bar's current progress, so this method can
                // also be called directly without an animator.
                int value = animation == null ? progressBar.getProgress() : (int) animation.getAnimatedValue();

                // At 10000 or more the value is always forwarded; below that it moves on only once
                // the activity's prayed flag is set.
                if(value >= 10000) {
                    activity.animateProgress(value);
                }else if(activity.prayed) {
                    activity.animateProgress(value);
                }
                break;

            default:
                com.applovin.exoplayer2.ui.b_2.a((com.applovin.exoplayer2.ui.b_2) target, animation);
                break;
        }
    }
}
