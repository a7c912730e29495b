package com.code.bibleproject.morning_night_prayer.db;

import android.database.Cursor;

import androidx.lifecycle.B_2;
import androidx.room.b_2;
import androidx.room.c_2;
import androidx.room.n_2;
import androidx.room.q_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import t0.f_2;

/**
 * Reads map every column by name. Writes bind all nine columns in table order.
 */
public final class NightPrayerDao_Impl implements NightPrayerDao {

    private final n_2 __db;

    private final b_2 __updateAdapterOfNightPrayerEntity;

    private final c_2 __insertionAdapterOfNightPrayerEntity;

    public NightPrayerDao_Impl(n_2 database) {

        super();
        this.__db = database;

        this.__insertionAdapterOfNightPrayerEntity = new c_2(database) {

            @Override
            public void bind(f_2 statement, Object entity) {

                bind(statement, (NightPrayerEntity) entity);

            }

            @Override
            public String createQuery() {

                // OR IGNORE means an entity whose date already exists is dropped. The stored row
                // keeps its old prayer and favorite flag.
                return "INSERT OR IGNORE INTO `night_prayer` (`year`,`month`,`day`,`book`,`chapter`,`verse`,`prayer`,`img_path`,`is_favorite`) VALUES (?,?,?,?,?,?,?,?,?)";

            }

            public void bind(f_2 statement, NightPrayerEntity nightPrayerEntity) {

                u0.f_2 boundStatement = (u0.f_2) statement;
                // Parameter numbers follow the column list in createQuery, with year, month and
                // day at 1 to 3. Reordering the columns there needs the same change here.
                boundStatement.d(1, (long) nightPrayerEntity.getYear());
                boundStatement.d(2, (long) nightPrayerEntity.getMonth());
                boundStatement.d(3, (long) nightPrayerEntity.getDay());
                boundStatement.d(4, (long) nightPrayerEntity.getBook());
                boundStatement.d(5, (long) nightPrayerEntity.getChapter());
                boundStatement.d(6, (long) nightPrayerEntity.getVerse());

                // The two nullable text columns bind SQL NULL explicitly when the value is null.
                if (nightPrayerEntity.getPrayer() == null) {

                    boundStatement.e(7);

                } else {

                    boundStatement.f(7, nightPrayerEntity.getPrayer());

                }

                if (nightPrayerEntity.getImg_path() == null) {

                    boundStatement.e(8);

                } else {

                    boundStatement.f(8, nightPrayerEntity.getImg_path());

                }

                boundStatement.d(9, (long) nightPrayerEntity.getIs_favorite());

            }

        };

        this.__updateAdapterOfNightPrayerEntity = new b_2(database) {

            @Override
            public void bind(f_2 statement, Object entity) {

                bind(statement, (NightPrayerEntity) entity);

            }

            @Override
            public String createQuery() {

                // OR ABORT: a constraint failure throws to the caller, and the enclosing
                // transaction is rolled back.
                return "UPDATE OR ABORT `night_prayer` SET `year` = ?,`month` = ?,`day` = ?,`book` = ?,`chapter` = ?,`verse` = ?,`prayer` = ?,`img_path` = ?,`is_favorite` = ? WHERE `year` = ? AND `month` = ? AND `day` = ?";

            }

            public void bind(f_2 statement, NightPrayerEntity nightPrayerEntity) {

                u0.f_2 boundStatement = (u0.f_2) statement;
                boundStatement.d(1, (long) nightPrayerEntity.getYear());
                boundStatement.d(2, (long) nightPrayerEntity.getMonth());
                boundStatement.d(3, (long) nightPrayerEntity.getDay());
                boundStatement.d(4, (long) nightPrayerEntity.getBook());
                boundStatement.d(5, (long) nightPrayerEntity.getChapter());
                boundStatement.d(6, (long) nightPrayerEntity.getVerse());

                if (nightPrayerEntity.getPrayer() == null) {

                    boundStatement.e(7);

                } else {

                    boundStatement.f(7, nightPrayerEntity.getPrayer());

                }

                if (nightPrayerEntity.getImg_path() == null) {

                    boundStatement.e(8);

                } else {

                    boundStatement.f(8, nightPrayerEntity.getImg_path());

                }

                boundStatement.d(9, (long) nightPrayerEntity.getIs_favorite());
                // Parameters 10 to 12 repeat the key from the same entity. An update therefore
                // never moves a row to another date. An entity whose date has no row updates
                // nothing and raises no error.
                boundStatement.d(10, (long) nightPrayerEntity.getYear());
                boundStatement.d(11, (long) nightPrayerEntity.getMonth());
                boundStatement.d(12, (long) nightPrayerEntity.getDay());

            }

        };
    }

