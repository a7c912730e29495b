package com.code.bibleproject.chat.pojo;

/**
 * A chat session: its id, the time of its last message and the first question asked in it, which
 * the history list shows. select marks it for deletion in the history screen.
 */
public class Session {
    private long sessionId;
    private long lastTime;
    private String title;
    private boolean select;

    public Session(long sessionId, long lastTime, String title) {
        this.sessionId = sessionId;
        this.lastTime = lastTime;
        this.title = title;
    }

    public long getSessionId() {
        return sessionId;
    }

    public long getLastTime() {
        return lastTime;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
