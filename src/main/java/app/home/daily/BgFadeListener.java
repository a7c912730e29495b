package app.home.daily;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.code.bibleproject.quiz.ScrollTag;

/**
 * End of a background crossfade on the Quiz page. A level that crossed the middle while the fade
 * ran starts the next crossfade.
 */
public final class BgFadeListener extends AnimatorListenerAdapter {
    public final QuizFragment fragment;
    public final int levelId;
    public final boolean direction;

    public BgFadeListener(QuizFragment fragment, int levelId, boolean direction) {
        this.fragment = fragment;
        this.levelId = levelId;
        this.direction = direction;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.isAnimating = false;
        ScrollTag tag = fragment.pendingScrollTagForUI;
        if (tag != null && (tag.level != levelId || tag.direction != direction)) {
            fragment.crossfadeBackground();
        }
    }
}
