package app.listeners;

import com.code.bibleproject.activity.ResultPageActivity;

import app.ads.VoidCallback;
import app.jigsaw.TaskRunnable;
import app.task.UiDispatchTask;

/**
 * Told when the menu popup that TaskRunnable step 27 opened on the result page is dismissed
 * (kind 0): the page drops the popup and builds its cards, as its other entry points do at once.
 */
public final class ResultMenuListener implements VoidCallback {
    public final TaskRunnable target;
    public final int kind;

    public ResultMenuListener(TaskRunnable target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void invoke() {
        ResultPageActivity page = (ResultPageActivity) ((UiDispatchTask) target.payload).payload;
        page.adController = null;
        if (page.cardBuilder != null) page.cardBuilder.build();
    }
}
