package com.code.bibleproject.quiz;

import java.util.ArrayList;

/**
 * One chapter of the level path: six levels, highest first; a slot past the last level is null.
 */
public class QuizPath {
    public final ArrayList<QuizLevel> quizLevelList = new ArrayList<>();
}
