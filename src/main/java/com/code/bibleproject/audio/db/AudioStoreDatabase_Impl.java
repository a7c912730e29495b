package com.code.bibleproject.audio.db;

import E0.f_2;

import M8.z_2;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.o_2;
import androidx.room.p_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import t0.a_2;
import t0.d_2;

import u0.b_2;

/**
 * Room-generated implementation for schema version 3.
 */
public final class AudioStoreDatabase_Impl extends AudioStoreDatabase {
  private volatile AudioStoreDao _audioStoreDao;

  @Override
  public d_2 createOpenHelper(DatabaseConfiguration config) {
    // The first hash string must equal the identity_hash that createAllTables writes into
    // room_master_table. Room compares the two on open.
    final z_2 _openCallback = new z_2(config, new o_2(3) {
      // Used only for a fresh file. Here id is AUTOINCREMENT, so SQLite never reuses the id of a
      // deleted row.
      @Override
      public void createAllTables(a_2 _db) {
        ((b_2)_db).d("CREATE TABLE IF NOT EXISTS `audio_store` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `audio_type` INTEGER NOT NULL, `book` INTEGER NOT NULL, `chapter` INTEGER NOT NULL, `file_path` TEXT, `version` INTEGER NOT NULL, `language` INTEGER NOT NULL)");
        ((b_2)_db).d("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((b_2)_db).d("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5635e190198ac207afd5aa8fdbdf7733')");
      }

      @Override
      public void dropAllTables(a_2 _db) {
        ((b_2)_db).d("DROP TABLE IF EXISTS `audio_store`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {

            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onCreate(a_2 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {

            ((f_2) mCallbacks.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void onOpen(a_2 _db) {
        // The opened database is stored before the invalidation tracker is initialised and before
        // the callbacks run.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {

            ((f_2) mCallbacks.get(_i)).c(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(a_2 _db) {
        X8.d_2.g(_db);
      }

      @Override
      public void onPostMigrate(a_2 _db) {
      }

      // Compares the expected columns (name, type, nullability, primary-key position) with the
      // live table. A mismatch returns an invalid result carrying both descriptions, and Room then
      // refuses the database.
      @Override
      public p_2 onValidateSchema(a_2 _db) {
        final HashMap<String, r0.b_2> _columnsAudioStore = new HashMap<String, r0.b_2>(7);
        // id is primary-key position 1 and every other column has 0. Only file_path may be null.
        _columnsAudioStore.put("id", new r0.b_2(1, "id", "INTEGER", null, true, 1));
        _columnsAudioStore.put("audio_type", new r0.b_2(0, "audio_type", "INTEGER", null, true, 1));
        _columnsAudioStore.put("book", new r0.b_2(0, "book", "INTEGER", null, true, 1));
        _columnsAudioStore.put("chapter", new r0.b_2(0, "chapter", "INTEGER", null, true, 1));
        _columnsAudioStore.put("file_path", new r0.b_2(0, "file_path", "TEXT", null, false, 1));
        _columnsAudioStore.put("version", new r0.b_2(0, "version", "INTEGER", null, true, 1));
        _columnsAudioStore.put("language", new r0.b_2(0, "language", "INTEGER", null, true, 1));
        final HashSet _foreignKeysAudioStore = new HashSet(0);
        final HashSet _indicesAudioStore = new HashSet(0);
        final r0.f_2 _infoAudioStore = new r0.f_2("audio_store", _columnsAudioStore, _foreignKeysAudioStore, _indicesAudioStore);
        final r0.f_2 _existingAudioStore = r0.f_2.a(_db, "audio_store");
        if (!_infoAudioStore.equals(_existingAudioStore)) {
          return new p_2(false, "audio_store(com.code.bibleproject.audio.db.AudioStoreEntity).\n"
                  + " Expected:\n" + _infoAudioStore + "\n"
                  + " Found:\n" + _existingAudioStore);
        }
        return new p_2(true, null);
      }
    }, "5635e190198ac207afd5aa8fdbdf7733", "4ea0a728513676c0f137094eb065a6a7");
    final t0.b_2 _sqliteConfig = t0.b_2.b(config.b);
    _sqliteConfig.b = config.c;
    _sqliteConfig.c = _openCallback;
    return config.a.d(_sqliteConfig.a());
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // audio_store is the only table tracked for invalidation.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "audio_store");
  }

  /**
   * Deletes every row off the main thread. The WAL checkpoint and VACUUM run after the transaction
   * ends. VACUUM is skipped while any outer transaction is still open, because SQLite rejects
   * VACUUM inside a transaction.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final a_2 _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      ((b_2)_db).d("DELETE FROM `audio_store`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      ((b_2)_db).e("PRAGMA wal_checkpoint(FULL)").close();
      if (!((b_2)_db).b.inTransaction()) {
        ((b_2)_db).d("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation. The volatile field makes the unsynchronised first read see a
   * fully built DAO, and at most one DAO is created.
   */
  @Override
  public AudioStoreDao audioStoreDao() {
    if (_audioStoreDao != null) {
      return _audioStoreDao;
    } else {
      synchronized(this) {
        if(_audioStoreDao == null) {
          _audioStoreDao = new AudioStoreDao_Impl(this);
        }
        return _audioStoreDao;
      }
    }
  }
}
