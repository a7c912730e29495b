package app.quiz;

import com.code.bibleproject.quiz.ModelQuiz;
import com.code.bibleproject.quiz.TFQuiz.ModelTFQuiz;
import com.code.bibleproject.remote.LangConfig;

import callback.ResultCallback;

/**
 * Hands a downloaded quiz config to its model: kind 7 the quiz levels, any other kind the
 * true/false quiz.
 */
public final class QuizConfigCallback implements ResultCallback {
    public final LangConfig config;
    public final int kind;

    public QuizConfigCallback(LangConfig config, int kind) {
        this.config = config;
        this.kind = kind;
    }

    @Override
    public void onSuccess(String content) {
        switch (kind) {
            case 7:
                ModelQuiz.onQuizConfigLoaded(config, content);
                return;
            default:
                ModelTFQuiz.onTFQuizConfigLoaded(config, content);
                return;
        }
    }
}
