/*
 * Abstract Room database for notes, exposing its DAO holder and a static instance slot.
 */
package com.code.bibleproject.notes.DB;

import storage.NotesDaoHolder;

import androidx.room.RoomDatabase;

public abstract class NotesDatabase extends RoomDatabase {
    public static NotesDatabase instance;

    public abstract NotesDaoHolder getNoteDao();

}
