package com.code.bibleproject.remote;

/**
 * A content config that exists per language; lang must match the app's language.
 */
public class LangConfig extends BaseConfig {
    public String lang;
}
