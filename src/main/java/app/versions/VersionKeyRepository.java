/*
 * Opens the shared Room version database on first use and runs single-value lookups by version
 * number in its version_key table. Once the static instance in VersionDatabase exists, later
 * constructor calls reuse it. Both query methods bind the number, run on the calling thread, and
 * release the cursor and the query when they finish.
 */
package app.versions;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.database.DatabaseCallback;

import app.listeners.VersionKeyDao;

import androidx.room.Room;

import android.content.Context;
import android.database.Cursor;


import com.code.bibleproject.versions.DB.VersionDatabase;
import com.code.bibleproject.versions.DB.VersionDatabase_Impl;

import java.util.ArrayList;

public final class VersionKeyRepository {
   public final VersionKeyDao dao;

   public VersionKeyRepository(Context context) {
      if (VersionDatabase.instance == null) {
         // Built with the application context, so the static instance does not hold on to an
         // activity.
         RoomDatabase.Builder builder = Room.databaseBuilder(context.getApplicationContext(), VersionDatabase.class, "version.db");
         // Lets the synchronous queries below run on the UI thread; without this, Room throws when
         // the database is used there.
         builder.allowMainThreadQueries();
         DatabaseCallback callback = VersionDatabase.callback;
         builder.addCallback(callback);
         // If the schema version changes without a migration, Room drops and recreates the tables,
         // and the stored rows are lost.
         builder.fallbackToDestructiveMigration();
         VersionDatabase.instance = (VersionDatabase)builder.build();
      }

      this.dao = VersionDatabase.instance.versionKeyDao();
   }

   public final void queryAbbreviation(int number) {
      VersionKeyDao dao = this.dao;
      // The 1 is the number of bind arguments; bindLong counts positions from 1.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT verAbbr FROM version_key WHERE number=?", 1);
      query.bindLong(1, number);
      VersionDatabase_Impl database = (VersionDatabase_Impl)dao.database;
      database.assertNotSuspendingTransaction();
      Cursor cursor = database.query(query, null);

      try {
         // The value is read but not used
         if (cursor.moveToFirst()) {
            cursor.getString(0);
         }
      } finally {
         // Done in finally, so the cursor is closed and the pooled query released even if reading
         // throws; when no row matches, moveToFirst returns false and nothing is read.
         cursor.close();
         query.release();
      }

   }

   public final void queryTransLanguage(int number) {
      VersionKeyDao dao = this.dao;
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT transLang FROM version_key WHERE number=? AND copyRight=1", 1);
      query.bindLong(1, number);
      VersionDatabase_Impl database = (VersionDatabase_Impl)dao.database;
      database.assertNotSuspendingTransaction();
      Cursor cursor = database.query(query, null);

      try {
         // The value is read but not used
         if (cursor.moveToFirst()) {
            cursor.getString(0);
         }
      } finally {
         cursor.close();
         query.release();
      }

   }
}
