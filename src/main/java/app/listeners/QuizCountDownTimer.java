/*
 * Runs three kinds of countdown with one CountDownTimer subclass; the type of target depends on
 * the action. Actions 0 and 1 expect a QuizActivity and write the floored seconds into its
 * tickTime fields on each tick. The text changes and sounds play only when the whole second
 * changes. The default action expects a RenraRixView and shows the remaining time on its second
 * action button.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import app.renrarix.RenraRixView;
import sound.SoundPlayer;
import com.code.bibleproject.R;
import com.code.bibleproject.activity.QuizActivity;

import java.util.Locale;

/**
 * CountDownTimer with one-second ticks. Action 0 drives the quiz timer panel, 1 the per-question
 * time text, and other values the RenraRixView button.
 */
public final class QuizCountDownTimer extends CountDownTimer {
    public final int action;
    public final Object target;

    /**
     * millisInFuture is the total duration, and onTick fires about every 1000 ms. Every callback
     * casts target, so it must be the type the action expects.
     */
    public QuizCountDownTimer(Object obj, long millisInFuture, int action) {
        super(millisInFuture, 1000);
        this.action = action;
        this.target = obj;
    }

    @Override
    public final void onFinish() {
        Object obj = this.target;
        switch (this.action) {
            case 0:
                int streak = QuizActivity.bingoStreak;
                QuizActivity quizActivity = (QuizActivity) obj;
                quizActivity.timerPanel.setVisibility(View.GONE);
                quizActivity.showFinishPanel();
                return;
            case 1:
                QuizActivity activity = (QuizActivity) obj;
                // When the time runs out on a question, it counts as a wrong answer before
                // advanceQuestion moves on.
                activity.wrongCount++;
                QuizActivity.advanceQuestion(activity);
                return;
            default:
                RenraRixView renraRixView = (RenraRixView) obj;
                // This is the same button that the default onTick branch turns into a countdown;
                // when the timer finishes, it gets back its get label and login background.
                renraRixView.actionButtons[1].setBackgroundResource(R.drawable.btn_popup_dologin);
                renraRixView.actionButtons[1].setText(R.string.get);
                return;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        Object obj = this.target;
        switch (this.action) {
            case 0:
                // Integer division floors the value, so 8499 ms left gives 8.
                long seconds = millisUntilFinished / 1000;
                QuizActivity quizActivity = (QuizActivity) obj;
                quizActivity.tickTimeC = seconds;
                // tickTimeD holds the last second drawn. Ticks that land in the same second are
                // skipped, so the text and sounds change at most once per second.
                if (quizActivity.tickTimeD != seconds) {
                    quizActivity.tickTimeD = seconds;
                    TextView textView = quizActivity.timerTitleText;
                    if (textView != null) {
                        textView.setText(String.valueOf(seconds));
                        long remaining = quizActivity.tickTimeC;
                        // At 5 down to 1 seconds the low-time sound plays. At 0 seconds a
                        // different raw sound plays, and above 5 seconds nothing plays.
                        if (remaining > 0 && remaining < 6) {
                            SoundPlayer.play(R.raw.sound_no_time);
                        } else if (remaining == 0) {
                            SoundPlayer.play(2131820555);
                        }
                    }
                }
                return;
            case 1:
                QuizActivity activity = (QuizActivity) obj;
                // countdownDuration keeps the exact milliseconds left, while tickTimeA holds the
                // floored seconds used for display and sounds.
                activity.countdownDuration = millisUntilFinished;
                long secondsLeft = millisUntilFinished / 1000;
                activity.tickTimeA = secondsLeft;
                if (activity.tickTimeB != secondsLeft) {
                    activity.tickTimeB = secondsLeft;
                    TextView timeView = activity.timeText;
                    if (timeView != null) {
                        timeView.setText(String.valueOf(secondsLeft));
                        long left = activity.tickTimeA;
                        // Uses the same rule as the panel timer: 1 to 5 seconds play the low-time
                        // sound, and 0 plays the other sound.
                        if (left < 6 && left > 0) {
                            SoundPlayer.play(R.raw.sound_no_time);
                        } else if (left == 0) {
                            SoundPlayer.play(2131820555);
                        }
                    }
                }
                return;
            default:
                // Remaining time shown as hh:mm:ss
                long hours = millisUntilFinished / 3600000;
                // For example, 3723000 ms gives 1 hour and a rest of 123000, then 2 minutes, then
                // (123000 - 120000) / 1000 = 3 seconds, which shows as 01:02:03.
                long rest = millisUntilFinished - (3600000 * hours);
                long minutes = rest / 60000;
                long secs = (rest - (60000 * minutes)) / 1000;
                ((RenraRixView) obj).actionButtons[1].setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(secs)}));
                ((RenraRixView) obj).actionButtons[1].setBackgroundResource(R.drawable.down_shap);
                return;
        }
    }

    /**
     * This is the panel timer: 8500 ms with one-second ticks. A tick at the full duration would
     * show 8, since 8500 / 1000 floors to 8.
     */
    public QuizCountDownTimer(QuizActivity quizActivity) {
        super(8500L, 1000L);
        this.action = 0;
        this.target = quizActivity;
    }
}
