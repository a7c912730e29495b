package app.quiz;

import android.animation.Animator;

import com.code.bibleproject.activity.FreePrayerActivity;

/**
 * Kind class holding the screen it works for (owner). Kind 1 listens to FreePrayerActivity's
 * praying animation: when it starts, the prayer's 20-second progress starts.
 */
public final class QuizHost implements Animator.AnimatorListener {
    public final Object owner;
    public final int kind;

    public QuizHost(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (kind == 1) {
            FreePrayerActivity activity = (FreePrayerActivity) owner;
            activity.startTime = System.currentTimeMillis();
            activity.animateProgress(activity.progressBar.getProgress());
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
