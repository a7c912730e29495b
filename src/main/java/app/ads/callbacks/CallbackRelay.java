package app.ads.callbacks;

import com.code.bibleproject.activity.MainActivity;

import app.dailyreward.RewardCallback;
import app.jigsaw.TaskRunnable;
import app.listeners.MainActivityDialogTask;

/**
 * Told when the daily reward card that TaskRunnable step 18 showed on the main screen has closed
 * (kind 11); the main screen then drops the card.
 */
public final class CallbackRelay implements RewardCallback {
    public final Object target;
    public final int kind;

    public CallbackRelay(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onComplete() {
        MainActivity activity = ((MainActivityDialogTask) ((TaskRunnable) target).payload).activity;
        activity.floatingCard = null;
    }

    @Override
    public void cancel() {
        onComplete();
    }
}
