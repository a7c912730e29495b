package app.versions;

import app.database.DatabaseCallback;

import app.listeners.VersionKeyDao;

import app.util2.AppUtils;

import android.content.Context;
import android.database.Cursor;

import androidx.room.l_2;
import androidx.room.q_2;

import com.code.bibleproject.versions.DB.VersionDatabase;
import com.code.bibleproject.versions.DB.VersionDatabase_Impl;

import java.util.ArrayList;

/**
 * Reads single columns from the version_key table of the shared version database.
 */
public final class VersionKeyRepository {
   public final VersionKeyDao dao;

   public VersionKeyRepository(Context context) {
      // The database is built only while the static instance is missing; later repositories reuse
      // it.
      if (VersionDatabase.instance == null) {
         // The application context keeps the database from holding on to an activity.
         l_2 builder = AppUtils.buildRoomDatabase(context.getApplicationContext(), VersionDatabase.class, "version.db");
         builder.h = true;
         DatabaseCallback callback = VersionDatabase.callback;
         // The callback list is created on demand before the database callback is added.
         if (builder.d == null) {
            builder.d = new ArrayList();
         }

         builder.d.add(callback);
         builder.c();
         VersionDatabase.instance = (VersionDatabase)builder.b();
      }

      this.dao = VersionDatabase.instance.versionKeyDao();
   }

   public final void queryAbbreviation(int number) {
      VersionKeyDao dao = this.dao;
      q_2 query = q_2.d(1, "SELECT verAbbr FROM version_key WHERE number=?");
      query.e(1, number);
      VersionDatabase_Impl database = (VersionDatabase_Impl)dao.database;
      // The query runs synchronously on the calling thread; this check fails inside a suspending
      // transaction.
      database.assertNotSuspendingTransaction();
      Cursor cursor = database.query(query, null);

      try {
         // The value is read but not used
         if (cursor.moveToFirst()) {
            cursor.getString(0);
         }
      } finally {
         // Closing in finally frees the cursor and statement even when reading throws.
         cursor.close();
         query.release();
      }

   }

   public final void queryTransLanguage(int number) {
      VersionKeyDao dao = this.dao;
      q_2 query = q_2.d(1, "SELECT transLang FROM version_key WHERE number=? AND copyRight=1");
      query.e(1, number);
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
