/*
 * Plain data holder for one result band of a test: a level range from levelStartNum to
 * levelEndNum, its descriptions, a book, chapter and verse range, and a list of reflection
 * strings.
 */
package com.code.bibleproject.psychologic.pojo;

import java.util.List;

public class ResultPojo {

    /**
     * No check keeps levelStartNum at or below levelEndNum; whether the ends are inclusive is left
     * to the code that reads them.
     */
    public int levelStartNum;
    public int levelEndNum;
    public String levelDes;
    public String levelDesDetail;
    /**
     * book, chapter and the verse bounds are plain ints with no range or order checks.
     */
    public int chapter;
    public int book;
    public int verseStart;
    public int verseEnd;
    /**
     * The list stays null until set, and setDivineReflections stores the given list without
     * copying.
     */
    public List<String> divineReflections;

    public int getBook() {
        return book;
    }

    public int getChapter() {
        return chapter;
    }

    public List<String> getDivineReflections() {
        return divineReflections;
    }

    public String getLevelDes() {
        return levelDes;
    }

    public String getLevelDesDetail() {
        return levelDesDetail;
    }

    public int getLevelEndNum() {
        return levelEndNum;
    }

    public int getLevelStartNum() {
        return levelStartNum;
    }

    public int getVerseEnd() {
        return verseEnd;
    }

    public int getVerseStart() {
        return verseStart;
    }

    public void setBook(int book) {
        this.book = book;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public void setDivineReflections(List<String> divineReflections) {
        this.divineReflections = divineReflections;
    }

    public void setLevelDes(String levelDes) {
        this.levelDes = levelDes;
    }

    public void setLevelDesDetail(String levelDesDetail) {
        this.levelDesDetail = levelDesDetail;
    }

    public void setLevelEndNum(int levelEndNum) {
        this.levelEndNum = levelEndNum;
    }

    public void setLevelStartNum(int levelStartNum) {
        this.levelStartNum = levelStartNum;
    }

    public void setVerseEnd(int verseEnd) {
        this.verseEnd = verseEnd;
    }

    public void setVerseStart(int verseStart) {
        this.verseStart = verseStart;
    }
}
