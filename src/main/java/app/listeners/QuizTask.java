/*
 * Runs the quiz screen's deferred steps, one per action; many of them only hand off to another
 * step on a different thread. Action 2 waits 100 ms on BackgroundExecutor, then action 6 posts
 * action 7 to the UI thread, which advances the question. Action 4 plays a sound if enabled and
 * shows the coin total, waits 500 ms, then action 9 posts action 12, which leaves true/false mode.
 * Actions 16 and 17 show and hide the bottom bar around the coin flight that QuizViewTask starts.
 */
package app.listeners;

import android.view.View;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.QuizActivity;

import java.util.concurrent.TimeUnit;

import app.ads2.AdLoader2;
import audio.AudioPrefs;
import callbacks.ActionCallback;
import coins.CoinManager;
import sound.SoundPlayer;
import app.executor.BackgroundExecutor;

public final class QuizTask implements Runnable
{
    public final int action;
    public final QuizActivity activity;

    public QuizTask(QuizActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    // Each instance runs one of the quiz screen's deferred actions, chosen by action.
    @Override
    public final void run()
    {
        QuizActivity ctx = activity;
        switch (action) {
            case 0: {
                // I_QZ_FL passes one ActionCallback with null, while the I_QZ_PS placements pass
                // either two QuizClickAction callbacks (action 10) or an ActionCallback with null
                // (action 11).
                AdLoader2.showInterstitial(ctx, "I_QZ_FL", new ActionCallback(26), null);
                return;
            }
            case 1: {
                ctx.runOnUiThread(new QuizStepRunnable(ctx, 2));
                return;
            }
            case 2: {
                // The delayed task runs on BackgroundExecutor's thread, so action 6 posts action 7
                // back with runOnUiThread before any view is touched.
                BackgroundExecutor.executor.schedule(new QuizTask(ctx, 6), (long)100, TimeUnit.MILLISECONDS);
                return;
            }
            case 3: {
                ctx.runOnUiThread(new QuizTask(ctx, 7));
                return;
            }
            case 4: {
                if (AudioPrefs.isSoundOn(ctx.getApplicationContext())) {
                    SoundPlayer.play(R.raw.pouch);
                }
                // coinTopText is updated from the current balance right away; the 500 ms delay
                // applies only to leaving true/false mode.
                ctx.coinTopText.setText(String.valueOf(CoinManager.getCoinCount(ctx)));
                BackgroundExecutor.executor.schedule(new QuizTask(ctx, 9), (long)500, TimeUnit.MILLISECONDS);
                return;
            }
            case 5: {
                ctx.runOnUiThread(new QuizTask(ctx, 12));
                return;
            }
            case 6: {
                ctx.runOnUiThread(new QuizTask(ctx, 7));
                return;
            }
            // Advance question
            case 7: {
                QuizActivity.advanceQuestion(activity);
                return;
            }
            case 8: {
                // Makes the flying coin icon visible; this step only changes visibility.
                ctx.flyingCoinIcon.setVisibility(View.VISIBLE);
                return;
            }
            case 9: {
                ctx.runOnUiThread(new QuizTask(ctx, 12));
                return;
            }
            case 10: {
                AdLoader2.showInterstitial(
                        ctx,
                        "I_QZ_PS",
                        new QuizClickAction(ctx, 7),
                        new QuizClickAction(ctx, 8));
                return;
            }
            case 11: {
                AdLoader2.showInterstitial(ctx, "I_QZ_PS", new ActionCallback(27), null);
                return;
            }
            case 12: {
                QuizActivity.exitTrueFalseMode(activity);
                return;
            }
            case 13: {
                ctx.runOnUiThread(new QuizStepRunnable(ctx, 3));
                return;
            }
            case 14: {
                ctx.runOnUiThread(new QuizStepRunnable(ctx, 5));
                return;
            }
            case 15: {
                ctx.animateBoxProgress();
                return;
            }
            // Show bottom bar
            case 16: {
                ctx.bottomBar.setVisibility(View.VISIBLE);
                return;
            }
            // Hide bottom bar
            default: {
                ctx.bottomBar.setVisibility(View.INVISIBLE);
                return;
            }
        }
    }
}
