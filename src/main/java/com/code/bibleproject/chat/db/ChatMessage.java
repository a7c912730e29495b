package com.code.bibleproject.chat.db;

/**
 * One chat row. Types: 0 sent by the user, 1 reply of the guide, 2 quota tip, 3 waiting for the
 * reply, 6 sent without quota, 8 failed (can be resent); the guide's greeting and question list
 * are shown by the adapter, not stored. id is 0 until the message is saved.
 */
public class ChatMessage {
    private long id;
    private long sessionId;
    private String content;
    private long time;
    private int type;
    private boolean favorite;

    public ChatMessage(long sessionId, String content, long time, int type, boolean favorite) {
        this.sessionId = sessionId;
        this.content = content;
        this.time = time;
        this.type = type;
        this.favorite = favorite;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
