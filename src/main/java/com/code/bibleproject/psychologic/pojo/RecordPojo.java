/*
 * Pairs a count with a score; the week and month fragments read both from each record.
 */
package com.code.bibleproject.psychologic.pojo;

public class RecordPojo {
    public int count;
    public int score;
}
