package com.code.bibleproject.morning_night_prayer.db;

import E0.f_2;

import M8.z_2;

import androidx.room.i;
import androidx.room.o_2;
import androidx.room.p_2;

import java.util.HashMap;
import java.util.HashSet;

import t0.a_2;
import t0.d_2;

import u0.b_2;

/**
 * The single morning_prayer table, keyed by year, month and day together.
 */
public final class MorningPrayerDatabase_Impl extends MorningPrayerDatabase {

    private volatile MorningPrayerDao _morningPrayerDao;

    @Override
    public void clearAllTables() {

        // Deleting, checkpointing and vacuuming all block on disk I/O, so this is refused on the
        // main thread.
        super.assertNotMainThread();
        a_2 writableDatabase = super.getOpenHelper().getWritableDatabase();

        try {

            // The delete runs in its own transaction, so either every row goes or none does.
            super.beginTransaction();
            ((b_2) writableDatabase).d("DELETE FROM `morning_prayer`");
            super.setTransactionSuccessful();

        } finally {

            super.endTransaction();

            b_2 database = (b_2) writableDatabase;
            // The checkpoint runs only after the transaction has ended, so the deleted pages leave
            // the write-ahead log before VACUUM. The cursor is closed at once because only the
            // side effect is wanted.
            database.e("PRAGMA wal_checkpoint(FULL)").close();

            // SQLite refuses VACUUM inside an open transaction, so it is skipped while an outer
            // transaction is still active.
            if (!database.b.inTransaction()) {
                database.d("VACUUM");
            }

        }

    }

    @Override
    public i createInvalidationTracker() {

        // No shadow or view tables exist; only morning_prayer is tracked.
        HashMap shadowTables = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        return new i(this, shadowTables, viewTables, "morning_prayer");

    }

    @Override
    public d_2 createOpenHelper(androidx.room.a_2 configuration) {

        z_2 openHelperCallback = new z_2(configuration, new o_2(1) {


            @Override
            public void createAllTables(a_2 database) {

                // The identity string inserted here is the same literal passed to the helper
                // below. Any schema change must update both together, and the column check in
                // onValidateSchema too.
                k0.a_2.z((b_2) database, "CREATE TABLE IF NOT EXISTS `morning_prayer` (`year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `book` INTEGER NOT NULL, `chapter` INTEGER NOT NULL, `verse` INTEGER NOT NULL, `prayer` TEXT, `img_path` TEXT, `is_favorite` INTEGER NOT NULL, PRIMARY KEY(`year`, `month`, `day`))"
                , "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
                , "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f29090dfcc146ebedf32f62ca9586d71')");

            }

            @Override
            public void dropAllTables(a_2 database) {

                ((b_2) database).d("DROP TABLE IF EXISTS `morning_prayer`");
                if (MorningPrayerDatabase_Impl.this.mCallbacks != null) {

                    int callbackSize = MorningPrayerDatabase_Impl.this.mCallbacks.size();

                    for (int index1 = 0; index1 < callbackSize; index1++) {

                        f_2 databaseCallback = (f_2) MorningPrayerDatabase_Impl.this.mCallbacks.get(index1);
                        databaseCallback.getClass();

                    }

                }

            }

            @Override
            public void onCreate(a_2 database) {

                // Runs only when the database file is first created, not on later opens.
                if (MorningPrayerDatabase_Impl.this.mCallbacks != null) {

                    int callbackSize = MorningPrayerDatabase_Impl.this.mCallbacks.size();

                    for (int index1 = 0; index1 < callbackSize; index1++) {

                        ((f_2) MorningPrayerDatabase_Impl.this.mCallbacks.get(index1)).a(database);

                    }

                }

            }

            @Override
            public void onOpen(a_2 database) {

                // mDatabase is set before the tracker and callbacks run, so both already see the
                // open connection.
                MorningPrayerDatabase_Impl.this.mDatabase = database;
                MorningPrayerDatabase_Impl.this.internalInitInvalidationTracker(database);

                if (MorningPrayerDatabase_Impl.this.mCallbacks != null) {

                    int callbackSize = MorningPrayerDatabase_Impl.this.mCallbacks.size();

                    for (int index1 = 0; index1 < callbackSize; index1++) {

                        ((f_2) MorningPrayerDatabase_Impl.this.mCallbacks.get(index1)).c(database);

                    }

                }

            }

            @Override
            public void onPostMigrate(a_2 database) {

            }

            @Override
            public void onPreMigrate(a_2 database) {

                X8.d_2.g(database);

            }

            @Override
            public p_2 onValidateSchema(a_2 database) {

                // Each entry must match the CREATE statement above. The first number is the
                // primary-key position: 1 to 3 for year, month and day, 0 for the rest. true marks
                // a NOT NULL column.
                HashMap columns = new HashMap(9);
                columns.put("year", new r0.b_2(1, "year", "INTEGER", null, true, 1));
                columns.put("month", new r0.b_2(2, "month", "INTEGER", null, true, 1));
                columns.put("day", new r0.b_2(3, "day", "INTEGER", null, true, 1));
                columns.put("book", new r0.b_2(0, "book", "INTEGER", null, true, 1));
                columns.put("chapter", new r0.b_2(0, "chapter", "INTEGER", null, true, 1));
                columns.put("verse", new r0.b_2(0, "verse", "INTEGER", null, true, 1));
                columns.put("prayer", new r0.b_2(0, "prayer", "TEXT", null, false, 1));
                columns.put("img_path", new r0.b_2(0, "img_path", "TEXT", null, false, 1));
                HashSet foreignKeys = k0.a_2.t(columns, "is_favorite", new r0.b_2(0, "is_favorite", "INTEGER", null, true, 1), 0);
                HashSet indices = new HashSet(0);

                r0.f_2 expectedTableInfo = new r0.f_2("morning_prayer", columns, foreignKeys, indices);
                r0.f_2 existingTableInfo = r0.f_2.a(database, "morning_prayer");

                // A mismatch is returned as a failed result carrying both layouts in its message,
                // not thrown from here.
                if (!expectedTableInfo.equals(existingTableInfo)) {

                    return new p_2(false, k0.a_2.p("morning_prayer(com.code.bibleproject.morning_night_prayer.db.MorningPrayerEntity).\n Expected:\n", expectedTableInfo, "\n Found:\n", existingTableInfo));

                }

                return new p_2(true, null);

            }

            
        }, "f29090dfcc146ebedf32f62ca9586d71", "823746cb9f27bdad52e42e62d99872dc");

        t0.b_2 configurationBuilder = t0.b_2.b(configuration.b);
        configurationBuilder.b = configuration.c;
        configurationBuilder.c = openHelperCallback;
        t0.b_2 openHelperConfiguration = configurationBuilder.a();

        return configuration.a.d(openHelperConfiguration);

    }

    @Override
    public MorningPrayerDao morningPrayerDao() {

        // Double-checked lazy creation gives exactly one DAO per database instance. The volatile
        // field lets this unlocked read see a fully built DAO.
        if (_morningPrayerDao != null) {
            return _morningPrayerDao;
        }

        synchronized (this) {

            if (_morningPrayerDao == null) {

                _morningPrayerDao = new MorningPrayerDao_Impl(this);

            }

            return _morningPrayerDao;

        }

    }

}
