/*
 * Book number and name are fixed at construction; only the check state changes.
 */
package com.code.bibleproject.bible.pojo;

/**
 * A book that can be checked in the search's book filter.
 */
public class SearchBookSelectPojo {
    private final int book;
    private final String bookName;
    /**
     * Starts false, so no book is checked until toggled.
     */
    private boolean select;

    public SearchBookSelectPojo(int book, String bookName) {
        this.book = book;
        this.bookName = bookName;
    }

    public int getBook() {
        return book;
    }

    public String getBookName() {
        return bookName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
