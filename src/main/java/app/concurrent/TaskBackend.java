package app.concurrent;

import com.code.bibleproject.activity.MainActivity;

import app.dailyreward.RewardCallback;
import app.jigsaw.ClickActionListener;
import app.jigsaw.TaskRunnable;

/**
 * Told when the daily reward card that TaskRunnable step 20 showed after a tab click has closed
 * (kind 10); the main screen then drops the card.
 */
public final class TaskBackend implements RewardCallback {
    public final Object target;
    public final int kind;

    public TaskBackend(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onComplete() {
        // target is step 20, whose payload is step 21 holding the tab click listener
        TaskRunnable step21 = (TaskRunnable) ((TaskRunnable) target).payload;
        MainActivity activity = (MainActivity) ((ClickActionListener) step21.payload).target;
        activity.floatingCard = null;
    }

    @Override
    public void cancel() {
        onComplete();
    }
}
