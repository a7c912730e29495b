package task;

import android.app.Activity;
import android.graphics.Rect;

import com.code.bibleproject.activity.DailyPlanActivity;

import app.listeners.DailyPlanScrollListener;

/**
 * Kind class for work posted to a screen's next UI pass. Kind 15: DailyPlanActivity starts
 * watching its scroll view, so the native ad loads once its container shows.
 */
public final class ActivityRunnable implements Runnable {
    public final Activity activity;
    public final int kind;

    public ActivityRunnable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 15: {
                DailyPlanActivity planActivity = (DailyPlanActivity) activity;
                DailyPlanScrollListener listener = new DailyPlanScrollListener(planActivity, new Rect());
                planActivity.scrollView.getViewTreeObserver().addOnScrollChangedListener(listener);
                // checks the container at once too, for a day shorter than the screen
                listener.onScrollChanged();
                break;
            }
            default:
                break;
        }
    }
}
