/*
 * Implements the audio store data access on top of Room's RoomDatabase. Each write runs its
 * adapter or prepared statement inside a transaction. Each read binds its arguments to a pooled
 * RoomSQLiteQuery, runs it, maps cursor rows to AudioStoreEntity objects or single values, then
 * closes the cursor and releases the query in a finally block. Lookups key a row by language,
 * audio type, book and chapter, bound in that order. The three statement holders are built once in
 * the constructor and shared by every call on this instance.
 */
package com.code.bibleproject.audio.db;

import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.List;



public final class AudioStoreDao_Impl implements AudioStoreDao {
    /**
     * Database that owns every statement and transaction used here.
     */
    private final RoomDatabase __db;

    /**
     * Column order in its SQL must match bind positions 1 to 7 in bind.
     */
    private final EntityInsertionAdapter<AudioStoreEntity> __insertionAdapterOfAudioStoreEntity;

    /**
     * Matches rows on the entity's id, so an entity whose id is not in the table changes no rows.
     */
    private final EntityDeletionOrUpdateAdapter<AudioStoreEntity> __updateAdapterOfAudioStoreEntity;

    /**
     * Reusable delete-by-id statement; each acquire must be paired with a release so the cached
     * statement can be handed out again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAudioStoreById;

    public AudioStoreDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAudioStoreEntity = new EntityInsertionAdapter<AudioStoreEntity>(__db) {
            @Override
            public String createQuery() {
                // An id of 0 is stored as NULL so that SQLite assigns a new row id
                return "INSERT OR ABORT INTO `audio_store` (`id`,`audio_type`,`book`,`chapter`,`file_path`,`version`,`language`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final AudioStoreEntity entity) {
                // Id goes first so nullif can turn an id of 0 into a fresh row id; a null file
                // path is bound as SQL NULL because file_path is the only nullable column.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getType());
                statement.bindLong(3, entity.getBook());
                statement.bindLong(4, entity.getChapter());
                if (entity.getFilePath() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getFilePath());
                }
                statement.bindLong(6, entity.getVersion());
                statement.bindLong(7, entity.getLanguage());
            }
        };
        this.__updateAdapterOfAudioStoreEntity = new EntityDeletionOrUpdateAdapter<AudioStoreEntity>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `audio_store` SET `id` = ?,`audio_type` = ?,`book` = ?,`chapter` = ?,`file_path` = ?,`version` = ?,`language` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final AudioStoreEntity entity) {
                // Positions 1 to 7 set every column, including id itself, and position 8 repeats
                // the id for the WHERE clause, so an entity's current id picks the row that gets
                // overwritten.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getType());
                statement.bindLong(3, entity.getBook());
                statement.bindLong(4, entity.getChapter());
                if (entity.getFilePath() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getFilePath());
                }
                statement.bindLong(6, entity.getVersion());
                statement.bindLong(7, entity.getLanguage());
                statement.bindLong(8, entity.getId());
            }
        };
        this.__preparedStmtOfDeleteAudioStoreById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String query = "DELETE  FROM audio_store where id=?";
                return query;
            }
        };
    }

    @Override
    public long insertAudioStoreEntity(final AudioStoreEntity audioStore) {
        // Keeps this blocking call out of a suspending Room transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the new row id; with OR ABORT a clashing id throws, and because success was
            // never marked, endTransaction rolls the insert back.
            final long _result = __insertionAdapterOfAudioStoreEntity.insertAndReturnId(audioStore);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateAudioStoreEntity(final AudioStoreEntity audioStore) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the entity and runs the update; an id with no matching row is not an
            // error, it just updates zero rows.
            __updateAdapterOfAudioStoreEntity.handle(audioStore);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAudioStoreById(final int audioStoreId) {
        __db.assertNotSuspendingTransaction();
        // Arguments are bound before the transaction starts, and the statement is released in
        // finally so the shared holder can reuse it even when execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAudioStoreById.acquire();
        _stmt.bindLong(1, audioStoreId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAudioStoreById.release(_stmt);
        }
    }

    /**
     * Returns the first row matching all four keys, or null when none match; with no ORDER BY,
     * SQLite decides which of several matching rows comes first.
     */
    @Override
    public AudioStoreEntity getAudioStoreEntity(final int languageNum, final int type, final int book,
            final int chapter) {
        final String _sql = "SELECT * FROM audio_store WHERE language=? AND audio_type=? AND book=? AND chapter=? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, languageNum);
        _argIndex = 2;
        _statement.bindLong(_argIndex, type);
        _argIndex = 3;
        _statement.bindLong(_argIndex, book);
        _argIndex = 4;
        _statement.bindLong(_argIndex, chapter);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement, null);
        try {
            // Columns are found by name, so the column order of SELECT * does not matter, and a
            // missing column throws instead of filling the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_type");
            final int _cursorIndexOfBook = CursorUtil.getColumnIndexOrThrow(_cursor, "book");
            final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final AudioStoreEntity _result;
            if (_cursor.moveToFirst()) {
                _result = new AudioStoreEntity();
                _result.setId(_cursor.getInt(_cursorIndexOfId));
                _result.setType(_cursor.getInt(_cursorIndexOfType));
                _result.setBook(_cursor.getInt(_cursorIndexOfBook));
                _result.setChapter(_cursor.getInt(_cursorIndexOfChapter));
                // getString yields null for a NULL file_path, which matches the nullable field.
                _result.setFilePath(_cursor.getString(_cursorIndexOfFilePath));
                _result.setVersion(_cursor.getInt(_cursorIndexOfVersion));
                _result.setLanguage(_cursor.getInt(_cursorIndexOfLanguage));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the id of the first matching row, or 0 when none match; inserts through this DAO
     * never store id 0 because nullif replaces it, so 0 can serve as the no-match result.
     */
    @Override
    public int getAudioStoreExists(final int languageNum, final int type, final int book, final int chapter) {
        final String _sql = "SELECT id FROM audio_store WHERE language=? AND audio_type=? AND book=? AND chapter=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, languageNum);
        _argIndex = 2;
        _statement.bindLong(_argIndex, type);
        _argIndex = 3;
        _statement.bindLong(_argIndex, book);
        _argIndex = 4;
        _statement.bindLong(_argIndex, chapter);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // Column 0 is id, the only selected column.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists every row of one audio type across all languages, books and chapters; the result is an
     * empty list, not null, when nothing matches.
     */
    @Override
    public List<AudioStoreEntity> getAudioTypeStoreByVersio(final int audioType) {
        final String _sql = "SELECT * FROM audio_store WHERE audio_type=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, audioType);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_type");
            final int _cursorIndexOfBook = CursorUtil.getColumnIndexOrThrow(_cursor, "book");
            final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            // The cursor count presizes the list, and moveToNext starts before the first row, so
            // the loop visits each row once.
            final List<AudioStoreEntity> _result = new ArrayList<AudioStoreEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AudioStoreEntity _item;
                _item = new AudioStoreEntity();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setType(_cursor.getInt(_cursorIndexOfType));
                _item.setBook(_cursor.getInt(_cursorIndexOfBook));
                _item.setChapter(_cursor.getInt(_cursorIndexOfChapter));
                _item.setFilePath(_cursor.getString(_cursorIndexOfFilePath));
                _item.setVersion(_cursor.getInt(_cursorIndexOfVersion));
                _item.setLanguage(_cursor.getInt(_cursorIndexOfLanguage));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns null both when no row matches and when the matching row's file_path is NULL, so this
     * result alone cannot tell the two cases apart.
     */
    @Override
    public String getAudioFilePath(final int languageNum, final int type, final int book, final int chapter) {
        final String _sql = "SELECT file_path FROM audio_store WHERE language=? AND audio_type=? AND book=? AND chapter=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, languageNum);
        _argIndex = 2;
        _statement.bindLong(_argIndex, type);
        _argIndex = 3;
        _statement.bindLong(_argIndex, book);
        _argIndex = 4;
        _statement.bindLong(_argIndex, chapter);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement, null);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                // Checks isNull first because the column is nullable.
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts matching rows for one book across all chapters; an aggregate with no GROUP BY yields
     * one row, so the 0 fallback only covers an empty cursor.
     */
    @Override
    public int getAudioCountByBook(final int languageNum, final int type, final int book) {
        final String _sql = "SELECT count(*) FROM audio_store WHERE language=? AND audio_type=? AND book=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, languageNum);
        _argIndex = 2;
        _statement.bindLong(_argIndex, type);
        _argIndex = 3;
        _statement.bindLong(_argIndex, book);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
