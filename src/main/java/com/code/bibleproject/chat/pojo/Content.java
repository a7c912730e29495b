package com.code.bibleproject.chat.pojo;

/**
 * One reply text of the chat server.
 */
public class Content {
    private String content;

    public String getContent() {
        return content;
    }
}