    @Override
    public List<NightPrayerEntity> getAllFavoritesNightPrayerEntities() {

        // The first argument is the number of ? placeholders: 0 here, 3 in the keyed queries
        // below.
        q_2 statement = q_2.d(0, "SELECT * FROM night_prayer WHERE is_favorite == 1");
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = this.__db.query(statement, null);

        try {

            // Indices are looked up by name once before the loop, so column order in SELECT * does
            // not matter.
            int yearColumnIndex = X3.b_2.i(cursor, "year");
            int monthColumnIndex = X3.b_2.i(cursor, "month");
            int dayColumnIndex = X3.b_2.i(cursor, "day");
            int bookColumnIndex = X3.b_2.i(cursor, "book");
            int chapterColumnIndex = X3.b_2.i(cursor, "chapter");
            int verseColumnIndex = X3.b_2.i(cursor, "verse");
            int prayerColumnIndex = X3.b_2.i(cursor, "prayer");
            int img_pathColumnIndex = X3.b_2.i(cursor, "img_path");
            int is_favoriteColumnIndex = X3.b_2.i(cursor, "is_favorite");
            ArrayList<NightPrayerEntity> nightPrayerEntities = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {

                NightPrayerEntity nightPrayerEntity = new NightPrayerEntity();
                nightPrayerEntity.setYear(cursor.getInt(yearColumnIndex));
                nightPrayerEntity.setMonth(cursor.getInt(monthColumnIndex));
                nightPrayerEntity.setDay(cursor.getInt(dayColumnIndex));
                nightPrayerEntity.setBook(cursor.getInt(bookColumnIndex));
                nightPrayerEntity.setChapter(cursor.getInt(chapterColumnIndex));
                nightPrayerEntity.setVerse(cursor.getInt(verseColumnIndex));
                // A NULL prayer or img_path comes back as a Java null.
                nightPrayerEntity.setPrayer(cursor.getString(prayerColumnIndex));
                nightPrayerEntity.setImg_path(cursor.getString(img_pathColumnIndex));
                nightPrayerEntity.setIs_favorite(cursor.getInt(is_favoriteColumnIndex));
                nightPrayerEntities.add(nightPrayerEntity);

            }

            return nightPrayerEntities;

        } finally {

            // The cursor is closed and the statement released even when reading throws.
            cursor.close();
            statement.release();

        }

    }

    @Override
    public List<NightPrayerEntity> getAllNightPrayerEntities() {

        q_2 statement = q_2.d(0, "SELECT * FROM night_prayer");
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = this.__db.query(statement, null);

        try {

            int yearColumnIndex = X3.b_2.i(cursor, "year");
            int monthColumnIndex = X3.b_2.i(cursor, "month");
            int dayColumnIndex = X3.b_2.i(cursor, "day");
            int bookColumnIndex = X3.b_2.i(cursor, "book");
            int chapterColumnIndex = X3.b_2.i(cursor, "chapter");
            int verseColumnIndex = X3.b_2.i(cursor, "verse");
            int prayerColumnIndex = X3.b_2.i(cursor, "prayer");
            int img_pathColumnIndex = X3.b_2.i(cursor, "img_path");
            int is_favoriteColumnIndex = X3.b_2.i(cursor, "is_favorite");
            ArrayList<NightPrayerEntity> nightPrayerEntities = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {

                NightPrayerEntity nightPrayerEntity = new NightPrayerEntity();
                nightPrayerEntity.setYear(cursor.getInt(yearColumnIndex));
                nightPrayerEntity.setMonth(cursor.getInt(monthColumnIndex));
                nightPrayerEntity.setDay(cursor.getInt(dayColumnIndex));
                nightPrayerEntity.setBook(cursor.getInt(bookColumnIndex));
                nightPrayerEntity.setChapter(cursor.getInt(chapterColumnIndex));
                nightPrayerEntity.setVerse(cursor.getInt(verseColumnIndex));
                nightPrayerEntity.setPrayer(cursor.getString(prayerColumnIndex));
                nightPrayerEntity.setImg_path(cursor.getString(img_pathColumnIndex));
                nightPrayerEntity.setIs_favorite(cursor.getInt(is_favoriteColumnIndex));
                nightPrayerEntities.add(nightPrayerEntity);

            }

            return nightPrayerEntities;

        } finally {

            cursor.close();
            statement.release();

        }

    }

