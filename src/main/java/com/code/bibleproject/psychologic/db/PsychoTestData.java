package com.code.bibleproject.psychologic.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One finished psychological test: its score, the test type and when it was taken (millis).
 * Row of `psycho_test`; an id of 0 lets SQLite assign the next key.
 */
@Entity(tableName = "psycho_test")
public class PsychoTestData {
    @PrimaryKey(autoGenerate = true)
    private int id;

    private int score;

    private int typeId;

    private long time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
