package app.db.callbacks;

import androidx.room.n_2;
import androidx.room.o_2;
import androidx.room.p_2;
import androidx.work.impl.WorkDatabase_Impl;

import app.ads2.AdLoader2;
import app.util3.StringUtils;

import com.code.bibleproject.bookmark.DB.BookmarkDatabase_Impl;
import com.code.bibleproject.dailycomm.db.DailyCommDatabase_Impl;
import com.code.bibleproject.favorites.db.FavoriteDatabase_Impl;
import com.code.bibleproject.free_prayer.db.FreePrayDatabase_Impl;
import com.code.bibleproject.highlight.DB.HighlightDatabase_Impl;
import com.code.bibleproject.my_prayer.db.MyPrayersDatabase_Impl;
import com.code.bibleproject.notes.DB.NotesDatabase_Impl;
import com.code.bibleproject.plan.db.PlanEntryDatabase_Impl;
import com.code.bibleproject.read_complete_db.ReadCompleteDatabase_Impl;
import com.code.bibleproject.searches.DB.SearchesDatabase_Impl;
import com.code.bibleproject.select_history_db.SelectHistoryDatabase_Impl;
import com.code.bibleproject.versions.DB.VersionDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import schema.TableSchema;

/**
 * Open delegate shared by the app's Room databases; databaseId selects which
 * database's tables, callbacks and schema checks are handled.
 */
public final class MultiDatabaseOpenDelegate extends o_2 {
    /**
     * This must be the *_Impl class that matches databaseId, because each branch casts it to that
     * type.
     */
    public final n_2 database;
    /**
     * Fixed for the life of the object; it picks the branch in every callback.
     */
    public final int databaseId;

    /**
     * Passes 1 to the superclass. Neither argument is checked, so a database that does not match
     * databaseId shows up only as a ClassCastException on first use.
     */
    public MultiDatabaseOpenDelegate(n_2 database, int databaseId) {
        super(1);
        this.databaseId = databaseId;
        this.database = database;
    }

    // Same as above but for schema version 2; the flag only selects this overload.
    public MultiDatabaseOpenDelegate(n_2 database, int databaseId, boolean versionTwo) {
        super(2);
        this.databaseId = databaseId;
        this.database = database;
    }

    /**
     * Passes 12 to the superclass and pins databaseId to 1, the branch that creates, drops, opens
     * and validates the work tables.
     */
    public MultiDatabaseOpenDelegate(WorkDatabase_Impl workDatabase) {
        super(12);
        this.databaseId = 1;
        this.database = workDatabase;
    }

    private void migrationStepA(sqlite.SqlDatabase db) {

    }

    private void migrationStepB(sqlite.SqlDatabase db) {

    }

    private void migrationStepC(sqlite.SqlDatabase db) {

    }

    private void migrationStepD(sqlite.SqlDatabase db) {
    }


    private void migrationStepE(sqlite.SqlDatabase db) {
    }

    private void migrationStepF(sqlite.SqlDatabase db) {
    }

    private void migrationStepG(sqlite.SqlDatabase db) {
    }

    private void migrationStepH(sqlite.SqlDatabase db) {
    }

    private void migrationStepI(sqlite.SqlDatabase db) {
    }

    private void migrationStepJ(sqlite.SqlDatabase db) {
    }

    private void migrationStepK(sqlite.SqlDatabase db) {
    }

    private void migrationStepL(sqlite.SqlDatabase db) {
    }

    private void migrationStepM(sqlite.SqlDatabase db) {
    }

