/*
 * Supplies the concrete Room database for the psycho_test table. createOpenHelper gives Room a
 * callback that creates, drops, validates and opens the schema at version 1. Two hash strings let
 * RoomOpenHelper compare the schema on disk with the expected one. createInvalidationTracker lists
 * psycho_test as the only table it watches. psychoTestDao lazily builds one DAO bound to this
 * database, and clearAllTables empties the table in a transaction.
 */
package com.code.bibleproject.psychologic.db;

import androidx.room.util.DBUtil;

import androidx.room.RoomDatabase;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;




import app.util3.StringUtils;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;




@SuppressWarnings({"unchecked", "deprecation"})
public final class PsychoTestDatabase_Impl extends PsychoTestDatabase {
  private volatile PsychoTestDao _psychoTestDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to Delegate is the schema version; a different stored version sends Room
    // through migration or, as configured, a destructive rebuild.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
		  StringUtils.addThreeStrings((FrameworkSQLiteDatabase) _db, "CREATE TABLE IF NOT EXISTS `psycho_test` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `score` INTEGER NOT NULL, `typeId` INTEGER NOT NULL, `time` INTEGER NOT NULL)", 
			  "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
			  "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd31d247b08599b0555d2b2299885b221')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        ((FrameworkSQLiteDatabase) _db).execSQL("DROP TABLE IF EXISTS `psycho_test`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // callbacks take no action here; each one is only checked for null
            ((RoomDatabase.Callback) mCallbacks.get(_i)).getClass();
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the invalidation tracker starts and before the callbacks
        // run, since both use the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // psycho_test is not an FTS table; this is the standard pre-migration step.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsPsychoTest = new HashMap<String, TableInfo.Column>(4);
        // The Column arguments are name, type, not-null, primary-key position, default value and
        // origin; only id has a primary-key position (1).
        _columnsPsychoTest.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPsychoTest.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, 1));
        _columnsPsychoTest.put("typeId", new TableInfo.Column("typeId", "INTEGER", true, 0, null, 1));
        // also puts the "time" column into the map
        final HashSet _foreignKeysPsychoTest = StringUtils.putAndCreateSet(_columnsPsychoTest, "time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1), 0);
        final HashSet _indicesPsychoTest = new HashSet(0);
        final TableInfo _infoPsychoTest = new TableInfo("psycho_test", _columnsPsychoTest, _foreignKeysPsychoTest, _indicesPsychoTest);
        final TableInfo _existingPsychoTest = TableInfo.read(_db, "psycho_test");
        // The whole expected table description, including the columns, foreign-key set and empty
        // index set, must equal what TableInfo.read finds on disk. Any difference fails
        // validation, and the message lists both the expected and the found versions.
        if (!_infoPsychoTest.equals(_existingPsychoTest)) {
          return new RoomOpenHelper.ValidationResult(false, StringUtils.concatMixed("psycho_test(com.code.bibleproject.psychologic.db.PsychoTestData).\n"
                  + " Expected:\n", _infoPsychoTest, "\n"
                  + " Found:\n", _existingPsychoTest));
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d31d247b08599b0555d2b2299885b221", "727720be8543a69bcba9ec1d3382dcb7");
    final SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    builder.name(configuration.name);
    builder.callback(_openCallback);
    return configuration.sqliteOpenHelperFactory.create(builder.build());
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views exist, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "psycho_test");
  }

  @Override
  public void clearAllTables() {
    // This runs even though the builder allows main-thread queries; it throws when called on the
    // UI thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      ((FrameworkSQLiteDatabase) _db).execSQL("DELETE FROM `psycho_test`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      ((FrameworkSQLiteDatabase) _db).query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!((FrameworkSQLiteDatabase) _db).inTransaction()) {
        ((FrameworkSQLiteDatabase) _db).execSQL("VACUUM");
      }
    }
  }

  @Override
  public PsychoTestDao psychoTestDao() {
    // This is double-checked locking: the volatile field lets the fast path skip the lock once the
    // DAO exists, and the second null check under the lock keeps two threads from building two
    // DAOs.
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
