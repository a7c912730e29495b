package com.code.bibleproject.plan.entry;

import java.io.Serializable;
import java.util.List;

/**
 * One day of a reading plan. chapterCategory picks how the day is read: 0 and 2 list the given
 * verses of each chapter, 1 reads whole chapters one after another.
 */
public class PlanItem implements Serializable {

    private int id;

    private int day;

    private String title;

    private int chapterCategory;

    private List<PlanItemContent> planItemContentList;

    public int getId() {
        return id;
    }

    public int getDay() {
        return day;
    }

    public String getTitle() {
        return title;
    }

    public int getChapterCategory() {
        return chapterCategory;
    }

    public List<PlanItemContent> getPlanItemContentList() {
        return planItemContentList;
    }
}
