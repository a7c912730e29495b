package app.listeners;

import android.view.View;

import com.code.bibleproject.activity.QuizActivity;

public final class QuizViewTask implements Runnable
{
    public final int action;
    public final QuizActivity activity;
    public final View view;

    public QuizViewTask(QuizActivity activity, View view, int action) {
        this.action = action;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void run()
    {
        QuizActivity ctx = activity;
        switch (action) {
            // Re-post this task on the UI thread
            case 0: {
                // Action 0 may run off the UI thread. Re-posting as action 1 makes the animation,
                // which touches views, start there.
                ctx.runOnUiThread(new QuizViewTask(ctx, view, 1));
                return;
            }
            // Animate the view towards the coin target, showing the bottom bar meanwhile
            default: {
                // A 400 ms flight from view to coinTargetView. QuizTask 16 and 17 show and hide
                // bottomBar.
                QuizActivity.flyAlongCurve(ctx.bottomBar, view, ctx.coinTargetView, (long)400, new QuizTask(ctx, 16), new QuizTask(ctx, 17));
                return;
            }
        }
    }
}
