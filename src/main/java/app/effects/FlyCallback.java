package app.effects;

import android.view.View;

import app.ads.callbacks.Dispatcher;
import app.jigsaw.TaskRunnable;
import quiz.SettingsHolder;

/**
 * Start and end of the two flights of the quiz VIP reward window (target TaskRunnable step 11):
 * kinds 0 and 1 are the gem (left), 2 and 3 the heart (right). A flying view shows while it flies;
 * when the heart lands the window closes, the counters are redrawn and the listener runs.
 */
public final class FlyCallback implements Runnable {
    public final TaskRunnable target;
    public final int kind;

    public FlyCallback(TaskRunnable target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        SettingsHolder holder = (SettingsHolder) ((Dispatcher) target.payload).target;
        switch (kind) {
            case 0:
                holder.leftStart.setVisibility(View.VISIBLE);
                return;
            case 1:
                holder.leftStart.setVisibility(View.INVISIBLE);
                return;
            case 2:
                holder.rightStart.setVisibility(View.VISIBLE);
                return;
            default:
                holder.rightStart.setVisibility(View.INVISIBLE);
                holder.highlightView.setVisibility(View.GONE);
                holder.activity.refresh();
                holder.listener.invoke();
        }
    }
}
