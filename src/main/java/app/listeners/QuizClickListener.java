/*
 * Handles the quiz screen's buttons with one instance per button; action picks the branch, and
 * each branch reads and changes QuizActivity's fields and timers directly. Paid actions check a
 * balance through CoinManager before spending through ModelProp, then refresh the on-screen count.
 * Rewarded-ad branches pass a_2.z a one-slot boolean array that is shared by the FlagSetCallback,
 * QuizRewardCallback and QuizClickAction objects built for that click. Audio toggles write their
 * preference through PrefStore and then apply the stored value to SoundPlayer.
 */
package app.listeners;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.media.session.a_2;
import android.view.View;
import android.widget.Toast;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.QuizActivity;
import com.code.bibleproject.activity.VIPActivity;
import com.code.bibleproject.quiz.CtrQuizItemBtn;
import com.code.bibleproject.quiz.ModelProp;
import com.code.bibleproject.quiz.ModelQuiz;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import analytics.Analytics;
import audio.AudioPrefs;
import coins.CoinManager;
import prefs.PrefStore;
import sound.SoundPlayer;

public final class QuizClickListener implements View.OnClickListener
{
    public final int action;
    public final QuizActivity activity;

    public QuizClickListener(QuizActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    // Each instance handles one of the quiz screen's buttons, chosen by action.
    @Override
    public final void onClick(View view)
    {
        QuizActivity ctx = activity;
        switch (action) {
            // Continue with a rewarded ad
            case 0: {
                Analytics.logEvent(ctx, "RC_B_AD", null);
                // When a_2.n(ctx) returns false only a toast shows and the second timer keeps
                // running; otherwise the timer is cancelled before a_2.z is called.
                if (!a_2.n(ctx)) {
                    Toast.makeText(ctx, R.string.ad_not_ready_toast, Toast.LENGTH_SHORT).show();
                } else {
                    ctx.cancelSecondTimer();
                    // A fresh array starting false is made for each click, so a reward from an
                    // earlier ad cannot carry into this one.
                    final boolean[] rewarded = { false };
                    a_2.z(
                            ctx,
                            "R_QZ_RC",
                            new FlagSetCallback(rewarded, 3),
                            new QuizRewardCallback(ctx, rewarded, 1),
                            new QuizClickAction(ctx, 3));
                }
                return;
            }
            // Continue by spending coins
            case 1: {
                // The check is strictly below 100, so a balance of 99 shows the toast and exactly
                // 100 is enough.
                if (CoinManager.getCoinCount(ctx) < 100) {
                    Toast.makeText(ctx, R.string.coin_not_enough_toast, Toast.LENGTH_SHORT).show();
                } else {
                    // Hides the timer panel, rebinds the current question and restarts the
                    // countdown before the 100 coins are taken; the coin display is then refreshed
                    // from the new balance.
                    ctx.cancelSecondTimer();
                    ctx.timerPanel.setVisibility(View.GONE);
                    ctx.bindQuestion();
                    ctx.startCountdown(false, true);
                    ModelProp.useCoin(ctx, 100);
                    ctx.updateCoinCount();
                    Analytics.logEvent(ctx, "RC_B_C", null);
                }
                return;
            }
            // Decline to continue - finish game
            case 2: {
                // Stops the second timer and hides its panel before the finish panel appears, so
                // no timer is left running behind it.
                ctx.cancelSecondTimer();
                ctx.timerPanel.setVisibility(View.GONE);
                ctx.showFinishPanel();
                Analytics.logEvent(ctx, "RC_N_T", null);
                return;
            }
            // Enter VIP from pass pop
            case 3: {
                // The three VIP branches differ only in the Key_Enter_From value, which is the one
                // thing that tells the popups apart.
                Intent intent = new Intent(ctx, VIPActivity.class);
                intent.putExtra("Key_Enter_From", "Value_Enter_From_Quiz_Pass_Pop");
                ctx.startActivity(intent);
                return;
            }
            // Enter VIP from fail pop
            case 4: {
                Intent intent = new Intent(ctx, VIPActivity.class);
                intent.putExtra("Key_Enter_From", "Value_Enter_From_Quiz_Fail_Pop");
                ctx.startActivity(intent);
                return;
            }
            // Enter VIP from pause pop
            case 5: {
                Intent intent = new Intent(ctx, VIPActivity.class);
                intent.putExtra("Key_Enter_From", "Value_Enter_From_Quiz_Pause_Pop");
                ctx.startActivity(intent);
                return;
            }
            // Stop the countdown and show the panel
            case 6: {
                // Pairs with action 18. This action cancels the countdown, shows resultHintView
                // and plays panelSlideAnim on rewardPanel; action 18 restarts the countdown and
                // hides the view again.
                SoundPlayer.play(R.raw.click_s);
                ctx.cancelCountdown();
                ctx.resultHintView.setVisibility(View.VISIBLE);
                ctx.rewardPanel.startAnimation(ctx.panelSlideAnim);
                return;
            }
            // Add-time item
            case 7: {
                // On true/false questions the item is refused with a toast before anything is
                // spent.
                if (ctx.isTrueFalse) {
                    Toast.makeText(ctx, ctx.getString(R.string.limit_item_str), Toast.LENGTH_SHORT).show();
                    return;
                }
                // A held add-time item is used first, and coins are spent only when none is left;
                // the "ut" flag in the event records which way it was paid. With no item and fewer
                // than 100 coins the click does nothing and shows no toast.
                if (CoinManager.getAddTimeCount(ctx) > 0) {
                    ModelProp.useAddTime(ctx);
                    ctx.updateHeartCount();
                    final Bundle bundle = new Bundle();
                    bundle.putBoolean("ut", false);
                    Analytics.logEvent(ctx, "U_T_Pr", bundle);
                } else {
                    if (CoinManager.getCoinCount(ctx) < 100) {
                        return;
                    }
                    ModelProp.useCoin(ctx, 100);
                    ctx.updateCoinCount();
                    final Bundle bundle = new Bundle();
                    bundle.putBoolean("ut", true);
                    Analytics.logEvent(ctx, "U_T_Pr", bundle);
                }
                SoundPlayer.play(R.raw.bubble);
                // The bonus is added to countdownDuration before startCountdown(true, true) runs,
                // so the restarted countdown includes it; for example, 30000 becomes 50000.
                ctx.countdownDuration += 20000L;
                ctx.startCountdown(true, true);
                return;
            }
            // Eraser item - erase one answer that is neither right nor already erased
            case 8: {
                // Counts buttons that are already erased. Because of &&, only erased buttons raise
                // the counter, so the toast fires when the third erased button is reached; two
                // erased buttons let the item through.
                final Iterator<CtrQuizItemBtn> viewIterator = ctx.answerButtons.iterator();
                int iteratorCounter = 0;
                while (viewIterator.hasNext()) {
                    if (viewIterator.next().erased && ++iteratorCounter >= 3) {
                        Toast.makeText(ctx, ctx.getString(R.string.limit_item_str), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // As with add-time, true/false questions refuse the eraser, but here the toast
                // comes only after the erased-count check.
                if (!ctx.isTrueFalse) {
                    // Spends a held eraser if there is one, otherwise 120 coins; with no eraser
                    // and fewer than 120 coins the click ends silently. "ue" in the event records
                    // whether coins were used.
                    if (CoinManager.getEraserCount(ctx) > 0) {
                        ModelProp.useEraser(ctx);
                        ctx.updateHintCount();
                        final Bundle bundle = new Bundle();
                        bundle.putBoolean("ue", false);
                        Analytics.logEvent(ctx, "U_e_Pr", bundle);
                    } else {
                        if (CoinManager.getCoinCount(ctx) < 120) {
                            return;
                        }
                        ModelProp.useCoin(ctx, 120);
                        ctx.updateCoinCount();
                        final Bundle bundle = new Bundle();
                        bundle.putBoolean("ue", true);
                        Analytics.logEvent(ctx, "U_e_Pr", bundle);
                    }
                    final ArrayList answerIndexList = ctx.answerIndexes;
                    // Collections.shuffle reorders the activity's own answerIndexes list in place,
                    // which makes the choice random. The first shuffled index whose button has
                    // neither bingo nor erased set is erased, and the sound plays only then.
                    Collections.shuffle(answerIndexList);
                    final Iterator<Integer> indexIterator = answerIndexList.iterator();
                    while (indexIterator.hasNext()) {
                        final int idx = ((Number)indexIterator.next()).intValue();
                        final CtrQuizItemBtn btn = (CtrQuizItemBtn) ctx.answerButtons.get(idx);
                        if (!btn.bingo && !btn.erased) {
                            btn.erasureBtn();
                            SoundPlayer.play(R.raw.power_s);
                            return;
                        }
                    }
                    return;
                }
                Toast.makeText(ctx, ctx.getString(R.string.limit_item_str), Toast.LENGTH_SHORT).show();
                return;
            }
            // Try again after a rewarded ad
            case 9: {
                // Unlike action 0, this branch does not call a_2.n first and goes straight to
                // a_2.z with its own fresh flag.
                Analytics.logEvent(ctx, "Q_F_T_A_AD", null);
                final boolean[] rewarded = { false };
                a_2.z(
                        ctx,
                        "R_QZ_FC",
                        new FlagSetCallback(rewarded, 2),
                        new QuizRewardCallback(ctx, rewarded, 0),
                        new QuizClickAction(ctx, 2));
                return;
            }
            // Earn coins with a rewarded ad
            case 10: {
                Analytics.logEvent(ctx, "A_C_B_AD", null);
                // The countdown is cancelled only when a_2.n(ctx) returns true, but a_2.z is
                // called either way. Its QuizRewardCallback actions 5 and 6 work as a pair: 5 sets
                // the flag and adds 50 coins, and 6 resumes the countdown only if the flag is set.
                if (a_2.n(ctx)) {
                    ctx.cancelCountdown();
                }
                final boolean[] rewarded = { false };
                a_2.z(
                        ctx,
                        "R_A_C",
                        new QuizRewardCallback(ctx, rewarded, 5),
                        new QuizRewardCallback(ctx, rewarded, 6),
                        new QuizClickAction(ctx, 6));
                return;
            }
            // Back navigation
            case 11:
            // Actions 11, 12 and 19 all just call onBackPressed.
            case 12: {
                ctx.onBackPressed();
                return;
            }
            // Retry level
            case 13: {
                Analytics.logEvent(ctx, "Q_F_T_AG", null);
                // Restarting at question 0 reloads the current level's first item, hides
                // successOverlay and restarts the countdown with (false, true), the same call used
                // when play continues.
                ctx.questionIndex = 0;
                ctx.currentItem = ModelQuiz.getConfQuizItem(ctx.currentLevel.level_id, 0);
                ctx.successOverlay.setVisibility(View.INVISIBLE);
                ctx.bindQuestion();
                ctx.startCountdown(false, true);
                return;
            }
            // Skip level with a rewarded ad
            case 14: {
                Analytics.logEvent(ctx, "Q_F_S_AD", null);
                final boolean[] rewarded = { false };
                a_2.z(
                        ctx,
                        "R_QZ_SK",
                        new FlagSetCallback(rewarded, 4),
                        new QuizRewardCallback(ctx, rewarded, 4),
                        new QuizClickAction(ctx, 5));
                return;
            }
            // Skip level with coins
            case 15: {
                // Needs at least 200 coins. The level is passed and onLevelComplete(true) runs
                // before the 200 coins are taken, and this branch does not refresh the coin
                // display.
                if (CoinManager.getCoinCount(ctx) < 200) {
                    Toast.makeText(ctx, R.string.coin_not_enough_toast, Toast.LENGTH_SHORT).show();
                } else {
                    ModelQuiz.checkPassLevel(ctx, ctx.currentLevel);
                    ctx.successOverlay.setVisibility(View.INVISIBLE);
                    ctx.onLevelComplete(true);
                    ModelProp.useCoin(ctx, 200);
                    Analytics.logEvent(ctx, "Q_F_SK_C", null);
                }
                return;
            }
            // Next level
            case 16: {
                Analytics.logEvent(ctx, "Q_P_N", null);
                ctx.resultOverlay.setVisibility(View.INVISIBLE);
                ctx.nextLevel();
                return;
            }
            // Extra coins with a rewarded ad, then next level
            case 17: {
                Analytics.logEvent(ctx, "Q_P_V", null);
                final boolean[] rewarded = { false };
                // Both callbacks before the QuizClickAction are QuizRewardCallback objects: action
                // 2 sets the shared flag and adds 50 coins, and action 3 moves to the next level
                // only when that flag is set.
                a_2.z(
                        ctx,
                        "R_QZ_PC",
                        new QuizRewardCallback(ctx, rewarded, 2),
                        new QuizRewardCallback(ctx, rewarded, 3),
                        new QuizClickAction(ctx, 4));
                return;
            }
            // Resume the countdown and hide the panel
            case 18: {
                ctx.startCountdown(true, false);
                ctx.resultHintView.setVisibility(View.INVISIBLE);
                return;
            }
            // Back
            case 19: {
                ctx.onBackPressed();
                return;
            }
            // Toggle BGM
            case 20: {
                // The new value is the negation of the stored one, and the icon follows the new
                // value: the _c drawable when music turns on, the _h drawable when it turns off.
                boolean currentValue = AudioPrefs.isMusicOn(ctx);
                PrefStore.put(ctx, "fn_qz", "kn_qz_mu", !currentValue, Boolean.TRUE);
                ctx.leftPowerIcon.setImageResource(!currentValue ? R.drawable.ic_mushroom_2_c : R.drawable.ic_mushroom_2_h);
                // Reads the preference back after writing it, and that value decides between
                // resuming and pausing the music.
                if (AudioPrefs.isMusicOn(ctx.getApplicationContext())) {
                    MediaPlayer player = SoundPlayer.bgmPlayer;
                    // Resumes only the current player when it is marked paused, then clears the mark
                    // so a second resume does not call start again. A player released since is left.
                    if (player != null && player == SoundPlayer.player && SoundPlayer.bgmPaused) {
                        player.start();
                        SoundPlayer.bgmPaused = false;
                    }
                    final Bundle bundle = new Bundle();
                    bundle.putBoolean("mo", true);
                    Analytics.logEvent(ctx, "M_BGM", bundle);
                } else {
                    SoundPlayer.pauseBgm();
                    final Bundle bundle = new Bundle();
                    bundle.putBoolean("mo", false);
                    Analytics.logEvent(ctx, "M_BGM", bundle);
                }
                return;
            }
            // Toggle sound effects
            default: {
                boolean currentValue = AudioPrefs.isSoundOn(ctx);
                // Writes the negated sound preference, then sets SoundPlayer.muted from the value
                // read back, so muted is true exactly when sound is off; the event's "mo" carries
                // the new setting.
                PrefStore.put(ctx, "fn_qz", "kn_qz_sd", !currentValue, Boolean.TRUE);
                ctx.rightPowerIcon.setImageResource(!currentValue ? R.drawable.ic_hawkfall_2_c : R.drawable.ic_hawkfall_2_h);
                SoundPlayer.muted = !AudioPrefs.isSoundOn(ctx.getApplicationContext());
                final Bundle bundle = new Bundle();
                bundle.putBoolean("mo", !currentValue);
                Analytics.logEvent(ctx, "M_SOD", bundle);
                return;
            }
        }
    }
}
