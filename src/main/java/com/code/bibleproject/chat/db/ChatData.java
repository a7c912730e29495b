/*
 * Stores chat sessions and their messages in a local SQLite database, chat.db, through one lazily
 * created helper. A session row is created by saveMsg with the first message of a new session id
 * and takes that message's content as its title; later messages only move its last_time. Reads
 * sort in Java rather than in SQL: messages by time and then id, sessions by last_time ascending.
 * getAllMsg prepends an unsaved guide card of type 5. Favorites are a 0/1 column changed through
 * selectItem and unSelectItem.
 */
package com.code.bibleproject.chat.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.chat.pojo.Session;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The chat sessions and messages kept on the device (chat.db). Every list starts with the
 * guide card (type 5), which is not stored: its content is the greeting to show, or empty.
 */
public final class ChatData {
    /**
     * The type of the guide card that getAllMsg puts first; it is never written to the database.
     */
    public static final int TYPE_GUIDE = 5;

    private static final String DB_NAME = "chat.db";
    private static Helper helper;
    /**
     * Kept in memory only, so after a restart uniqueness rests on the clock moving forward.
     */
    private static long lastSessionId;

    private ChatData() {
    }

    private static final class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            // Schema version 1; onUpgrade does nothing.
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Session ids are supplied by the caller from getNewSessionId, while message ids come
            // from AUTOINCREMENT.
            db.execSQL("CREATE TABLE chat_session(id INTEGER PRIMARY KEY NOT NULL, last_time INTEGER NOT NULL, title TEXT)");
            db.execSQL("CREATE TABLE chat_message(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, session_id INTEGER NOT NULL,"
                    + " content TEXT, time INTEGER NOT NULL, type INTEGER NOT NULL, favorite INTEGER NOT NULL DEFAULT 0)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /**
     * Synchronized so that only one Helper is ever created. MainApplication.instance must be set
     * before the first database call.
     */
    private static synchronized SQLiteDatabase db() {
        if (helper == null) {
            helper = new Helper(MainApplication.instance);
        }
        return helper.getWritableDatabase();
    }

    /** An id no session has yet; the session is stored with its first message. */
    public static synchronized long getNewSessionId() {
        // Strictly increasing within one run: two calls in the same millisecond 1000 give 1000 and
        // then 1001. A clock that steps back still yields lastSessionId + 1.
        long id = Math.max(System.currentTimeMillis(), lastSessionId + 1);
        lastSessionId = id;
        return id;
    }

    /** Stores a new message, sets its id and moves its session's last time. */
    public static void saveMsg(ChatMessage message) {
        SQLiteDatabase db = db();
        ContentValues values = new ContentValues();
        values.put("session_id", message.getSessionId());
        values.put("content", message.getContent());
        values.put("time", message.getTime());
        values.put("type", message.getType());
        values.put("favorite", message.isFavorite() ? 1 : 0);
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails, and that
        // value becomes the message's id.
        message.setId(db.insert("chat_message", null, values));
        ContentValues session = new ContentValues();
        session.put("last_time", message.getTime());
        String[] args = {String.valueOf(message.getSessionId())};
        // An update count of 0 means the session has no row yet. The first saved message therefore
        // creates the session row and sets its title.
        if (db.update("chat_session", session, "id = ?", args) == 0) {
            session.put("id", message.getSessionId());
            session.put("title", message.getContent());
            db.insert("chat_session", null, session);
        }
    }

    /**
     * Rewrites content, time, type and favorite by id. The session id and the session's last_time
     * are left unchanged.
     */
    public static void updateMsg(ChatMessage message) {
        ContentValues values = new ContentValues();
        values.put("content", message.getContent());
        values.put("time", message.getTime());
        values.put("type", message.getType());
        values.put("favorite", message.isFavorite() ? 1 : 0);
        db().update("chat_message", values, "id = ?", new String[]{String.valueOf(message.getId())});
    }

    public static void deleteMsg(ChatMessage message) {
        // Removes only the message; its session row stays even when it has no messages left.
        db().delete("chat_message", "id = ?", new String[]{String.valueOf(message.getId())});
    }

    public static ArrayList<ChatMessage> getAllMsg(long sessionId) {
        return getAllMsg(sessionId, null);
    }

    /** The guide card (showing greeting when given) followed by the session's messages, oldest first. */
    public static ArrayList<ChatMessage> getAllMsg(long sessionId, String greeting) {
        ArrayList<ChatMessage> list = new ArrayList<>();
        // The guide card has time 0 and is never a favorite. A null or empty greeting gives an
        // empty content.
        list.add(new ChatMessage(sessionId, TextUtils.isEmpty(greeting) ? "" : greeting, 0, TYPE_GUIDE, false));
        list.addAll(query("session_id = ?", new String[]{String.valueOf(sessionId)}));
        return list;
    }

    public static List<ChatMessage> getAllFavoriteMsg() {
        // Returns favorites across all sessions, merged and sorted by time and then id, with no
        // guide card.
        return query("favorite = ?", new String[]{"1"});
    }

    public static void selectItem(ChatMessage message) {
        // The flag is set on the object first, and then updateMsg writes the whole row back.
        message.setFavorite(true);
        updateMsg(message);
    }

    public static void unSelectItem(ChatMessage message) {
        message.setFavorite(false);
        updateMsg(message);
    }

    /** All sessions, the least recently used first. */
    public static List<Session> getSessionList() {
        List<Session> list = new ArrayList<>();
        try (Cursor cursor = db().rawQuery("SELECT id, last_time, title FROM chat_session", null)) {
            while (cursor.moveToNext()) {
                list.add(new Session(cursor.getLong(0), cursor.getLong(1), cursor.getString(2)));
            }
        }
        // Ascending by last_time, so the most recently used session comes last. For example, last
        // times 300, 100 and 200 are listed as 100, 200, 300.
        Collections.sort(list, ChatData::compareSessions);
        return list;
    }

    public static void deleteSession(long sessionId) {
        String[] args = {String.valueOf(sessionId)};
        SQLiteDatabase db = db();
        // The session's messages are deleted before its row.
        db.delete("chat_message", "session_id = ?", args);
        db.delete("chat_session", "id = ?", args);
    }

    private static List<ChatMessage> query(String where, String[] args) {
        List<ChatMessage> list = new ArrayList<>();
        // There is no ORDER BY in the query; the order comes from the compareMessages sort below.
        try (Cursor cursor = db().query("chat_message", new String[]{"id", "session_id", "content", "time", "type", "favorite"},
                where, args, null, null, null)) {
            while (cursor.moveToNext()) {
                // The column indexes follow the projection order above. A stored favorite value of
                // 1, or any non-zero value, reads back as true.
                ChatMessage message = new ChatMessage(cursor.getLong(1), cursor.getString(2), cursor.getLong(3),
                        cursor.getInt(4), cursor.getInt(5) != 0);
                message.setId(cursor.getLong(0));
                list.add(message);
            }
        }
        Collections.sort(list, ChatData::compareMessages);
        return list;
    }

    public static int compareMessagesByTime(ChatMessage a, ChatMessage b) {
        return Long.compare(a.getTime(), b.getTime());
    }

    public static int compareMessagesById(ChatMessage a, ChatMessage b) {
        return Long.compare(a.getId(), b.getId());
    }

    /** By time, then by id for messages of the same millisecond. */
    public static int compareMessages(ChatMessage a, ChatMessage b) {
        int byTime = compareMessagesByTime(a, b);
        // Breaks time ties by id, which follows insert order. For example, two messages at time
        // 500 with ids 9 and 7 are listed as 7 and then 9.
        return byTime != 0 ? byTime : compareMessagesById(a, b);
    }

    public static int compareSessions(Session a, Session b) {
        // Compares sessions by last_time only; sessions with equal times keep the order the query
        // returned them in.
        return Long.compare(a.getLastTime(), b.getLastTime());
    }
}
