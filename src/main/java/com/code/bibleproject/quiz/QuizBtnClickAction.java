package com.code.bibleproject.quiz;

/**
 * What an answer button does when tapped.
 */
public interface QuizBtnClickAction {
    void onClick(CtrQuizItemBtn button);
}
