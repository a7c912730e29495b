/*
 * An immutable pair of a book's name and number.
 */
package com.code.bibleproject.bible.pojo;

/**
 * A book name with its number (1 = first book).
 */
public class BookNamePojo {
    private final String bookName;
    private final int bookNum;

    public BookNamePojo(String bookName, int bookNum) {
        this.bookName = bookName;
        this.bookNum = bookNum;
    }

    public String getBookName() {
        return bookName;
    }

    public int getBookNum() {
        return bookNum;
    }
}
