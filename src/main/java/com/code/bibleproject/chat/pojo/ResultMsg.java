package com.code.bibleproject.chat.pojo;

import java.util.List;

/**
 * The chat server's answer: code 0 and the reply texts in message, or an error code (2 to 7).
 */
public class ResultMsg {
    private int code;
    private List<Content> message;

    public int getCode() {
        return code;
    }

    public List<Content> getMessage() {
        return message;
    }
}
