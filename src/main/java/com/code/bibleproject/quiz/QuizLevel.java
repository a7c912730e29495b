package com.code.bibleproject.quiz;

/**
 * A level with its play state: levels below the highest unlocked one are Finished, that one is
 * Working and the ones above are Locked.
 */
public class QuizLevel {
    public final ConfQuizLevel confQuizLevel;
    public final int level_id;
    public final int question_count;
    public QuizLevelStatus quizLevelStatus;

    public QuizLevel(ConfQuizLevel confQuizLevel, int maxOpenLevel) {
        this.confQuizLevel = confQuizLevel;
        this.level_id = confQuizLevel.level_id;
        this.question_count = confQuizLevel.quiz_ids == null ? 0 : confQuizLevel.quiz_ids.size();
        if (level_id < maxOpenLevel) {
            quizLevelStatus = QuizLevelStatus.Finished;
        } else if (level_id == maxOpenLevel) {
            quizLevelStatus = QuizLevelStatus.Working;
        } else {
            quizLevelStatus = QuizLevelStatus.Locked;
        }
    }

    public void passLevel() {
        quizLevelStatus = QuizLevelStatus.Finished;
    }

    public void unlockLevel() {
        quizLevelStatus = QuizLevelStatus.Working;
    }
}
