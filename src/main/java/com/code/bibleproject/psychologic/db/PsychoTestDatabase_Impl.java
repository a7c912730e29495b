package com.code.bibleproject.psychologic.db;

import callbacks.DatabaseCallback;

import ads.AdRotation;

import app.ads2.AdLoader2;

import app.util3.StringUtils;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.o_2;
import androidx.room.p_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import schema.ColumnSchema;
import schema.TableSchema;

import sqlite.OpenHelperConfig;
import sqlite.SqliteDatabase;
import sqlite.SqliteOpenHelper;

import sqliteframework.FrameworkDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PsychoTestDatabase_Impl extends PsychoTestDatabase {
  private volatile PsychoTestDao _psychoTestDao;

  @Override
  public SqliteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final AdRotation _openCallback = new AdRotation(configuration, new o_2(1) {
      @Override
      public void createAllTables(SqliteDatabase _db) {
		  // The identity hash written into room_master_table is the same string passed to the open
		  // callback below. Both must change together with the table definition.
		  StringUtils.addThreeStrings((FrameworkDatabase) _db, "CREATE TABLE IF NOT EXISTS `psycho_test` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `score` INTEGER NOT NULL, `typeId` INTEGER NOT NULL, `time` INTEGER NOT NULL)", 
			  "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
			  "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd31d247b08599b0555d2b2299885b221')");
      }

      @Override
      public void dropAllTables(SqliteDatabase _db) {
        ((FrameworkDatabase) _db).execSql("DROP TABLE IF EXISTS `psycho_test`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // callbacks take no action here; each one is only checked for null
            ((DatabaseCallback) mCallbacks.get(_i)).getClass();
          }
        }
      }

      @Override
      public void onCreate(SqliteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((DatabaseCallback) mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SqliteDatabase _db) {
        // mDatabase and the invalidation tracker are set up before callbacks run, so onOpen
        // callbacks see an initialized database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((DatabaseCallback) mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SqliteDatabase _db) {
        AdLoader2.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SqliteDatabase _db) {
      }

      @Override
      public p_2 onValidateSchema(SqliteDatabase _db) {
        final HashMap<String, ColumnSchema> _columnsPsychoTest = new HashMap<String, ColumnSchema>(4);
        // id is the only column given 1 as the first argument, matching its PRIMARY KEY in the
        // create statement.
        _columnsPsychoTest.put("id", new ColumnSchema(1, "id", "INTEGER", null, true, 1));
        _columnsPsychoTest.put("score", new ColumnSchema(0, "score", "INTEGER", null, true, 1));
        _columnsPsychoTest.put("typeId", new ColumnSchema(0, "typeId", "INTEGER", null, true, 1));
        // also puts the "time" column into the map
        final HashSet _foreignKeysPsychoTest = StringUtils.putAndCreateSet(_columnsPsychoTest, "time", new ColumnSchema(0, "time", "INTEGER", null, true, 1), 0);
        final HashSet _indicesPsychoTest = new HashSet(0);
        final TableSchema _infoPsychoTest = new TableSchema("psycho_test", _columnsPsychoTest, _foreignKeysPsychoTest, _indicesPsychoTest);
        final TableSchema _existingPsychoTest = TableSchema.read(_db, "psycho_test");
        // Any difference between the expected and on-disk table yields a failed result that
        // carries both descriptions.
        if (!_infoPsychoTest.equals(_existingPsychoTest)) {
          return new p_2(false, StringUtils.concatMixed("psycho_test(com.code.bibleproject.psychologic.db.PsychoTestData).\n"
                  + " Expected:\n", _infoPsychoTest, "\n"
                  + " Found:\n", _existingPsychoTest));
        }
        return new p_2(true, null);
      }
    }, "d31d247b08599b0555d2b2299885b221", "727720be8543a69bcba9ec1d3382dcb7");
    final OpenHelperConfig builder = OpenHelperConfig.builder(configuration.b);
    builder.name = configuration.c;
    builder.callback = _openCallback;
    return configuration.a.d(builder.build());
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // psycho_test has no shadow tables or views, so both maps are empty and only this one table is
    // tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "psycho_test");
  }

  @Override
  public void clearAllTables() {
    // Rows are deleted inside a transaction. Afterwards a full WAL checkpoint runs, then VACUUM,
    // which SQLite refuses inside an open transaction, so it runs only when none is active.
    super.assertNotMainThread();
    final SqliteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      ((FrameworkDatabase) _db).execSql("DELETE FROM `psycho_test`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      ((FrameworkDatabase) _db).query("PRAGMA wal_checkpoint(FULL)").close();
      if (!((FrameworkDatabase) _db).delegate.inTransaction()) {
        ((FrameworkDatabase) _db).execSql("VACUUM");
      }
    }
  }

  @Override
  public PsychoTestDao psychoTestDao() {
    // The volatile field allows a lock-free fast path. The second null check under the lock
    // ensures only one DAO is ever created.
    if (_psychoTestDao != null) {
      return _psychoTestDao;
    } else {
      synchronized(this) {
        if(_psychoTestDao == null) {
          _psychoTestDao = new PsychoTestDao_Impl(this);
        }
        return _psychoTestDao;
      }
    }
  }
}
