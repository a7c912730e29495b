package com.code.bibleproject.quiz;

/**
 * The first rule a quiz config breaks, see ModelQuiz.isConfQuizDataValid.
 */
public enum QuizErrorCode {
    InvalidFormat,
    ZeroLength,
    WrongAnswer,
    DuplicateQuizId,
    MissQuizId,
    WrongLevel
}
