/*
 * The three play states of a quiz level, set by QuizLevel.
 */
package com.code.bibleproject.quiz;

public enum QuizLevelStatus {
    Locked,
    Working,
    Finished
}
