package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

/**
 * Stand-in for the synthetic accessors that R8 gave WorkManager's WorkDatabase_Impl (h, i, j, ...
 * in the shipped app). It only lets the WorkManager open-delegate code copied into
 * MultiDatabaseOpenDelegate (database id 1) compile: it reaches RoomDatabase's protected callback
 * list, connection and tracker start from the same package.
 */
public final class RoomDatabaseAccess {
    private RoomDatabaseAccess() {
    }

    public static List<RoomDatabase.Callback> callbacks(RoomDatabase database) {
        return database.mCallbacks;
    }

    public static void setDatabase(RoomDatabase database, SupportSQLiteDatabase db) {
        database.mDatabase = db;
    }

    public static void initInvalidationTracker(RoomDatabase database, SupportSQLiteDatabase db) {
        database.internalInitInvalidationTracker(db);
    }
}
