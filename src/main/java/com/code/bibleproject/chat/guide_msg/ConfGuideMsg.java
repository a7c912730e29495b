package com.code.bibleproject.chat.guide_msg;

/**
 * One suggested question of the guide config.
 */
public class ConfGuideMsg {
    public int index;
    public String msg;
}