    @Override
    public NightPrayerEntity getNightPrayerEntity(int year, int month, int day) {

        q_2 statement = q_2.d(3, "SELECT * FROM night_prayer WHERE year=? AND month=? AND day=?");
        statement.e(1, year);
        statement.e(2, month);
        statement.e(3, day);
        // Blocks the caller until the query finishes.
        this.__db.assertNotSuspendingTransaction();
        n_2 database = this.__db;
        Cursor cursor = database.query(statement, null);

        try {

            int yearColumnIndex = X3.b_2.i(cursor, "year");
            int monthColumnIndex = X3.b_2.i(cursor, "month");
            int dayColumnIndex = X3.b_2.i(cursor, "day");
            int bookColumnIndex = X3.b_2.i(cursor, "book");
            int chapterColumnIndex = X3.b_2.i(cursor, "chapter");
            int verseColumnIndex = X3.b_2.i(cursor, "verse");
            int prayerColumnIndex = X3.b_2.i(cursor, "prayer");
            int img_pathColumnIndex = X3.b_2.i(cursor, "img_path");
            int is_favoriteColumnIndex = X3.b_2.i(cursor, "is_favorite");
            NightPrayerEntity nightPrayerEntity = null;

            // Only the first row is read, and the primary key allows at most one. The result is
            // null if there is none.
            if (cursor.moveToFirst()) {

                nightPrayerEntity = new NightPrayerEntity();
                nightPrayerEntity.setYear(cursor.getInt(yearColumnIndex));
                nightPrayerEntity.setMonth(cursor.getInt(monthColumnIndex));
                nightPrayerEntity.setDay(cursor.getInt(dayColumnIndex));
                nightPrayerEntity.setBook(cursor.getInt(bookColumnIndex));
                nightPrayerEntity.setChapter(cursor.getInt(chapterColumnIndex));
                nightPrayerEntity.setVerse(cursor.getInt(verseColumnIndex));
                nightPrayerEntity.setPrayer(cursor.getString(prayerColumnIndex));
                nightPrayerEntity.setImg_path(cursor.getString(img_pathColumnIndex));
                nightPrayerEntity.setIs_favorite(cursor.getInt(is_favoriteColumnIndex));

            }

            return nightPrayerEntity;

        } finally {

            cursor.close();
            statement.release();

        }

    }

    @Override
    public B_2 getNightPrayerEntityLiveData(int year, int month, int day) {

        q_2 statement = q_2.d(3, "SELECT * FROM night_prayer WHERE year=? AND month=? AND day=?");
        statement.e(1, year);
        statement.e(2, month);
        statement.e(3, day);

        // The query re-runs whenever night_prayer changes. The bound statement is kept across
        // re-runs and released only in finalize, never after a single call.
        return this.__db.getInvalidationTracker().a(new String[]{"night_prayer"}, new Callable<NightPrayerEntity>() {

            @Override
            public void finalize() {

                statement.release();

            }

            @Override
            public NightPrayerEntity call() throws Exception {

                Cursor cursor = NightPrayerDao_Impl.this.__db.query(statement, null);

                try {

                    int yearColumnIndex = X3.b_2.i(cursor, "year");
                    int monthColumnIndex = X3.b_2.i(cursor, "month");
                    int dayColumnIndex = X3.b_2.i(cursor, "day");
                    int bookColumnIndex = X3.b_2.i(cursor, "book");
                    int chapterColumnIndex = X3.b_2.i(cursor, "chapter");
                    int verseColumnIndex = X3.b_2.i(cursor, "verse");
                    int prayerColumnIndex = X3.b_2.i(cursor, "prayer");
                    int img_pathColumnIndex = X3.b_2.i(cursor, "img_path");
                    int is_favoriteColumnIndex = X3.b_2.i(cursor, "is_favorite");
                    NightPrayerEntity nightPrayerEntity = null;

                    if (cursor.moveToFirst()) {

                        nightPrayerEntity = new NightPrayerEntity();
                        nightPrayerEntity.setYear(cursor.getInt(yearColumnIndex));
                        nightPrayerEntity.setMonth(cursor.getInt(monthColumnIndex));
                        nightPrayerEntity.setDay(cursor.getInt(dayColumnIndex));
                        nightPrayerEntity.setBook(cursor.getInt(bookColumnIndex));
                        nightPrayerEntity.setChapter(cursor.getInt(chapterColumnIndex));
                        nightPrayerEntity.setVerse(cursor.getInt(verseColumnIndex));
                        nightPrayerEntity.setPrayer(cursor.getString(prayerColumnIndex));
                        nightPrayerEntity.setImg_path(cursor.getString(img_pathColumnIndex));
                        nightPrayerEntity.setIs_favorite(cursor.getInt(is_favoriteColumnIndex));

                    }

                    return nightPrayerEntity;

                } finally {

                    // Only the cursor is closed per run; the statement stays bound for the next
                    // re-run.
                    cursor.close();

                }

            }

        });

    }

    @Override
    public long insertNightPrayerEntity(NightPrayerEntity nightPrayerEntity) {

        long insertedRowId;
        this.__db.assertNotSuspendingTransaction();
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        this.__db.beginTransaction();

        try {

            insertedRowId = this.__insertionAdapterOfNightPrayerEntity.insertAndReturnId(nightPrayerEntity);
            this.__db.setTransactionSuccessful();

        } finally {

            this.__db.endTransaction();

        }

        // For a date that already existed, nothing was inserted, so this is not the id of the
        // stored row.
        return insertedRowId;

    }

    @Override
    public void updateNightPrayerEntity(NightPrayerEntity nightPrayerEntity) {

        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {

            this.__updateAdapterOfNightPrayerEntity.handle(nightPrayerEntity);
            this.__db.setTransactionSuccessful();

        } finally {

            this.__db.endTransaction();

        }

    }

}
