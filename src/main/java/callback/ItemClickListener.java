package callback;

import androidx.fragment.app.Fragment;

import com.code.bibleproject.activity.QuizActivity;
import com.code.bibleproject.quiz.ModelQuiz;
import com.code.bibleproject.quiz.QuizLevel;
import com.code.bibleproject.quiz.QuizLevelStatus;

/**
 * A tap on an item of a page's list. Kind 13: a level on the Quiz page's level path; an unlocked
 * level opens in QuizActivity, a locked one does nothing.
 */
public final class ItemClickListener {
    public final Fragment owner;
    public final int kind;

    public ItemClickListener(Fragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void onItemClick(int levelId) {
        QuizLevel level = ModelQuiz.getQuizLevel(levelId);
        if (level == null || level.quizLevelStatus == QuizLevelStatus.Locked || owner.getContext() == null) {
            return;
        }
        QuizActivity.start(owner.requireContext(), levelId, "Value_Enter_From_Quiz_Fragment");
    }
}
