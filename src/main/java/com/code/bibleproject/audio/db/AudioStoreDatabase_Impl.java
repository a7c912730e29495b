/*
 * Supplies the concrete database: an open helper that creates, migrates and validates the
 * audio_store schema at version 3, an invalidation tracker for that one table, table clearing, and
 * a lazily built DAO. On a fresh file RoomOpenHelper calls createAllTables. On an older file it
 * calls onPreMigrate and then the registered migrations. It then checks the result against the
 * expected columns in onValidateSchema, and onOpen hands the database to the tracker and the
 * registered callbacks.
 */
package com.code.bibleproject.audio.db;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;



import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;



public final class AudioStoreDatabase_Impl extends AudioStoreDatabase {
  /**
   * volatile so that the unlocked null check in audioStoreDao sees a fully built instance
   * published by another thread.
   */
  private volatile AudioStoreDao _audioStoreDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 3 is where the registered 1 to 2 and 2 to 3 migrations end; the identity hash
    // written to room_master_table in createAllTables is the same one passed as the first hash
    // argument below.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        ((FrameworkSQLiteDatabase)_db).execSQL("CREATE TABLE IF NOT EXISTS `audio_store` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `audio_type` INTEGER NOT NULL, `book` INTEGER NOT NULL, `chapter` INTEGER NOT NULL, `file_path` TEXT, `version` INTEGER NOT NULL, `language` INTEGER NOT NULL)");
        ((FrameworkSQLiteDatabase)_db).execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((FrameworkSQLiteDatabase)_db).execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5635e190198ac207afd5aa8fdbdf7733')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        ((FrameworkSQLiteDatabase)_db).execSQL("DROP TABLE IF EXISTS `audio_store`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {

            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {

            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the opened database and starts invalidation tracking before any registered
        // callback is told about the open.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {

            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expects the int columns to be NOT NULL, file_path to be the only nullable column, and id
        // to be primary key position 1.
        final HashMap<String, TableInfo.Column> _columnsAudioStore = new HashMap<String, TableInfo.Column>(7);
        _columnsAudioStore.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAudioStore.put("audio_type", new TableInfo.Column("audio_type", "INTEGER", true, 0, null, 1));
        _columnsAudioStore.put("book", new TableInfo.Column("book", "INTEGER", true, 0, null, 1));
        _columnsAudioStore.put("chapter", new TableInfo.Column("chapter", "INTEGER", true, 0, null, 1));
        _columnsAudioStore.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0, null, 1));
        _columnsAudioStore.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
        _columnsAudioStore.put("language", new TableInfo.Column("language", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysAudioStore = new HashSet(0);
        final HashSet _indicesAudioStore = new HashSet(0);
        final TableInfo _infoAudioStore = new TableInfo("audio_store", _columnsAudioStore, _foreignKeysAudioStore, _indicesAudioStore);
        final TableInfo _existingAudioStore = TableInfo.read(_db, "audio_store");
        // On a mismatch it returns false with both layouts in the message, so opening fails
        // instead of running against the wrong schema.
        if (!_infoAudioStore.equals(_existingAudioStore)) {
          return new RoomOpenHelper.ValidationResult(false, "audio_store(com.code.bibleproject.audio.db.AudioStoreEntity).\n"
                  + " Expected:\n" + _infoAudioStore + "\n"
                  + " Found:\n" + _existingAudioStore);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5635e190198ac207afd5aa8fdbdf7733", "4ea0a728513676c0f137094eb065a6a7");
    // Wires the callback into the SQLite helper under the configured database name.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfig.name(config.name);
    _sqliteConfig.callback(_openCallback);
    return config.sqliteOpenHelperFactory.create(_sqliteConfig.build());
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only audio_store is tracked; there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "audio_store");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, unlike the DAO calls, which the builder allows there.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      ((FrameworkSQLiteDatabase)_db).execSQL("DELETE FROM `audio_store`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      ((FrameworkSQLiteDatabase)_db).query("PRAGMA wal_checkpoint(FULL)").close();
      if (!((FrameworkSQLiteDatabase)_db).inTransaction()) {
        ((FrameworkSQLiteDatabase)_db).execSQL("VACUUM");
      }
    }
  }

  @Override
  public AudioStoreDao audioStoreDao() {
    // Fast path without a lock, then a second check under the lock so only one DAO is ever
    // created.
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
