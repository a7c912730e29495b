package com.code.bibleproject.quiz;

import java.util.List;

/**
 * One level of the config: its id (1..n) and the ids of its questions in order.
 */
public class ConfQuizLevel {
    public int level_id;
    public List<Integer> quiz_ids;
}
