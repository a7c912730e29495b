package com.code.bibleproject.bible;

import com.code.bibleproject.bible.DB.Database;

/**
 * One opened Bible database with the version values stored in it.
 */
public class ConfBibleData {
    public Database instance;
    public int vc;
    public int configVersion;
    public String lang;
}