    @Override
    public void createAllTables(sqlite.SqlDatabase db) {
        // Each id selects one database: 0 highlights, 1 the work tables, 2 my_prayer, 3 notes, 4
        // t_plan, 5 read_complete, 6 bookmarks, 7 search_history, 8 select_history, 9 version_key,
        // 10 daily_comm, 11 favorite. Any other value falls to free_pray. The same mapping must
        // hold in dropAllTables, onCreate, onOpen and onValidateSchema.
        switch (databaseId) {
            case 10:
                // db must be a sqliteimpl.FrameworkDatabase. Any other implementation throws
                // ClassCastException here and in every other branch that casts it.
                sqliteimpl.FrameworkDatabase daily = (sqliteimpl.FrameworkDatabase) db;
                // The key is (year, month, day), so a table holds one row per calendar day, and a
                // second insert for the same date conflicts.
                daily.execSql("CREATE TABLE IF NOT EXISTS `daily_comm` (`year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `morningPrayerState` INTEGER NOT NULL, `nightPrayerState` INTEGER NOT NULL, `dailyDevotionState` INTEGER NOT NULL, `bibleReadingState` INTEGER NOT NULL, `quizState` INTEGER NOT NULL, PRIMARY KEY(`year`, `month`, `day`))");
                daily.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Room keeps the schema identity hash in row 42 of room_master_table and compares
                // it when the database is opened. This hash belongs to the daily_comm statement
                // above: a change to that table needs a new hash and the same change in
                // onValidateSchema case 10. INSERT OR REPLACE lets a repeated run overwrite the
                // single row instead of failing on the primary key.
                daily.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4113a7a76de1eb9a6c45a89b46082c9b')");
                break;
            case 11:
                sqliteimpl.FrameworkDatabase favorite = (sqliteimpl.FrameworkDatabase) db;
                // Keyed by date like daily_comm: one favorite row per day.
                favorite.execSql("CREATE TABLE IF NOT EXISTS `favorite` (`year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `isMorningFavorite` INTEGER NOT NULL, `isNightFavorite` INTEGER NOT NULL, `isDevotionFavorite` INTEGER NOT NULL, PRIMARY KEY(`year`, `month`, `day`))");
                favorite.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash goes with the favorite statement above; a change there needs a new
                // hash and the same change in onValidateSchema case 11.
                favorite.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f25e1a8313e795355ef31f871470f59f')");
                break;
            case 9:
                sqliteimpl.FrameworkDatabase version = (sqliteimpl.FrameworkDatabase) db;
                version.execSql("CREATE TABLE IF NOT EXISTS `version_key` (`id` INTEGER NOT NULL, `number` INTEGER NOT NULL, `active` INTEGER NOT NULL, `copyRight` INTEGER NOT NULL, `verAbbr` TEXT NOT NULL, `transLang` TEXT NOT NULL, `verName` TEXT NOT NULL, PRIMARY KEY(`id`))");
                version.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash goes with the version_key statement above and with onValidateSchema
                // case 9.
                version.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '36934567f0ad0da68bc29d4840da9b06')");
                break;
            case 8:
                sqliteimpl.FrameworkDatabase select = (sqliteimpl.FrameworkDatabase) db;
                // With AUTOINCREMENT, SQLite never reuses the id of a deleted row, so ids only
                // grow. The same holds for every table here declared that way.
                select.execSql("CREATE TABLE IF NOT EXISTS `select_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `version` INTEGER NOT NULL, `book_name` TEXT, `b` INTEGER NOT NULL, `c` INTEGER NOT NULL, `v` INTEGER NOT NULL, `t` TEXT)");
                select.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash goes with the select_history statement above and with onValidateSchema
                // case 8.
                select.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e4af2228a077bb9e20e85df034847473')");
                break;
            case 7:
                sqliteimpl.FrameworkDatabase searches = (sqliteimpl.FrameworkDatabase) db;
                searches.execSql("CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT, `version` INTEGER NOT NULL, `text` TEXT)");
                searches.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash goes with the search_history statement above and with onValidateSchema
                // case 7.
                searches.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fd5c148875f2ea1aa1d6091b24f4a387')");
                break;
            case 6:
                sqliteimpl.FrameworkDatabase bookmarks = (sqliteimpl.FrameworkDatabase) db;
                bookmarks.execSql("CREATE TABLE IF NOT EXISTS `bookmarks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT, `language` TEXT, `abbreviation` TEXT, `version` INTEGER NOT NULL, `book` INTEGER NOT NULL, `book_name` TEXT, `chapter` INTEGER NOT NULL, `verse` INTEGER NOT NULL, `text` TEXT)");
                bookmarks.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash goes with the bookmarks statement above and with onValidateSchema case
                // 6.
                bookmarks.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'acf4933445f1bc8a6f9a9ab98f2a6817')");
                break;
            case 5:
                sqliteimpl.FrameworkDatabase read = (sqliteimpl.FrameworkDatabase) db;
                read.execSql("CREATE TABLE IF NOT EXISTS `read_complete` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `version` INTEGER NOT NULL, `book` INTEGER NOT NULL, `chapter` INTEGER NOT NULL, `date` TEXT)");
                read.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash goes with the read_complete statement above and with onValidateSchema
                // case 5.
                read.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '22c79215acf64b15079f4d313d836068')");
                break;
            case 4:
                sqliteimpl.FrameworkDatabase plan = (sqliteimpl.FrameworkDatabase) db;
                // Every column is NOT NULL, so an insert with a null title, describe, picture,
                // dailyPlanPicture or planData fails with a constraint error.
                plan.execSql("CREATE TABLE IF NOT EXISTS `t_plan` (`id` INTEGER NOT NULL, `isMyPlan` INTEGER NOT NULL, `addToMyPlanTime` INTEGER NOT NULL, `title` TEXT NOT NULL, `describe` TEXT NOT NULL, `totalDays` INTEGER NOT NULL, `finishedDays` INTEGER NOT NULL, `picture` TEXT NOT NULL, `dailyPlanPicture` TEXT NOT NULL, `planData` TEXT NOT NULL, PRIMARY KEY(`id`))");
                plan.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash goes with the t_plan statement above and with onValidateSchema case 4.
                plan.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '03301675052a39d733415eb60b465df5')");
                break;
            case 3:
                sqliteimpl.FrameworkDatabase notes = (sqliteimpl.FrameworkDatabase) db;
                notes.execSql("CREATE TABLE IF NOT EXISTS `notes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ref` TEXT, `date` TEXT, `text` TEXT, `version` INTEGER NOT NULL, `book` INTEGER NOT NULL, `chapter` INTEGER NOT NULL, `verse` INTEGER NOT NULL)");
                notes.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash goes with the notes statement above and with onValidateSchema case 3.
                notes.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '910938edcdced30515897bf82d7e61f4')");
                break;
            case 2:
                sqliteimpl.FrameworkDatabase prayers = (sqliteimpl.FrameworkDatabase) db;
                // DEFAULT 0 lets an insert that omits mood_id succeed. It must stay in step with
                // the "0" expected in onValidateSchema case 2.
                prayers.execSql("CREATE TABLE IF NOT EXISTS `my_prayer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `prayer` TEXT, `time` INTEGER NOT NULL, `mood_id` INTEGER NOT NULL DEFAULT 0)");
                prayers.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash goes with the my_prayer statement above and with onValidateSchema case
                // 2.
                prayers.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '333baa6568c0b9fbf6fb34e341d2049c')");
                break;
            case 1:
                sqliteimpl.FrameworkDatabase work = (sqliteimpl.FrameworkDatabase) db;
                // Dependency refers to WorkSpec before WorkSpec is created. SQLite accepts this
                // because foreign keys are checked when rows change, not when a table is created.
                // Each of the two key columns gets its own index below, so lookups by either
                // column can use an index.
                work.execSql("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                work.execSql("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
                work.execSql("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
                // input_merger_class_name, required_network_type and content_uri_triggers are the
                // only nullable columns. onValidateSchema marks exactly these three with false.
                work.execSql("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
                work.execSql("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
                work.execSql("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
                work.execSql("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                work.execSql("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
                work.execSql("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                work.execSql("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                work.execSql("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
                work.execSql("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                work.execSql("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
                work.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash covers all seven work tables and their indexes above; a change to any
                // of them needs a new hash and the same change in onValidateSchema case 1.
                work.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
                break;
            case 0:
                sqliteimpl.FrameworkDatabase highlight = (sqliteimpl.FrameworkDatabase) db;
                // This column is spelled bookname, while bookmarks and select_history use
                // book_name. Queries and the validation map must use each table's own spelling.
                highlight.execSql("CREATE TABLE IF NOT EXISTS `highlights` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT, `language` TEXT, `abbreviation` TEXT, `version` INTEGER NOT NULL, `bookname` TEXT, `book` INTEGER NOT NULL, `chapter` INTEGER NOT NULL, `verse` INTEGER NOT NULL, `text` TEXT, `color` INTEGER NOT NULL)");
                highlight.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash goes with the highlights statement above and with onValidateSchema
                // case 0.
                highlight.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a03f24ef93b02bb960092537ddd2f25c')");
                break;
            // Every id not listed above lands here, so an unexpected id creates free_pray. The
            // other methods then cast database to FreePrayDatabase_Impl, which throws
            // ClassCastException unless database has that type.
            default:
                sqliteimpl.FrameworkDatabase free = (sqliteimpl.FrameworkDatabase) db;
                free.execSql("CREATE TABLE IF NOT EXISTS `free_pray` (`year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `freePrayState` INTEGER NOT NULL, PRIMARY KEY(`year`, `month`, `day`))");
                free.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash goes with the free_pray statement above and with the default branch of
                // onValidateSchema.
                free.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b69387841da41b57dae31672e6c5aba9')");
                break;
        }
    }

    @Override
    public void dropAllTables(sqlite.SqlDatabase db) {
        // IF EXISTS lets each drop succeed when the table is already gone.
        switch (databaseId) {
            case 10:
                ((sqliteimpl.FrameworkDatabase) db).execSql("DROP TABLE IF EXISTS `daily_comm`");
                if (DailyCommDatabase_Impl.getDropCallbacks((DailyCommDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = DailyCommDatabase_Impl.getDropCallbackList((DailyCommDatabase_Impl) this.database).size(); i < size; ++i) {
                        DailyCommDatabase_Impl.getDropCallbackItems((DailyCommDatabase_Impl) this.database).get(i).getClass();
                    }
                }
                break;
            case 11:
                ((sqliteimpl.FrameworkDatabase) db).execSql("DROP TABLE IF EXISTS `favorite`");
                if (FavoriteDatabase_Impl.getDropCallbacks((FavoriteDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = FavoriteDatabase_Impl.getDropCallbackList((FavoriteDatabase_Impl) this.database).size(); i < size; ++i) {
                        FavoriteDatabase_Impl.getDropCallbackItems((FavoriteDatabase_Impl) this.database).get(i).getClass();
                    }
                }
                break;
            case 9:
                ((sqliteimpl.FrameworkDatabase) db).execSql("DROP TABLE IF EXISTS `version_key`");
                if (VersionDatabase_Impl.getDropCallbacks((VersionDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = VersionDatabase_Impl.getDropCallbackList((VersionDatabase_Impl) this.database).size(); i < size; ++i) {
                        VersionDatabase_Impl.getDropCallbackItems((VersionDatabase_Impl) this.database).get(i).getClass();
                    }
                }
                break;
            case 8:
                ((sqliteimpl.FrameworkDatabase) db).execSql("DROP TABLE IF EXISTS `select_history`");
                if (SelectHistoryDatabase_Impl.getCallbacks((SelectHistoryDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = SelectHistoryDatabase_Impl.getCallbacksSecond((SelectHistoryDatabase_Impl) this.database).size(); i < size; ++i) {
                        SelectHistoryDatabase_Impl.getCallbacksFourth((SelectHistoryDatabase_Impl) this.database).get(i).getClass();
                    }
                }
                break;
            case 7:
                ((sqliteimpl.FrameworkDatabase) db).execSql("DROP TABLE IF EXISTS `search_history`");
                if (SearchesDatabase_Impl.getCallbacks((SearchesDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = SearchesDatabase_Impl.getCallbacksSecond((SearchesDatabase_Impl) this.database).size(); i < size; ++i) {
                        SearchesDatabase_Impl.getCallbacksFourth((SearchesDatabase_Impl) this.database).get(i).getClass();
                    }
                }
                break;
            case 6:
                ((sqliteimpl.FrameworkDatabase) db).execSql("DROP TABLE IF EXISTS `bookmarks`");
                if (BookmarkDatabase_Impl.getDropCallbacks((BookmarkDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = BookmarkDatabase_Impl.getDropCallbackList((BookmarkDatabase_Impl) this.database).size(); i < size; ++i) {
                        BookmarkDatabase_Impl.getDropCallbackItems((BookmarkDatabase_Impl) this.database).get(i).getClass();
                    }
                }
                break;
            case 5:
                ((sqliteimpl.FrameworkDatabase) db).execSql("DROP TABLE IF EXISTS `read_complete`");
                if (ReadCompleteDatabase_Impl.getDropCallbacks((ReadCompleteDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = ReadCompleteDatabase_Impl.getDropCallbackList((ReadCompleteDatabase_Impl) this.database).size(); i < size; ++i) {
                        ReadCompleteDatabase_Impl.getDropCallbackItems((ReadCompleteDatabase_Impl) this.database).get(i).getClass();
                    }
                }
                break;
            case 4:
                ((sqliteimpl.FrameworkDatabase) db).execSql("DROP TABLE IF EXISTS `t_plan`");
                if (PlanEntryDatabase_Impl.getDropCallbacks((PlanEntryDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = PlanEntryDatabase_Impl.getDropCallbackList((PlanEntryDatabase_Impl) this.database).size(); i < size; ++i) {
                        PlanEntryDatabase_Impl.getDropCallbackItems((PlanEntryDatabase_Impl) this.database).get(i).getClass();
                    }
                }
                break;
            case 3:
                ((sqliteimpl.FrameworkDatabase) db).execSql("DROP TABLE IF EXISTS `notes`");
                if (NotesDatabase_Impl.getDropCallbacks((NotesDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = NotesDatabase_Impl.getDropCallbackList((NotesDatabase_Impl) this.database).size(); i < size; ++i) {
                        NotesDatabase_Impl.getDropCallbackItems((NotesDatabase_Impl) this.database).get(i).getClass();
                    }
                }
                break;
            case 2:
                ((sqliteimpl.FrameworkDatabase) db).execSql("DROP TABLE IF EXISTS `my_prayer`");
                if (MyPrayersDatabase_Impl.getCallbacks((MyPrayersDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = MyPrayersDatabase_Impl.getCallbackList((MyPrayersDatabase_Impl) this.database).size(); i < size; ++i) {
                        MyPrayersDatabase_Impl.getCallbackEntries((MyPrayersDatabase_Impl) this.database).get(i).getClass();
                    }
                }
                break;
            case 1:
                sqliteimpl.FrameworkDatabase work = (sqliteimpl.FrameworkDatabase) db;
                // The seven tables dropped here are the seven created in case 1 of
                // createAllTables. A table added there must be added here too, or it survives the
                // drop.
                work.execSql("DROP TABLE IF EXISTS `Dependency`");
                work.execSql("DROP TABLE IF EXISTS `WorkSpec`");
                work.execSql("DROP TABLE IF EXISTS `WorkTag`");
                work.execSql("DROP TABLE IF EXISTS `SystemIdInfo`");
                work.execSql("DROP TABLE IF EXISTS `WorkName`");
                work.execSql("DROP TABLE IF EXISTS `WorkProgress`");
                work.execSql("DROP TABLE IF EXISTS `Preference`");
                if (WorkDatabase_Impl.h((WorkDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = WorkDatabase_Impl.i((WorkDatabase_Impl) this.database).size(); i < size; ++i) {
                        WorkDatabase_Impl.k((WorkDatabase_Impl) this.database).get(i).getClass();
                    }
                }
                break;
            case 0:
                ((sqliteimpl.FrameworkDatabase) db).execSql("DROP TABLE IF EXISTS `highlights`");
                if (HighlightDatabase_Impl.getDropCallbacks((HighlightDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = HighlightDatabase_Impl.getDropCallbackList((HighlightDatabase_Impl) this.database)
                            .size(); i < size; ++i) {
                        HighlightDatabase_Impl.getDropCallbackItems((HighlightDatabase_Impl) this.database).get(i).getClass();
                    }
                }
                break;
            default:
                ((sqliteimpl.FrameworkDatabase) db).execSql("DROP TABLE IF EXISTS `free_pray`");
                if (FreePrayDatabase_Impl.getDropCallbacks((FreePrayDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = FreePrayDatabase_Impl.getDropCallbackList((FreePrayDatabase_Impl) this.database).size(); i < size; ++i) {
                        FreePrayDatabase_Impl.getDropCallbackItems((FreePrayDatabase_Impl) this.database).get(i).getClass();
                    }
                }
                break;
        }
    }

    /**
     * No SQL runs here. Only the create callbacks registered on the matching database are run,
     * after createAllTables has built the tables.
     */
    @Override
    public void onCreate(sqlite.SqlDatabase db) {
        switch (databaseId) {
            case 10:
                // A null callback list means none were registered, and the loop is skipped. The
                // size is read once before the loop, so callbacks added while it runs are not
                // called. The list read for the items must hold at least that many entries.
                if (DailyCommDatabase_Impl.getCreateCallbacks((DailyCommDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = DailyCommDatabase_Impl.getCreateCallbackList((DailyCommDatabase_Impl) this.database).size(); i < size; ++i) {
                        DailyCommDatabase_Impl.getCreateCallbackItems((DailyCommDatabase_Impl) this.database).get(i).onCreate(db);
                    }
                }
                break;
            case 11:
                if (FavoriteDatabase_Impl.getCreateCallbacks((FavoriteDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = FavoriteDatabase_Impl.getCreateCallbackList((FavoriteDatabase_Impl) this.database).size(); i < size; ++i) {
                        FavoriteDatabase_Impl.getCreateCallbackItems((FavoriteDatabase_Impl) this.database).get(i).onCreate(db);
                    }
                }
                break;
            case 9:
                if (VersionDatabase_Impl.getCreateCallbacks((VersionDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = VersionDatabase_Impl.getCreateCallbackList((VersionDatabase_Impl) this.database).size(); i < size; ++i) {
                        VersionDatabase_Impl.getCreateCallbackItems((VersionDatabase_Impl) this.database).get(i).onCreate(db);
                    }
                }
                break;
            case 8:
                if (SelectHistoryDatabase_Impl.getCallbacksFifth((SelectHistoryDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = SelectHistoryDatabase_Impl.getCallbacksSixth((SelectHistoryDatabase_Impl) this.database).size(); i < size; ++i) {
                        SelectHistoryDatabase_Impl.getCallbacksSeventh((SelectHistoryDatabase_Impl) this.database).get(i).onCreate(db);
                    }
                }
                break;
            case 7:
                if (SearchesDatabase_Impl.getCallbacksFifth((SearchesDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = SearchesDatabase_Impl.getCallbacksSixth((SearchesDatabase_Impl) this.database).size(); i < size; ++i) {
                        SearchesDatabase_Impl.getCallbacksSeventh((SearchesDatabase_Impl) this.database).get(i).onCreate(db);
                    }
                }
                break;
            case 6:
                if (BookmarkDatabase_Impl.getCreateCallbacks((BookmarkDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = BookmarkDatabase_Impl.getCreateCallbackList((BookmarkDatabase_Impl) this.database).size(); i < size; ++i) {
                        BookmarkDatabase_Impl.getCreateCallbackItems((BookmarkDatabase_Impl) this.database).get(i).onCreate(db);
                    }
                }
                break;
            case 5:
                if (ReadCompleteDatabase_Impl.getCallbacks5((ReadCompleteDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = ReadCompleteDatabase_Impl.getCallbacks6((ReadCompleteDatabase_Impl) this.database).size(); i < size; ++i) {
                        ReadCompleteDatabase_Impl.getCallbacks7((ReadCompleteDatabase_Impl) this.database).get(i).onCreate(db);
                    }
                }
                break;
            case 4:
                if (PlanEntryDatabase_Impl.getCreateCallbacks((PlanEntryDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = PlanEntryDatabase_Impl.getCreateCallbackList((PlanEntryDatabase_Impl) this.database).size(); i < size; ++i) {
                        PlanEntryDatabase_Impl.getCreateCallbackItems((PlanEntryDatabase_Impl) this.database).get(i).onCreate(db);
                    }
                }
                break;
            case 3:
                if (NotesDatabase_Impl.getCreateCallbacks((NotesDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = NotesDatabase_Impl.getCreateCallbackList((NotesDatabase_Impl) this.database).size(); i < size; ++i) {
                        NotesDatabase_Impl.getCreateCallbackItems((NotesDatabase_Impl) this.database).get(i).onCreate(db);
                    }
                }
                break;
            case 2:
                if (MyPrayersDatabase_Impl.getCallbackRegistry((MyPrayersDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = MyPrayersDatabase_Impl.getCallbackHolder((MyPrayersDatabase_Impl) this.database).size(); i < size; ++i) {
                        MyPrayersDatabase_Impl.getCallbackSet((MyPrayersDatabase_Impl) this.database).get(i).onCreate(db);
                    }
                }
                break;
            case 1:
                if (WorkDatabase_Impl.l((WorkDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = WorkDatabase_Impl.m((WorkDatabase_Impl) this.database).size(); i < size; ++i) {
                        WorkDatabase_Impl.n((WorkDatabase_Impl) this.database).get(i).onCreate(db);
                    }
                }
                break;
            case 0:
                if (HighlightDatabase_Impl.getCreateCallbacks((HighlightDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = HighlightDatabase_Impl.getCreateCallbackList((HighlightDatabase_Impl) this.database).size(); i < size; ++i) {
                        HighlightDatabase_Impl.getCreateCallbackItems((HighlightDatabase_Impl) this.database).get(i).onCreate(db);
                    }
                }
                break;
            default:
                if (FreePrayDatabase_Impl.getCreateCallbacks((FreePrayDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = FreePrayDatabase_Impl.getCreateCallbackList((FreePrayDatabase_Impl) this.database).size(); i < size; ++i) {
                        FreePrayDatabase_Impl.getCreateCallbackItems((FreePrayDatabase_Impl) this.database).get(i).onCreate(db);
                    }
                }
                break;
        }
    }

    @Override
    public void onOpen(sqlite.SqlDatabase db) {
        switch (databaseId) {
            case 10:
                sqliteimpl.FrameworkDatabase daily = (sqliteimpl.FrameworkDatabase) db;
                // The instance receives this connection first, then its invalidation tracker is
                // set up, and only then do the open callbacks run. Callbacks therefore run against
                // an instance that already holds the connection and tracker. Keep this order in
                // every branch.
                DailyCommDatabase_Impl.setDatabase((DailyCommDatabase_Impl) this.database, daily);
                ((DailyCommDatabase_Impl) this.database).internalInitInvalidationTracker(db);
                if (DailyCommDatabase_Impl.getOpenCallbacks((DailyCommDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = DailyCommDatabase_Impl.getOpenCallbackList((DailyCommDatabase_Impl) this.database).size(); i < size; ++i) {
                        DailyCommDatabase_Impl.getOpenCallbackItems((DailyCommDatabase_Impl) this.database).get(i).onOpen(db);
                    }
                }
                break;
            case 11:
                sqliteimpl.FrameworkDatabase favorite = (sqliteimpl.FrameworkDatabase) db;
                FavoriteDatabase_Impl.setDatabase((FavoriteDatabase_Impl) this.database, favorite);
                ((FavoriteDatabase_Impl) this.database).internalInitInvalidationTracker(db);
                if (FavoriteDatabase_Impl.getOpenCallbacks((FavoriteDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = FavoriteDatabase_Impl.getOpenCallbackList((FavoriteDatabase_Impl) this.database).size(); i < size; ++i) {
                        FavoriteDatabase_Impl.getOpenCallbackItems((FavoriteDatabase_Impl) this.database).get(i).onOpen(db);
                    }
                }
                break;
            case 9:
                sqliteimpl.FrameworkDatabase version = (sqliteimpl.FrameworkDatabase) db;
                VersionDatabase_Impl.setDatabase((VersionDatabase_Impl) this.database, version);
                ((VersionDatabase_Impl) this.database).internalInitInvalidationTracker(db);
                if (VersionDatabase_Impl.getOpenCallbacks((VersionDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = VersionDatabase_Impl.getOpenCallbackList((VersionDatabase_Impl) this.database).size(); i < size; ++i) {
                        VersionDatabase_Impl.getOpenCallbackItems((VersionDatabase_Impl) this.database).get(i).onOpen(db);
                    }
                }
                break;
            case 8:
                sqliteimpl.FrameworkDatabase select = (sqliteimpl.FrameworkDatabase) db;
                SelectHistoryDatabase_Impl.setDatabase((SelectHistoryDatabase_Impl) this.database, select);
                ((SelectHistoryDatabase_Impl) this.database).internalInitInvalidationTracker(db);
                if (SelectHistoryDatabase_Impl.getCallbacksNinth((SelectHistoryDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = SelectHistoryDatabase_Impl.getOpenCallbackList((SelectHistoryDatabase_Impl) this.database).size(); i < size; ++i) {
                        SelectHistoryDatabase_Impl.getCallbacksThird((SelectHistoryDatabase_Impl) this.database).get(i).onOpen(db);
                    }
                }
                break;
            case 7:
                sqliteimpl.FrameworkDatabase searches = (sqliteimpl.FrameworkDatabase) db;
                SearchesDatabase_Impl.setDatabase((SearchesDatabase_Impl) this.database, searches);
                ((SearchesDatabase_Impl) this.database).internalInitInvalidationTracker(db);
                if (SearchesDatabase_Impl.getCallbacksNinth((SearchesDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = SearchesDatabase_Impl.getOpenCallbackList((SearchesDatabase_Impl) this.database).size(); i < size; ++i) {
                        SearchesDatabase_Impl.getCallbacksThird((SearchesDatabase_Impl) this.database).get(i).onOpen(db);
                    }
                }
                break;
            case 6:
                sqliteimpl.FrameworkDatabase bookmarks = (sqliteimpl.FrameworkDatabase) db;
                BookmarkDatabase_Impl.setDatabase((BookmarkDatabase_Impl) this.database, bookmarks);
                ((BookmarkDatabase_Impl) this.database).internalInitInvalidationTracker(db);
                if (BookmarkDatabase_Impl.getOpenCallbacks((BookmarkDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = BookmarkDatabase_Impl.getOpenCallbackList((BookmarkDatabase_Impl) this.database).size(); i < size; ++i) {
                        BookmarkDatabase_Impl.getOpenCallbackItems((BookmarkDatabase_Impl) this.database).get(i).onOpen(db);
                    }
                }
                break;
            case 5:
                sqliteimpl.FrameworkDatabase read = (sqliteimpl.FrameworkDatabase) db;
                ReadCompleteDatabase_Impl.setDatabase((ReadCompleteDatabase_Impl) this.database, read);
                ((ReadCompleteDatabase_Impl) this.database).internalInitInvalidationTracker(db);
                if (ReadCompleteDatabase_Impl.getCallbacks9((ReadCompleteDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = ReadCompleteDatabase_Impl.getOpenCallbackList((ReadCompleteDatabase_Impl) this.database).size(); i < size; ++i) {
                        ReadCompleteDatabase_Impl.getCallbacks3((ReadCompleteDatabase_Impl) this.database).get(i).onOpen(db);
                    }
                }
                break;
            case 4:
                sqliteimpl.FrameworkDatabase plan = (sqliteimpl.FrameworkDatabase) db;
                PlanEntryDatabase_Impl.setDatabase((PlanEntryDatabase_Impl) this.database, plan);
                ((PlanEntryDatabase_Impl) this.database).internalInitInvalidationTracker(db);
                if (PlanEntryDatabase_Impl.getOpenCallbacks((PlanEntryDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = PlanEntryDatabase_Impl.getOpenCallbackList((PlanEntryDatabase_Impl) this.database).size(); i < size; ++i) {
                        PlanEntryDatabase_Impl.getOpenCallbackItems((PlanEntryDatabase_Impl) this.database).get(i).onOpen(db);
                    }
                }
                break;
            case 3:
                sqliteimpl.FrameworkDatabase notes = (sqliteimpl.FrameworkDatabase) db;
                NotesDatabase_Impl.setDatabase((NotesDatabase_Impl) this.database, notes);
                ((NotesDatabase_Impl) this.database).internalInitInvalidationTracker(db);
                if (NotesDatabase_Impl.getOpenCallbacks((NotesDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = NotesDatabase_Impl.getOpenCallbackList((NotesDatabase_Impl) this.database).size(); i < size; ++i) {
                        NotesDatabase_Impl.getOpenCallbackItems((NotesDatabase_Impl) this.database).get(i).onOpen(db);
                    }
                }
                break;
            case 2:
                sqliteimpl.FrameworkDatabase prayers = (sqliteimpl.FrameworkDatabase) db;
                MyPrayersDatabase_Impl.setDatabase((MyPrayersDatabase_Impl) this.database, prayers);
                ((MyPrayersDatabase_Impl) this.database).internalInitInvalidationTracker(db);
                if (MyPrayersDatabase_Impl.getCallbackQueue((MyPrayersDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = MyPrayersDatabase_Impl.getCallbackStore((MyPrayersDatabase_Impl) this.database).size(); i < size; ++i) {
                        MyPrayersDatabase_Impl.getCallbackItems((MyPrayersDatabase_Impl) this.database).get(i).onOpen(db);
                    }
                }
                break;
            case 1:
                sqliteimpl.FrameworkDatabase work = (sqliteimpl.FrameworkDatabase) db;
                WorkDatabase_Impl.o((WorkDatabase_Impl) this.database, work);
                work.execSql("PRAGMA foreign_keys = ON");
                ((WorkDatabase_Impl) this.database).internalInitInvalidationTracker(work);
                if (WorkDatabase_Impl.p((WorkDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = WorkDatabase_Impl.q((WorkDatabase_Impl) this.database).size(); i < size; ++i) {
                        WorkDatabase_Impl.j((WorkDatabase_Impl) this.database).get(i).onOpen(work);
                    }
                }
                break;
            case 0:
                sqliteimpl.FrameworkDatabase highlight = (sqliteimpl.FrameworkDatabase) db;
                HighlightDatabase_Impl.setDatabase((HighlightDatabase_Impl) this.database, highlight);
                ((HighlightDatabase_Impl) this.database).internalInitInvalidationTracker(db);
                if (HighlightDatabase_Impl.getOpenCallbacks((HighlightDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = HighlightDatabase_Impl.getOpenCallbackList((HighlightDatabase_Impl) this.database).size(); i < size; ++i) {
                        HighlightDatabase_Impl.getOpenCallbackItems((HighlightDatabase_Impl) this.database).get(i).onOpen(db);
                    }
                }
                break;
            default:
                sqliteimpl.FrameworkDatabase free = (sqliteimpl.FrameworkDatabase) db;
                FreePrayDatabase_Impl.setDatabase((FreePrayDatabase_Impl) this.database, free);
                ((FreePrayDatabase_Impl) this.database).internalInitInvalidationTracker(db);
                if (FreePrayDatabase_Impl.getOpenCallbacks((FreePrayDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = FreePrayDatabase_Impl.getOpenCallbackList((FreePrayDatabase_Impl) this.database).size(); i < size; ++i) {
                        FreePrayDatabase_Impl.getOpenCallbackItems((FreePrayDatabase_Impl) this.database).get(i).onOpen(db);
                    }
                }
                break;
        }
    }

    @Override
    public void onPreMigrate(sqlite.SqlDatabase db) {
        // Every branch, including the default, makes the same call with db, so a new id needs no
        // new branch here.
        switch (databaseId) {
            case 10:
                AdLoader2.prepareForMigration(db);
                break;
            case 11:
                AdLoader2.prepareForMigration(db);
                break;
            case 9:
                AdLoader2.prepareForMigration(db);
                break;
            case 8:
                AdLoader2.prepareForMigration(db);
                break;
            case 7:
                AdLoader2.prepareForMigration(db);
                break;
            case 6:
                AdLoader2.prepareForMigration(db);
                break;
            case 5:
                AdLoader2.prepareForMigration(db);
                break;
            case 0:
                AdLoader2.prepareForMigration(db);
                break;
            case 4:
                AdLoader2.prepareForMigration(db);
                break;
            case 3:
                AdLoader2.prepareForMigration(db);
                break;
            case 2:
                AdLoader2.prepareForMigration(db);
                break;
            case 1:
                AdLoader2.prepareForMigration(db);
                break;
            default:
                AdLoader2.prepareForMigration(db);
                break;
        }
    }

    @Override
    public void onPostMigrate(sqlite.SqlDatabase db) {
        // None of the databases needs work after a migration.
    }

    /**
     * The expected table description is rebuilt from the same columns, keys and indexes as
     * createAllTables and compared with the live database. Each branch returns exactly once: false
     * with an Expected/Found message on the first mismatch, otherwise true with a null message.
     */
    @Override
    public p_2 onValidateSchema(sqlite.SqlDatabase db) {
        switch (databaseId) {
            case 10: {
                // Capacity 8 equals the column count: seven put directly plus quizState below.
                HashMap map = new HashMap<String, schema.ColumnSchema>(8);
                // The first ColumnSchema argument is the column's position in the primary key.
                // PRIMARY KEY(`year`, `month`, `day`) gives year 1, month 2 and day 3, and every
                // other column 0. Reordering the key in createAllTables means renumbering here.
                map.put("year", new schema.ColumnSchema(1, "year", "INTEGER", null, true, 1));
                map.put("month", new schema.ColumnSchema(2, "month", "INTEGER", null, true, 1));
                map.put("day", new schema.ColumnSchema(3, "day", "INTEGER", null, true, 1));
                map.put("morningPrayerState", new schema.ColumnSchema(0, "morningPrayerState", "INTEGER", null, true, 1));
                map.put("nightPrayerState", new schema.ColumnSchema(0, "nightPrayerState", "INTEGER", null, true, 1));
                map.put("dailyDevotionState", new schema.ColumnSchema(0, "dailyDevotionState", "INTEGER", null, true, 1));
                map.put("bibleReadingState", new schema.ColumnSchema(0, "bibleReadingState", "INTEGER", null, true, 1));
                // quizState goes into the map through putAndCreateSet, and the returned set is
                // passed to TableSchema as the foreign-key set. Its last argument matches the
                // number of foreign keys added to that set afterwards: 0 here, 2 for Dependency, 1
                // for WorkTag.
                HashSet set4 = StringUtils.putAndCreateSet(map, "quizState", new schema.ColumnSchema(0, "quizState", "INTEGER", null, true, 1), 0);
                HashSet set5 = new HashSet(0);
                TableSchema tableInfo = new TableSchema("daily_comm", map, set4, set5);
                TableSchema getV = TableSchema.read(db, "daily_comm");
                // The expected description is compared with the one read from the live table. On a
                // mismatch the message takes the form "daily_comm(<entity class>).\n
                // Expected:\n<expected>\n Found:\n<found>".
                if (!tableInfo.equals(getV)) {
                    return new p_2(false, StringUtils.concatMixed("daily_comm(com.code.bibleproject.dailycomm.db.DailyCommEntity).\n Expected:\n", tableInfo, "\n Found:\n", getV));
                }
                return new p_2(true, null);
            }
            case 11: {
                HashMap map2 = new HashMap<>(6);
                map2.put("year", new schema.ColumnSchema(1, "year", "INTEGER", null, true, 1));
                map2.put("month", new schema.ColumnSchema(2, "month", "INTEGER", null, true, 1));
                map2.put("day", new schema.ColumnSchema(3, "day", "INTEGER", null, true, 1));
                map2.put("isMorningFavorite", new schema.ColumnSchema(0, "isMorningFavorite", "INTEGER", null, true, 1));
                map2.put("isNightFavorite", new schema.ColumnSchema(0, "isNightFavorite", "INTEGER", null, true, 1));
                HashSet set6 = StringUtils.putAndCreateSet(map2, "isDevotionFavorite", new schema.ColumnSchema(0, "isDevotionFavorite", "INTEGER", null, true, 1), 0);
                HashSet set7 = new HashSet(0);
                TableSchema tableInfo2 = new TableSchema("favorite", map2, set6, set7);
                TableSchema getV2 = TableSchema.read(db, "favorite");
                if (!tableInfo2.equals(getV2)) {
                    return new p_2(false, StringUtils.concatMixed("favorite(com.code.bibleproject.favorites.db.FavoriteEntity).\n Expected:\n", tableInfo2, "\n Found:\n", getV2));
                }
                return new p_2(true, null);
            }
            case 9: {
                HashMap map3 = new HashMap<String, schema.ColumnSchema>(7);
                map3.put("id", new schema.ColumnSchema(1, "id", "INTEGER", null, true, 1));
                map3.put("number", new schema.ColumnSchema(0, "number", "INTEGER", null, true, 1));
                map3.put("active", new schema.ColumnSchema(0, "active", "INTEGER", null, true, 1));
                map3.put("copyRight", new schema.ColumnSchema(0, "copyRight", "INTEGER", null, true, 1));
                map3.put("verAbbr", new schema.ColumnSchema(0, "verAbbr", "TEXT", null, true, 1));
                map3.put("transLang", new schema.ColumnSchema(0, "transLang", "TEXT", null, true, 1));
                HashSet set8 = StringUtils.putAndCreateSet(map3, "verName", new schema.ColumnSchema(0, "verName", "TEXT", null, true, 1), 0);
                HashSet set9 = new HashSet(0);
                TableSchema tableInfo3 = new TableSchema("version_key", map3, set8, set9);
                TableSchema getV3 = TableSchema.read(db, "version_key");
                if (!tableInfo3.equals(getV3)) {
                    return new p_2(false, StringUtils.concatMixed("version_key(com.code.bibleproject.versions.DB.VersionEntity).\n Expected:\n", tableInfo3, "\n Found:\n", getV3));
                }
                return new p_2(true, null);
            }
            case 8: {
                HashMap map4 = new HashMap<>(7);
                map4.put("id", new schema.ColumnSchema(1, "id", "INTEGER", null, true, 1));
                map4.put("version", new schema.ColumnSchema(0, "version", "INTEGER", null, true, 1));
                map4.put("book_name", new schema.ColumnSchema(0, "book_name", "TEXT", null, false, 1));
                map4.put("b", new schema.ColumnSchema(0, "b", "INTEGER", null, true, 1));
                map4.put("c", new schema.ColumnSchema(0, "c", "INTEGER", null, true, 1));
                map4.put("v", new schema.ColumnSchema(0, "v", "INTEGER", null, true, 1));
                // book_name and t are nullable in the CREATE statement, so their boolean is false.
                // It is true only for NOT NULL columns, and the two must agree or validation
                // fails.
                HashSet set = StringUtils.putAndCreateSet(map4, "t", new schema.ColumnSchema(0, "t", "TEXT", null, false, 1), 0);
                HashSet set2 = new HashSet(0);
                TableSchema tableInfo = new TableSchema("select_history", map4, set, set2);
                TableSchema getV = TableSchema.read(db, "select_history");
                if (!tableInfo.equals(getV)) {
                    return new p_2(false, StringUtils.concatMixed("select_history(com.code.bibleproject.select_history_db.SelectHistoryEntity).\n Expected:\n", tableInfo, "\n Found:\n", getV));
                }
                return new p_2(true, null);
            }
            case 7: {
                HashMap map5 = new HashMap<>(4);
                map5.put("id", new schema.ColumnSchema(1, "id", "INTEGER", null, true, 1));
                map5.put("date", new schema.ColumnSchema(0, "date", "TEXT", null, false, 1));
                map5.put("version", new schema.ColumnSchema(0, "version", "INTEGER", null, true, 1));
                HashSet set10 = StringUtils.putAndCreateSet(map5, "text", new schema.ColumnSchema(0, "text", "TEXT", null, false, 1), 0);
                HashSet set11 = new HashSet(0);
                TableSchema tableInfo4 = new TableSchema("search_history", map5, set10, set11);
                TableSchema getV4 = TableSchema.read(db, "search_history");
                if (!tableInfo4.equals(getV4)) {
                    return new p_2(false, StringUtils.concatMixed("search_history(com.code.bibleproject.searches.DB.SearchHistory).\n Expected:\n", tableInfo4, "\n Found:\n", getV4));
                }
                return new p_2(true, null);
            }
            case 6: {
                HashMap map6 = new HashMap<>(10);
                map6.put("id", new schema.ColumnSchema(1, "id", "INTEGER", null, true, 1));
                map6.put("date", new schema.ColumnSchema(0, "date", "TEXT", null, false, 1));
                map6.put("language", new schema.ColumnSchema(0, "language", "TEXT", null, false, 1));
                map6.put("abbreviation", new schema.ColumnSchema(0, "abbreviation", "TEXT", null, false, 1));
                map6.put("version", new schema.ColumnSchema(0, "version", "INTEGER", null, true, 1));
                map6.put("book", new schema.ColumnSchema(0, "book", "INTEGER", null, true, 1));
                map6.put("book_name", new schema.ColumnSchema(0, "book_name", "TEXT", null, false, 1));
                map6.put("chapter", new schema.ColumnSchema(0, "chapter", "INTEGER", null, true, 1));
                map6.put("verse", new schema.ColumnSchema(0, "verse", "INTEGER", null, true, 1));
                HashSet set12 = StringUtils.putAndCreateSet(map6, "text", new schema.ColumnSchema(0, "text", "TEXT", null, false, 1), 0);
                HashSet set13 = new HashSet(0);
                TableSchema tableInfo5 = new TableSchema("bookmarks", map6, set12, set13);
                TableSchema getV5 = TableSchema.read(db, "bookmarks");
                if (!tableInfo5.equals(getV5)) {
                    return new p_2(false, StringUtils.concatMixed("bookmarks(com.code.bibleproject.bookmark.DB.BookmarkEntity).\n Expected:\n", tableInfo5, "\n Found:\n", getV5));
                }
                return new p_2(true, null);
            }
            case 5: {
                HashMap map7 = new HashMap<>(5);
                map7.put("id", new schema.ColumnSchema(1, "id", "INTEGER", null, true, 1));
                map7.put("version", new schema.ColumnSchema(0, "version", "INTEGER", null, true, 1));
                map7.put("book", new schema.ColumnSchema(0, "book", "INTEGER", null, true, 1));
                map7.put("chapter", new schema.ColumnSchema(0, "chapter", "INTEGER", null, true, 1));
                HashSet set14 = StringUtils.putAndCreateSet(map7, "date", new schema.ColumnSchema(0, "date", "TEXT", null, false, 1), 0);
                HashSet set15 = new HashSet(0);
                TableSchema tableInfo6 = new TableSchema("read_complete", map7, set14, set15);
                TableSchema getV6 = TableSchema.read(db, "read_complete");
                if (!tableInfo6.equals(getV6)) {
                    return new p_2(false, StringUtils.concatMixed("read_complete(com.code.bibleproject.read_complete_db.ReadCompleteEntity).\n Expected:\n", tableInfo6, "\n Found:\n", getV6));
                }
                return new p_2(true, null);
            }
            case 4: {
                HashMap map8 = new HashMap<>(10);
                map8.put("id", new schema.ColumnSchema(1, "id", "INTEGER", null, true, 1));
                map8.put("isMyPlan", new schema.ColumnSchema(0, "isMyPlan", "INTEGER", null, true, 1));
                map8.put("addToMyPlanTime", new schema.ColumnSchema(0, "addToMyPlanTime", "INTEGER", null, true, 1));
                map8.put("title", new schema.ColumnSchema(0, "title", "TEXT", null, true, 1));
                map8.put("describe", new schema.ColumnSchema(0, "describe", "TEXT", null, true, 1));
                map8.put("totalDays", new schema.ColumnSchema(0, "totalDays", "INTEGER", null, true, 1));
                map8.put("finishedDays", new schema.ColumnSchema(0, "finishedDays", "INTEGER", null, true, 1));
                map8.put("picture", new schema.ColumnSchema(0, "picture", "TEXT", null, true, 1));
                map8.put("dailyPlanPicture", new schema.ColumnSchema(0, "dailyPlanPicture", "TEXT", null, true, 1));
                HashSet set16 = StringUtils.putAndCreateSet(map8, "planData", new schema.ColumnSchema(0, "planData", "TEXT", null, true, 1), 0);
                HashSet set17 = new HashSet(0);
                TableSchema tableInfo7 = new TableSchema("t_plan", map8, set16, set17);
                TableSchema getV7 = TableSchema.read(db, "t_plan");
                if (!tableInfo7.equals(getV7)) {
                    return new p_2(false, StringUtils.concatMixed("t_plan(com.code.bibleproject.plan.entry.PlanEntry).\n Expected:\n", tableInfo7, "\n Found:\n", getV7));
                }
                return new p_2(true, null);
            }
            case 3: {
                HashMap map9 = new HashMap<>(8);
                map9.put("id", new schema.ColumnSchema(1, "id", "INTEGER", null, true, 1));
                map9.put("ref", new schema.ColumnSchema(0, "ref", "TEXT", null, false, 1));
                map9.put("date", new schema.ColumnSchema(0, "date", "TEXT", null, false, 1));
                map9.put("text", new schema.ColumnSchema(0, "text", "TEXT", null, false, 1));
                map9.put("version", new schema.ColumnSchema(0, "version", "INTEGER", null, true, 1));
                map9.put("book", new schema.ColumnSchema(0, "book", "INTEGER", null, true, 1));
                map9.put("chapter", new schema.ColumnSchema(0, "chapter", "INTEGER", null, true, 1));
                HashSet set18 = StringUtils.putAndCreateSet(map9, "verse", new schema.ColumnSchema(0, "verse", "INTEGER", null, true, 1), 0);
                HashSet set19 = new HashSet(0);
                TableSchema tableInfo8 = new TableSchema("notes", map9, set18, set19);
                TableSchema getV8 = TableSchema.read(db, "notes");
                if (!tableInfo8.equals(getV8)) {
                    return new p_2(false, StringUtils.concatMixed("notes(com.code.bibleproject.notes.DB.NoteEntity).\n Expected:\n", tableInfo8, "\n Found:\n", getV8));
                }
                return new p_2(true, null);
            }
            case 2: {
                HashMap map10 = new HashMap<String, schema.ColumnSchema>(7);
                map10.put("id", new schema.ColumnSchema(1, "id", "INTEGER", null, true, 1));
                map10.put("year", new schema.ColumnSchema(0, "year", "INTEGER", null, true, 1));
                map10.put("month", new schema.ColumnSchema(0, "month", "INTEGER", null, true, 1));
                map10.put("day", new schema.ColumnSchema(0, "day", "INTEGER", null, true, 1));
                map10.put("prayer", new schema.ColumnSchema(0, "prayer", "TEXT", null, false, 1));
                map10.put("time", new schema.ColumnSchema(0, "time", "INTEGER", null, true, 1));
                // "0" is the expected default and mirrors DEFAULT 0 on mood_id. The other columns
                // pass null because they declare no default, so a my_prayer table whose mood_id
                // lacks that default fails this check.
                HashSet set20 = StringUtils.putAndCreateSet(map10, "mood_id", new schema.ColumnSchema(0, "mood_id", "INTEGER", "0", true, 1), 0);
                HashSet set21 = new HashSet(0);
                TableSchema tableInfo9 = new TableSchema("my_prayer", map10, set20, set21);
                TableSchema getV9 = TableSchema.read(db, "my_prayer");
                if (!tableInfo9.equals(getV9)) {
                    return new p_2(false, StringUtils.concatMixed("my_prayer(com.code.bibleproject.my_prayer.db.MyPrayersEntity).\n Expected:\n", tableInfo9, "\n Found:\n", getV9));
                }
                return new p_2(true, null);
            }
            case 1: {
                HashMap map11 = new HashMap<>(2);
                map11.put("work_spec_id", new schema.ColumnSchema(1, "work_spec_id", "TEXT", null, true, 1));
                // prerequisite_id is the second key column, so it gets 2. The trailing 2 sizes the
                // set for the two foreign keys added next, one per referencing column.
                HashSet set = StringUtils.putAndCreateSet(map11, "prerequisite_id", new schema.ColumnSchema(2, "prerequisite_id", "TEXT", null, true, 1), 2);
                // Both foreign keys point at WorkSpec.id with CASCADE for update and delete, as
                // declared in the CREATE statement. A change to either clause must be made in both
                // places.
                set.add(new schema.ForeignKeySchema("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                set.add(new schema.ForeignKeySchema("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
                HashSet set3 = new HashSet(2);
                // false marks these indexes as non-unique, matching the plain CREATE INDEX
                // statements in createAllTables.
                set3.add(new schema.IndexSchema("index_Dependency_work_spec_id", Arrays.asList("work_spec_id"), false));
                set3.add(new schema.IndexSchema("index_Dependency_prerequisite_id", Arrays.asList("prerequisite_id"), false));
                TableSchema tableInfo10 = new TableSchema("Dependency", map11, set, set3);
                TableSchema getV10 = TableSchema.read(db, "Dependency");
                // The work tables are checked one after another, and the first mismatch returns at
                // once. A broken Dependency table therefore hides any problem in WorkSpec or the
                // later tables, and a true result needs all seven to match.
                if (!tableInfo10.equals(getV10)) {
                    return new p_2(false, StringUtils.concatMixed("Dependency(androidx.work.impl.model.Dependency).\n Expected:\n", tableInfo10, "\n Found:\n", getV10));
                }

                // Capacity 25 equals the WorkSpec column count: 24 put directly plus
                // content_uri_triggers through putAndCreateSet.
                HashMap map12 = new HashMap<String, schema.ColumnSchema>(25);
                map12.put("id", new schema.ColumnSchema(1, "id", "TEXT", null, true, 1));
                map12.put("state", new schema.ColumnSchema(0, "state", "INTEGER", null, true, 1));
                map12.put("worker_class_name", new schema.ColumnSchema(0, "worker_class_name", "TEXT", null, true, 1));
                map12.put("input_merger_class_name", new schema.ColumnSchema(0, "input_merger_class_name", "TEXT", null, false, 1));
                map12.put("input", new schema.ColumnSchema(0, "input", "BLOB", null, true, 1));
                map12.put("output", new schema.ColumnSchema(0, "output", "BLOB", null, true, 1));
                map12.put("initial_delay", new schema.ColumnSchema(0, "initial_delay", "INTEGER", null, true, 1));
                map12.put("interval_duration", new schema.ColumnSchema(0, "interval_duration", "INTEGER", null, true, 1));
                map12.put("flex_duration", new schema.ColumnSchema(0, "flex_duration", "INTEGER", null, true, 1));
                map12.put("run_attempt_count", new schema.ColumnSchema(0, "run_attempt_count", "INTEGER", null, true, 1));
                map12.put("backoff_policy", new schema.ColumnSchema(0, "backoff_policy", "INTEGER", null, true, 1));
                map12.put("backoff_delay_duration", new schema.ColumnSchema(0, "backoff_delay_duration", "INTEGER", null, true, 1));
                map12.put("period_start_time", new schema.ColumnSchema(0, "period_start_time", "INTEGER", null, true, 1));
                map12.put("minimum_retention_duration", new schema.ColumnSchema(0, "minimum_retention_duration", "INTEGER", null, true, 1));
                map12.put("schedule_requested_at", new schema.ColumnSchema(0, "schedule_requested_at", "INTEGER", null, true, 1));
                map12.put("run_in_foreground", new schema.ColumnSchema(0, "run_in_foreground", "INTEGER", null, true, 1));
                map12.put("out_of_quota_policy", new schema.ColumnSchema(0, "out_of_quota_policy", "INTEGER", null, true, 1));
                map12.put("required_network_type", new schema.ColumnSchema(0, "required_network_type", "INTEGER", null, false, 1));
                map12.put("requires_charging", new schema.ColumnSchema(0, "requires_charging", "INTEGER", null, true, 1));
                map12.put("requires_device_idle", new schema.ColumnSchema(0, "requires_device_idle", "INTEGER", null, true, 1));
                map12.put("requires_battery_not_low", new schema.ColumnSchema(0, "requires_battery_not_low", "INTEGER", null, true, 1));
                map12.put("requires_storage_not_low", new schema.ColumnSchema(0, "requires_storage_not_low", "INTEGER", null, true, 1));
                map12.put("trigger_content_update_delay", new schema.ColumnSchema(0, "trigger_content_update_delay", "INTEGER", null, true, 1));
                map12.put("trigger_max_content_delay", new schema.ColumnSchema(0, "trigger_max_content_delay", "INTEGER", null, true, 1));
                HashSet set4 = StringUtils.putAndCreateSet(map12, "content_uri_triggers", new schema.ColumnSchema(0, "content_uri_triggers", "BLOB", null, false, 1), 0);
                HashSet set5 = new HashSet(2);
                set5.add(new schema.IndexSchema("index_WorkSpec_schedule_requested_at", Arrays.asList("schedule_requested_at"), false));
                set5.add(new schema.IndexSchema("index_WorkSpec_period_start_time", Arrays.asList("period_start_time"), false));
                TableSchema tableInfo11 = new TableSchema("WorkSpec", map12, set4, set5);
                TableSchema getV11 = TableSchema.read(db, "WorkSpec");
                if (!tableInfo11.equals(getV11)) {
                    return new p_2(false, StringUtils.concatMixed("WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n", tableInfo11, "\n Found:\n", getV11));
                }

                HashMap map13 = new HashMap<>(2);
                map13.put("tag", new schema.ColumnSchema(1, "tag", "TEXT", null, true, 1));
                // tag is key column 1 and work_spec_id key column 2, matching PRIMARY KEY(`tag`,
                // `work_spec_id`). The trailing 1 is for the single foreign key added next.
                HashSet set6 = StringUtils.putAndCreateSet(map13, "work_spec_id", new schema.ColumnSchema(2, "work_spec_id", "TEXT", null, true, 1), 1);
                set6.add(new schema.ForeignKeySchema("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet set7 = new HashSet(1);
                set7.add(new schema.IndexSchema("index_WorkTag_work_spec_id", Arrays.asList("work_spec_id"), false));
                TableSchema tableInfo12 = new TableSchema("WorkTag", map13, set6, set7);
                TableSchema getV12 = TableSchema.read(db, "WorkTag");
                if (!tableInfo12.equals(getV12)) {
                    return new p_2(false, StringUtils.concatMixed("WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n", tableInfo12, "\n Found:\n", getV12));
                }

                HashMap map14 = new HashMap<>(2);
                map14.put("work_spec_id", new schema.ColumnSchema(1, "work_spec_id", "TEXT", null, true, 1));
                // The key is work_spec_id alone, so system_id gets 0. The trailing 1 is for the
                // one foreign key on work_spec_id.
                HashSet set8 = StringUtils.putAndCreateSet(map14, "system_id", new schema.ColumnSchema(0, "system_id", "INTEGER", null, true, 1), 1);
                set8.add(new schema.ForeignKeySchema("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet set9 = new HashSet(0);
                TableSchema tableInfo13 = new TableSchema("SystemIdInfo", map14, set8, set9);
                TableSchema getV13 = TableSchema.read(db, "SystemIdInfo");
                if (!tableInfo13.equals(getV13)) {
                    return new p_2(false, StringUtils.concatMixed("SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n", tableInfo13, "\n Found:\n", getV13));
                }

                HashMap map15 = new HashMap<>(2);
                map15.put("name", new schema.ColumnSchema(1, "name", "TEXT", null, true, 1));
                HashSet set10 = StringUtils.putAndCreateSet(map15, "work_spec_id", new schema.ColumnSchema(2, "work_spec_id", "TEXT", null, true, 1), 1);
                set10.add(new schema.ForeignKeySchema("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet set11 = new HashSet(1);
                set11.add(new schema.IndexSchema("index_WorkName_work_spec_id", Arrays.asList("work_spec_id"), false));
                TableSchema tableInfo14 = new TableSchema("WorkName", map15, set10, set11);
                TableSchema getV14 = TableSchema.read(db, "WorkName");
                if (!tableInfo14.equals(getV14)) {
                    return new p_2(false, StringUtils.concatMixed("WorkName(androidx.work.impl.model.WorkName).\n Expected:\n", tableInfo14, "\n Found:\n", getV14));
                }

                HashMap map16 = new HashMap<>(2);
                map16.put("work_spec_id", new schema.ColumnSchema(1, "work_spec_id", "TEXT", null, true, 1));
                HashSet set12 = StringUtils.putAndCreateSet(map16, "progress", new schema.ColumnSchema(0, "progress", "BLOB", null, true, 1), 1);
                set12.add(new schema.ForeignKeySchema("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet set13 = new HashSet(0);
                TableSchema tableInfo15 = new TableSchema("WorkProgress", map16, set12, set13);
                TableSchema getV15 = TableSchema.read(db, "WorkProgress");
                if (!tableInfo15.equals(getV15)) {
                    return new p_2(false, StringUtils.concatMixed("WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n", tableInfo15, "\n Found:\n", getV15));
                }

                HashMap map17 = new HashMap<>(2);
                map17.put("key", new schema.ColumnSchema(1, "key", "TEXT", null, true, 1));
                // Preference has no foreign keys, hence 0. long_value is the only nullable column.
                HashSet set14 = StringUtils.putAndCreateSet(map17, "long_value", new schema.ColumnSchema(0, "long_value", "INTEGER", null, false, 1), 0);
                HashSet set15 = new HashSet(0);
                TableSchema tableInfo16 = new TableSchema("Preference", map17, set14, set15);
                TableSchema getV16 = TableSchema.read(db, "Preference");
                if (!tableInfo16.equals(getV16)) {
                    return new p_2(false, StringUtils.concatMixed("Preference(androidx.work.impl.model.Preference).\n Expected:\n", tableInfo16, "\n Found:\n", getV16));
                }

                return new p_2(true, null);
            }
            case 0: {
                HashMap map18 = new HashMap<>(11);
                map18.put("id", new schema.ColumnSchema(1, "id", "INTEGER", null, true, 1));
                map18.put("date", new schema.ColumnSchema(0, "date", "TEXT", null, false, 1));
                map18.put("language", new schema.ColumnSchema(0, "language", "TEXT", null, false, 1));
                map18.put("abbreviation", new schema.ColumnSchema(0, "abbreviation", "TEXT", null, false, 1));
                map18.put("version", new schema.ColumnSchema(0, "version", "INTEGER", null, true, 1));
                map18.put("bookname", new schema.ColumnSchema(0, "bookname", "TEXT", null, false, 1));
                map18.put("book", new schema.ColumnSchema(0, "book", "INTEGER", null, true, 1));
                map18.put("chapter", new schema.ColumnSchema(0, "chapter", "INTEGER", null, true, 1));
                map18.put("verse", new schema.ColumnSchema(0, "verse", "INTEGER", null, true, 1));
                map18.put("text", new schema.ColumnSchema(0, "text", "TEXT", null, false, 1));
                HashSet set16 = StringUtils.putAndCreateSet(map18, "color", new schema.ColumnSchema(0, "color", "INTEGER", null, true, 1), 0);
                HashSet set17 = new HashSet(0);
                TableSchema tableInfo17 = new TableSchema("highlights", map18, set16, set17);
                TableSchema getV17 = TableSchema.read(db, "highlights");
                if (!tableInfo17.equals(getV17)) {
                    return new p_2(false, StringUtils.concatMixed("highlights(com.code.bibleproject.highlight.DB.HighlightEntity).\n Expected:\n", tableInfo17, "\n Found:\n", getV17));
                }
                return new p_2(true, null);
            }
            default: {
                HashMap map19 = new HashMap<String, schema.ColumnSchema>(4);
                // The key is (year, month, day), so these columns get 1, 2 and 3, and
                // freePrayState gets 0.
                map19.put("year", new schema.ColumnSchema(1, "year", "INTEGER", null, true, 1));
                map19.put("month", new schema.ColumnSchema(2, "month", "INTEGER", null, true, 1));
                map19.put("day", new schema.ColumnSchema(3, "day", "INTEGER", null, true, 1));
                HashSet set18 = StringUtils.putAndCreateSet(map19, "freePrayState", new schema.ColumnSchema(0, "freePrayState", "INTEGER", null, true, 1), 0);
                HashSet set19 = new HashSet(0);
                TableSchema tableInfo18 = new TableSchema("free_pray", map19, set18, set19);
                TableSchema getV18 = TableSchema.read(db, "free_pray");
                if (!tableInfo18.equals(getV18)) {
                    return new p_2(false, StringUtils.concatMixed("free_pray(com.code.bibleproject.free_prayer.db.FreePrayEntity).\n Expected:\n", tableInfo18, "\n Found:\n", getV18));
                }
                return new p_2(true, null);
            }
        }
    }
}
