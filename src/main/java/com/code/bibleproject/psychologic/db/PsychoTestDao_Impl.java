/*
 * Implements the record DAO against a RoomDatabase by running fixed SQL on the psycho_test table.
 * The constructor builds one reusable statement adapter for each of insert, delete and update,
 * plus a shared DELETE-by-id statement; the write methods run them inside a database transaction.
 * getAll and checkIfTypeIdExists take a pooled RoomSQLiteQuery, read a Cursor, and release both in
 * finally. Every method first calls assertNotSuspendingTransaction.
 */
package com.code.bibleproject.psychologic.db;

import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;


import java.util.ArrayList;
import java.util.List;



@SuppressWarnings({"unchecked", "deprecation"})
public final class PsychoTestDao_Impl implements PsychoTestDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PsychoTestData> __insertionAdapterOfPsychoTestData;

  private final EntityDeletionOrUpdateAdapter<PsychoTestData> __deletionAdapterOfPsychoTestData;

  private final EntityDeletionOrUpdateAdapter<PsychoTestData> __updateAdapterOfPsychoTestData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public PsychoTestDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapters receive __db so they can compile their SQL once and reuse the compiled
    // statement on later calls.
    this.__insertionAdapterOfPsychoTestData = new EntityInsertionAdapter<PsychoTestData>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so AUTOINCREMENT picks a new id; an unsaved record
        // with id 0 gets, say, id 7. OR IGNORE skips a row that conflicts with an existing id
        // instead of failing.
        return "INSERT OR IGNORE INTO `psycho_test` (`id`,`score`,`typeId`,`time`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PsychoTestData value) {
        ((FrameworkSQLiteStatement) statement).bindLong(1, value.getId());
        ((FrameworkSQLiteStatement) statement).bindLong(2, value.getScore());
        ((FrameworkSQLiteStatement) statement).bindLong(3, value.getTypeId());
        ((FrameworkSQLiteStatement) statement).bindLong(4, value.getTime());
      }
    };
    this.__deletionAdapterOfPsychoTestData = new EntityDeletionOrUpdateAdapter<PsychoTestData>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so score, typeId and time on the passed object play no part in
        // which row is deleted.
        return "DELETE FROM `psycho_test` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PsychoTestData value) {
        ((FrameworkSQLiteStatement) statement).bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPsychoTestData = new EntityDeletionOrUpdateAdapter<PsychoTestData>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, as the new value and as the WHERE key, so a row keeps its id. If
        // no row has that id, nothing changes and no error is raised.
        return "UPDATE OR ABORT `psycho_test` SET `id` = ?,`score` = ?,`typeId` = ?,`time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PsychoTestData value) {
        ((FrameworkSQLiteStatement) statement).bindLong(1, value.getId());
        ((FrameworkSQLiteStatement) statement).bindLong(2, value.getScore());
        ((FrameworkSQLiteStatement) statement).bindLong(3, value.getTypeId());
        ((FrameworkSQLiteStatement) statement).bindLong(4, value.getTime());
        ((FrameworkSQLiteStatement) statement).bindLong(5, value.getId());
      }
    };
    // A SharedSQLiteStatement hands out one compiled statement for reuse; acquire and release must
    // be paired.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM psycho_test WHERE id=?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final PsychoTestData test) {
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // insert back.
    __db.beginTransaction();
    long _result;
    try {
      // With OR IGNORE, an ignored row inserts nothing; Android's executeInsert then returns -1
      // instead of a row id.
      _result = __insertionAdapterOfPsychoTestData.insertAndReturnId(test);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  @Override
  public void update(final PsychoTestData test) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of changed rows, but the count is discarded here.
      __updateAdapterOfPsychoTestData.handle(test);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PsychoTestData test) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPsychoTestData.handle(test);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The id is bound before the transaction begins; the statement is released only in the finally
    // block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    ((FrameworkSQLiteStatement) _stmt).bindLong(1, id);
    __db.beginTransaction();
	FrameworkSQLiteStatement statement = (FrameworkSQLiteStatement) _stmt;
    try {
      statement.execute();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released even if execute throws, so the shared statement stays available
      // for the next call.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<PsychoTestData> getAll() {
    final String _sql = "SELECT * FROM psycho_test";
    // The 0 is the number of bind arguments; the query comes from a pool and must be released once
    // reading is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // Column positions are looked up once by name, before the loop; a missing column throws
      // instead of reading a wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      // getCount sizes the list up front; an empty table yields an empty list, never null.
      final List<PsychoTestData> _result = new ArrayList<PsychoTestData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PsychoTestData _item;
        _item = new PsychoTestData();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpScore;
        _tmpScore = _cursor.getInt(_cursorIndexOfScore);
        _item.setScore(_tmpScore);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _item.setTypeId(_tmpTypeId);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int checkIfTypeIdExists(final int typeId) {
    // COUNT(*) returns a single row, so LIMIT 1 does not cap the number: three rows with typeId 5
    // give 3.
    final String _sql = "SELECT COUNT(*) FROM psycho_test WHERE typeId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, typeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _result;
      // The else branch is a guard that returns 0 if no row comes back.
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
