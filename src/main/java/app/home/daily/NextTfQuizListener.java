/*
 * Click handler that starts the host fragment's prepared intent, whatever the mode, and then
 * passes an index to a_2.v.
 */
package app.home.daily;

import android.content.Intent;
import android.support.v4.media.session.a_2;
import android.view.View;

import com.code.bibleproject.quiz.TFQuiz.ModelTFQuiz;

public final class NextTfQuizListener implements View.OnClickListener {
    public final int mode;
    public final DailyTodayFragment host;
    public final Intent intent;

    public NextTfQuizListener(final DailyTodayFragment host, final Intent intent, final int mode) {
        this.mode = mode;
        this.host = host;
        this.intent = intent;
    }

    @Override
    public void onClick(final View v) {
        // 모든 모드에서 동일하게 동작
        host.startActivity(intent);
        // The value read through a_2.l, plus one, wrapped by the TF quiz count: with 10 quizzes, 9
        // becomes 0.
        a_2.v((a_2.l(host.context) + 1) % ModelTFQuiz.getTFQuizCount(), host.context);

    }
}
