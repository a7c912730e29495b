package app.text;

import android.view.View;

import app.ads.VoidCallback;
import app.ads.callbacks.Dispatcher;
import app.jigsaw.TaskRunnable;
import quiz.SettingsHolder;

/**
 * End of the title animation of the quiz VIP reward window (kind 9, target TaskRunnable step 11):
 * the title is hidden again.
 */
public final class TextSwitchCallback implements VoidCallback {
    public final Object target;
    public final int kind;

    public TextSwitchCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void invoke() {
        SettingsHolder holder = (SettingsHolder) ((Dispatcher) ((TaskRunnable) target).payload).target;
        holder.titleView.setVisibility(View.INVISIBLE);
    }
}
