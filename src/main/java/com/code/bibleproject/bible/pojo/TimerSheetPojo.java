/*
 * Holds one choice of the sleep-timer list as a number, a display name and a selected flag, each
 * read and written through a plain getter and setter.
 */
package com.code.bibleproject.bible.pojo;

/**
 * One sleep-timer choice of TimerSheet.
 */
public class TimerSheetPojo {
    private int num;
    private String name;
    private boolean select;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
