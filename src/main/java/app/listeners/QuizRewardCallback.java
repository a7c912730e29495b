package app.listeners;

import android.view.View;

import com.code.bibleproject.activity.QuizActivity;
import com.code.bibleproject.quiz.ModelProp;
import com.code.bibleproject.quiz.ModelQuiz;

import app.ads.VoidCallback;

/**
 * The ad callbacks share one rewarded array. Actions 2 and 5 set rewarded[0] and credit 50 coins;
 * the others only act on it, and they see false until a setter has run. Action 0 credits its own
 * 50 coins, as the ad's FlagSetCallback only sets the flag.
 */
public final class QuizRewardCallback implements VoidCallback
{
    public final int action;
    public final QuizActivity activity;
    public final boolean[] rewarded;

    public QuizRewardCallback(QuizActivity activity, boolean[] rewarded, int action) {
        this.action = action;
        this.activity = activity;
        this.rewarded = rewarded;
    }

    @Override
    public final void invoke()
    {
        boolean[] flag = rewarded;
        QuizActivity ctx = activity;
        switch (action) {
            // Restart the level once rewarded
            case 0: {
                // On reward, credits 50 coins and restarts the level from question 0.
                if (flag[0]) {
                    ModelProp.addCoin(ctx, 50);
                    ctx.questionIndex = 0;
                    ctx.currentItem = ModelQuiz.getConfQuizItem(ctx.currentLevel.level_id, 0);
                    ctx.successOverlay.setVisibility(View.INVISIBLE);
                    ctx.bindQuestion();
                    ctx.startCountdown(false, true);
                    ctx.playCoinFlyAnim(ctx.topBar, null);
                }
                return;
            }
            // Continue if rewarded, else show the finish panel
            case 1: {
                if (flag[0]) {
                    ctx.cancelSecondTimer();
                    ctx.timerPanel.setVisibility(View.GONE);
                    ctx.bindQuestion();
                    ctx.startCountdown(false, true);
                } else {
                    ctx.timerPanel.setVisibility(View.GONE);
                    ctx.showFinishPanel();
                }
                return;
            }
            // Reward earned: mark it and add coins
            case 2: {
                flag[0] = true;
                ModelProp.addCoin(ctx, 50);
                return;
            }
            // Go to the next level once rewarded
            case 3: {
                if (flag[0]) {
                    ctx.resultOverlay.setVisibility(View.INVISIBLE);
                    ctx.nextLevel();
                    ctx.playCoinFlyAnim(ctx.topBar, null);
                }
                return;
            }
            // Skip the level once rewarded
            case 4: {
                if (flag[0]) {
                    ModelQuiz.checkPassLevel(ctx, ctx.currentLevel);
                    ctx.successOverlay.setVisibility(View.INVISIBLE);
                    ctx.onLevelComplete(true);
                }
                return;
            }
            // Reward earned: mark it and add coins
            case 5: {
                flag[0] = true;
                ModelProp.addCoin(ctx, 50);
                return;
            }
            // Resume the countdown once rewarded
            default: {
                if (flag[0]) {
                    ctx.playCoinFlyAnim(ctx.topBar, null);
                    ctx.startCountdown(true, false);
                }
                return;
            }
        }
    }
}
