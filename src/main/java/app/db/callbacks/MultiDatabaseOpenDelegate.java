/*
 * Implements Room's open-helper delegate for thirteen schemas at once. The databaseId given to a
 * constructor picks the branch taken in createAllTables, dropAllTables, onCreate, onOpen and
 * onValidateSchema. createAllTables writes the DDL and the room_master_table identity row.
 * onCreate and onOpen forward the connection to the matching database's own callback lists, and
 * onOpen also stores the connection and starts its invalidation tracker. onValidateSchema rebuilds
 * the expected TableInfo of each table and compares it with what SQLite reports. Ids 0 through 11
 * each select one database and any other id falls to the free_pray schema, so the database field
 * must be the *_Impl class matching that id.
 */
package app.db.callbacks;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import androidx.room.RoomDatabaseAccess;
import androidx.work.impl.WorkDatabase_Impl;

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


/**
 * Open delegate shared by the app's Room databases; databaseId selects which
 * database's tables, callbacks and schema checks are handled.
 */
public final class MultiDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
    /**
     * The Room database whose callback lists, connection slot and invalidation tracker the switch
     * branches reach. Each branch casts it to the _Impl type for its id: 0 highlights, 1
     * WorkDatabase, 2 my prayers, 3 notes, 4 plan, 5 read complete, 6 bookmarks, 7 searches, 8
     * select history, 9 versions, 10 daily comm, 11 favorites, anything else free prayer. A
     * mismatched pairing throws ClassCastException as soon as a branch that casts it runs.
     */
    public final RoomDatabase database;
    /**
     * Selector read at the top of every switch. It is final and set once in a constructor, so one
     * delegate instance serves one schema for its whole life. Values outside 0 to 11, for example
     * 12 or -1, land in each default branch and are handled as the free_pray database.
     */
    public final int databaseId;

    /**
     * Builds a delegate for schema version 1 of the database chosen by databaseId. Nothing in this
     * constructor checks that database is the _Impl class the id implies, so a wrong pairing only
     * surfaces later, inside a callback.
     */
    public MultiDatabaseOpenDelegate(RoomDatabase database, int databaseId) {
        // The int handed to RoomOpenHelper.Delegate is the schema version this delegate reports;
        // Room's open helper uses it as the expected version of the database file.
        super(1);
        this.databaseId = databaseId;
        this.database = database;
    }

    // Same as above but for schema version 2; the flag only selects this overload.
    public MultiDatabaseOpenDelegate(RoomDatabase database, int databaseId, boolean versionTwo) {
        super(2);
        this.databaseId = databaseId;
        this.database = database;
    }

    /**
     * Delegate for the WorkManager database. The id is fixed to 1, so every switch takes the
     * Dependency/WorkSpec branch, and the parameter type ensures the WorkDatabase_Impl casts
     * inside those branches succeed.
     */
    public MultiDatabaseOpenDelegate(WorkDatabase_Impl workDatabase) {
        // Schema version 12 for the work tables, unlike the 1 or 2 reported by the other two
        // constructors.
        super(12);
        this.databaseId = 1;
        this.database = workDatabase;
    }

    private void migrationStepA(SupportSQLiteDatabase db) {

    }

    private void migrationStepB(SupportSQLiteDatabase db) {

    }

    private void migrationStepC(SupportSQLiteDatabase db) {

    }

    private void migrationStepD(SupportSQLiteDatabase db) {
    }


    private void migrationStepE(SupportSQLiteDatabase db) {
    }

    private void migrationStepF(SupportSQLiteDatabase db) {
    }

    private void migrationStepG(SupportSQLiteDatabase db) {
    }

    private void migrationStepH(SupportSQLiteDatabase db) {
    }

    private void migrationStepI(SupportSQLiteDatabase db) {
    }

    private void migrationStepJ(SupportSQLiteDatabase db) {
    }

    private void migrationStepK(SupportSQLiteDatabase db) {
    }

    private void migrationStepL(SupportSQLiteDatabase db) {
    }

    private void migrationStepM(SupportSQLiteDatabase db) {
    }

    /**
     * Creates the data tables, indices and identity row for the schema selected by databaseId.
     * Room's open helper calls it for a file that has no schema yet, before onCreate;
     * dropAllTables followed by this method rebuilds a schema from scratch.
     */
    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // Each CREATE uses IF NOT EXISTS, so running this on a file that already holds a table
        // leaves that table's rows and columns as they are instead of failing; any difference from
        // the expected shape is left for onValidateSchema to report.
        switch (databaseId) {
            case 10:
                // db must be a FrameworkSQLiteDatabase. Any other implementation throws
                // ClassCastException here and in every other branch that casts it.
                FrameworkSQLiteDatabase daily = (FrameworkSQLiteDatabase) db;
                // Composite key year, month, day gives one row per calendar date, so a second
                // insert for the same date conflicts instead of adding a row. The eight columns
                // here are the eight checked in the case 10 branch of onValidateSchema, all NOT
                // NULL INTEGER.
                daily.execSQL("CREATE TABLE IF NOT EXISTS `daily_comm` (`year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `morningPrayerState` INTEGER NOT NULL, `nightPrayerState` INTEGER NOT NULL, `dailyDevotionState` INTEGER NOT NULL, `bibleReadingState` INTEGER NOT NULL, `quizState` INTEGER NOT NULL, PRIMARY KEY(`year`, `month`, `day`))");
                // room_master_table is created in each database file next to the data table; its
                // single row carries the schema identity hash that Room's open helper reads back
                // on later opens.
                daily.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE with the fixed id 42 keeps exactly one identity row: running
                // this again overwrites that row rather than adding a second one. The hash literal
                // is different in every branch, so each schema writes its own.
                daily.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4113a7a76de1eb9a6c45a89b46082c9b')");
                break;
            case 11:
                FrameworkSQLiteDatabase favorite = (FrameworkSQLiteDatabase) db;
                // Same year, month, day key as daily_comm; the three is*Favorite flags are NOT
                // NULL INTEGER columns, which case 11 of onValidateSchema mirrors with notNull
                // true and key position 0.
                favorite.execSQL("CREATE TABLE IF NOT EXISTS `favorite` (`year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `isMorningFavorite` INTEGER NOT NULL, `isNightFavorite` INTEGER NOT NULL, `isDevotionFavorite` INTEGER NOT NULL, PRIMARY KEY(`year`, `month`, `day`))");
                favorite.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                favorite.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f25e1a8313e795355ef31f871470f59f')");
                break;
            case 9:
                FrameworkSQLiteDatabase version = (FrameworkSQLiteDatabase) db;
                // Single-column key on id, declared as a table constraint rather than with
                // AUTOINCREMENT. All seven columns are NOT NULL, the three TEXT ones included,
                // which case 9 of onValidateSchema mirrors.
                version.execSQL("CREATE TABLE IF NOT EXISTS `version_key` (`id` INTEGER NOT NULL, `number` INTEGER NOT NULL, `active` INTEGER NOT NULL, `copyRight` INTEGER NOT NULL, `verAbbr` TEXT NOT NULL, `transLang` TEXT NOT NULL, `verName` TEXT NOT NULL, PRIMARY KEY(`id`))");
                version.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                version.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '36934567f0ad0da68bc29d4840da9b06')");
                break;
            case 8:
                FrameworkSQLiteDatabase select = (FrameworkSQLiteDatabase) db;
                // AUTOINCREMENT id; book_name and t are the only nullable columns, which is why
                // those two, and only those two, pass notNull false in case 8 of onValidateSchema.
                select.execSQL("CREATE TABLE IF NOT EXISTS `select_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `version` INTEGER NOT NULL, `book_name` TEXT, `b` INTEGER NOT NULL, `c` INTEGER NOT NULL, `v` INTEGER NOT NULL, `t` TEXT)");
                select.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                select.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e4af2228a077bb9e20e85df034847473')");
                break;
            case 7:
                FrameworkSQLiteDatabase searches = (FrameworkSQLiteDatabase) db;
                // Four columns: id and version are NOT NULL, date and text may hold NULL.
                searches.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT, `version` INTEGER NOT NULL, `text` TEXT)");
                searches.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                searches.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fd5c148875f2ea1aa1d6091b24f4a387')");
                break;
            case 6:
                FrameworkSQLiteDatabase bookmarks = (FrameworkSQLiteDatabase) db;
                // Ten columns with an AUTOINCREMENT id. The four location numbers version, book,
                // chapter and verse are NOT NULL, while the five TEXT columns date, language,
                // abbreviation, book_name and text may hold NULL.
                bookmarks.execSQL("CREATE TABLE IF NOT EXISTS `bookmarks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT, `language` TEXT, `abbreviation` TEXT, `version` INTEGER NOT NULL, `book` INTEGER NOT NULL, `book_name` TEXT, `chapter` INTEGER NOT NULL, `verse` INTEGER NOT NULL, `text` TEXT)");
                bookmarks.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                bookmarks.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'acf4933445f1bc8a6f9a9ab98f2a6817')");
                break;
            case 5:
                FrameworkSQLiteDatabase read = (FrameworkSQLiteDatabase) db;
                // Five columns: id, version, book and chapter are NOT NULL INTEGER; date is the
                // one nullable column.
                read.execSQL("CREATE TABLE IF NOT EXISTS `read_complete` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `version` INTEGER NOT NULL, `book` INTEGER NOT NULL, `chapter` INTEGER NOT NULL, `date` TEXT)");
                read.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                read.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '22c79215acf64b15079f4d313d836068')");
                break;
            case 4:
                FrameworkSQLiteDatabase plan = (FrameworkSQLiteDatabase) db;
                // Ten columns, every one NOT NULL, keyed on id without AUTOINCREMENT. An insert
                // that leaves any TEXT field such as describe or planData null is rejected by
                // SQLite.
                plan.execSQL("CREATE TABLE IF NOT EXISTS `t_plan` (`id` INTEGER NOT NULL, `isMyPlan` INTEGER NOT NULL, `addToMyPlanTime` INTEGER NOT NULL, `title` TEXT NOT NULL, `describe` TEXT NOT NULL, `totalDays` INTEGER NOT NULL, `finishedDays` INTEGER NOT NULL, `picture` TEXT NOT NULL, `dailyPlanPicture` TEXT NOT NULL, `planData` TEXT NOT NULL, PRIMARY KEY(`id`))");
                plan.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                plan.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '03301675052a39d733415eb60b465df5')");
                break;
            case 3:
                FrameworkSQLiteDatabase notes = (FrameworkSQLiteDatabase) db;
                // Eight columns with an AUTOINCREMENT id; ref, date and text are nullable TEXT,
                // the remaining four INTEGER columns are NOT NULL.
                notes.execSQL("CREATE TABLE IF NOT EXISTS `notes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ref` TEXT, `date` TEXT, `text` TEXT, `version` INTEGER NOT NULL, `book` INTEGER NOT NULL, `chapter` INTEGER NOT NULL, `verse` INTEGER NOT NULL)");
                notes.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                notes.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '910938edcdced30515897bf82d7e61f4')");
                break;
            case 2:
                FrameworkSQLiteDatabase prayers = (FrameworkSQLiteDatabase) db;
                // mood_id carries DEFAULT 0, so an insert that omits it stores 0. Case 2 of
                // onValidateSchema expects that default as the string "0"; changing the default on
                // one side only makes validation fail.
                prayers.execSQL("CREATE TABLE IF NOT EXISTS `my_prayer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `prayer` TEXT, `time` INTEGER NOT NULL, `mood_id` INTEGER NOT NULL DEFAULT 0)");
                prayers.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                prayers.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '333baa6568c0b9fbf6fb34e341d2049c')");
                break;
            case 1:
                // The seven WorkManager tables. Dependency is created before WorkSpec even though
                // it references it; SQLite accepts a foreign key to a table that does not exist
                // yet and only resolves the parent when the constraint is enforced.
                FrameworkSQLiteDatabase work = (FrameworkSQLiteDatabase) db;
                // Both key columns reference WorkSpec.id with CASCADE on update and delete, so
                // removing a work item also removes the dependency rows naming it, once foreign
                // keys are enabled in onOpen.
                work.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Each index follows its table. Its name, column and non-unique kind must equal
                // the TableInfo.Index entries built in case 1 of onValidateSchema, or validation
                // fails.
                work.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
                work.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
                // Twenty-five columns, one per entry of the WorkSpec map built during validation.
                // Only input_merger_class_name, required_network_type and content_uri_triggers are
                // nullable; input and output are NOT NULL BLOBs.
                work.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
                work.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
                work.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
                // Composite key (tag, work_spec_id) lets one work item carry many tags and one tag
                // cover many items; the cascade removes an item's tags along with it.
                work.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                work.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
                // Keyed on work_spec_id alone, so a work item has at most one system_id row here.
                work.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Composite key (name, work_spec_id), so the same name may be attached to several
                // work items and one item may carry several names.
                work.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                work.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
                // Keyed on work_spec_id alone with a NOT NULL BLOB, so each work item holds at
                // most one progress value.
                work.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // The only work table with no foreign key and no index; long_value may be NULL.
                work.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
                work.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                work.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
                break;
            case 0:
                FrameworkSQLiteDatabase highlight = (FrameworkSQLiteDatabase) db;
                highlight.execSQL("CREATE TABLE IF NOT EXISTS `highlights` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT, `language` TEXT, `abbreviation` TEXT, `version` INTEGER NOT NULL, `bookname` TEXT, `book` INTEGER NOT NULL, `chapter` INTEGER NOT NULL, `verse` INTEGER NOT NULL, `text` TEXT, `color` INTEGER NOT NULL)");
                highlight.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                highlight.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a03f24ef93b02bb960092537ddd2f25c')");
                break;
            // Reached for every id other than 0 to 11, for example 12 or -1, which are all treated
            // as the free_pray schema.
            default:
                FrameworkSQLiteDatabase free = (FrameworkSQLiteDatabase) db;
                // Date-keyed like daily_comm and favorite, with a single NOT NULL state column
                // beside the year, month, day key.
                free.execSQL("CREATE TABLE IF NOT EXISTS `free_pray` (`year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `freePrayState` INTEGER NOT NULL, PRIMARY KEY(`year`, `month`, `day`))");
                free.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                free.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b69387841da41b57dae31672e6c5aba9')");
                break;
        }
    }

    /**
     * Removes the data tables of the selected schema and then walks the database's callback list.
     * room_master_table is not dropped, so its identity row survives until createAllTables
     * replaces it. DROP TABLE IF EXISTS makes the call a no-op on a file that lacks the table.
     */
    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        switch (databaseId) {
            // The callback list may be null, so the loop is guarded. The null test, the size and
            // the element come from three separate accessors, and the loop relies on them
            // describing one list, since get(i) is bounded by the size read in the middle call.
            case 10:
                ((FrameworkSQLiteDatabase) db).execSQL("DROP TABLE IF EXISTS `daily_comm`");
                if (DailyCommDatabase_Impl.getDropCallbacks((DailyCommDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = DailyCommDatabase_Impl.getDropCallbackList((DailyCommDatabase_Impl) this.database).size(); i < size; ++i) {
                        // Each entry is only dereferenced through getClass(); no method of the
                        // callback is invoked, unlike onCreate and onOpen, which call onCreate(db)
                        // and onOpen(db) on their entries.
                        DailyCommDatabase_Impl.getDropCallbackItems((DailyCommDatabase_Impl) this.database).get(i).getClass();
                    }
                }
                break;
            case 11:
                ((FrameworkSQLiteDatabase) db).execSQL("DROP TABLE IF EXISTS `favorite`");
                if (FavoriteDatabase_Impl.getDropCallbacks((FavoriteDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = FavoriteDatabase_Impl.getDropCallbackList((FavoriteDatabase_Impl) this.database).size(); i < size; ++i) {
                        FavoriteDatabase_Impl.getDropCallbackItems((FavoriteDatabase_Impl) this.database).get(i).getClass();
                    }
                }
                break;
            case 9:
                ((FrameworkSQLiteDatabase) db).execSQL("DROP TABLE IF EXISTS `version_key`");
                if (VersionDatabase_Impl.getDropCallbacks((VersionDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = VersionDatabase_Impl.getDropCallbackList((VersionDatabase_Impl) this.database).size(); i < size; ++i) {
                        VersionDatabase_Impl.getDropCallbackItems((VersionDatabase_Impl) this.database).get(i).getClass();
                    }
                }
                break;
            case 8:
                ((FrameworkSQLiteDatabase) db).execSQL("DROP TABLE IF EXISTS `select_history`");
                // SelectHistoryDatabase_Impl exposes these lists under getCallbacks,
                // getCallbacksSecond and getCallbacksFourth; the loop has the same shape as the
                // other branches.
                if (SelectHistoryDatabase_Impl.getCallbacks((SelectHistoryDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = SelectHistoryDatabase_Impl.getCallbacksSecond((SelectHistoryDatabase_Impl) this.database).size(); i < size; ++i) {
                        SelectHistoryDatabase_Impl.getCallbacksFourth((SelectHistoryDatabase_Impl) this.database).get(i).getClass();
                    }
                }
                break;
            case 7:
                ((FrameworkSQLiteDatabase) db).execSQL("DROP TABLE IF EXISTS `search_history`");
                // SearchesDatabase_Impl uses the same getCallbacks, getCallbacksSecond,
                // getCallbacksFourth accessors as the select history branch for the null test,
                // size and element.
                if (SearchesDatabase_Impl.getCallbacks((SearchesDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = SearchesDatabase_Impl.getCallbacksSecond((SearchesDatabase_Impl) this.database).size(); i < size; ++i) {
                        SearchesDatabase_Impl.getCallbacksFourth((SearchesDatabase_Impl) this.database).get(i).getClass();
                    }
                }
                break;
            case 6:
                ((FrameworkSQLiteDatabase) db).execSQL("DROP TABLE IF EXISTS `bookmarks`");
                if (BookmarkDatabase_Impl.getDropCallbacks((BookmarkDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = BookmarkDatabase_Impl.getDropCallbackList((BookmarkDatabase_Impl) this.database).size(); i < size; ++i) {
                        BookmarkDatabase_Impl.getDropCallbackItems((BookmarkDatabase_Impl) this.database).get(i).getClass();
                    }
                }
                break;
            case 5:
                ((FrameworkSQLiteDatabase) db).execSQL("DROP TABLE IF EXISTS `read_complete`");
                if (ReadCompleteDatabase_Impl.getDropCallbacks((ReadCompleteDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = ReadCompleteDatabase_Impl.getDropCallbackList((ReadCompleteDatabase_Impl) this.database).size(); i < size; ++i) {
                        ReadCompleteDatabase_Impl.getDropCallbackItems((ReadCompleteDatabase_Impl) this.database).get(i).getClass();
                    }
                }
                break;
            case 4:
                ((FrameworkSQLiteDatabase) db).execSQL("DROP TABLE IF EXISTS `t_plan`");
                if (PlanEntryDatabase_Impl.getDropCallbacks((PlanEntryDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = PlanEntryDatabase_Impl.getDropCallbackList((PlanEntryDatabase_Impl) this.database).size(); i < size; ++i) {
                        PlanEntryDatabase_Impl.getDropCallbackItems((PlanEntryDatabase_Impl) this.database).get(i).getClass();
                    }
                }
                break;
            case 3:
                ((FrameworkSQLiteDatabase) db).execSQL("DROP TABLE IF EXISTS `notes`");
                if (NotesDatabase_Impl.getDropCallbacks((NotesDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = NotesDatabase_Impl.getDropCallbackList((NotesDatabase_Impl) this.database).size(); i < size; ++i) {
                        NotesDatabase_Impl.getDropCallbackItems((NotesDatabase_Impl) this.database).get(i).getClass();
                    }
                }
                break;
            case 2:
                ((FrameworkSQLiteDatabase) db).execSQL("DROP TABLE IF EXISTS `my_prayer`");
                // MyPrayersDatabase_Impl uses getCallbacks, getCallbackList and getCallbackEntries
                // for the null test, the size and the element.
                if (MyPrayersDatabase_Impl.getCallbacks((MyPrayersDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = MyPrayersDatabase_Impl.getCallbackList((MyPrayersDatabase_Impl) this.database).size(); i < size; ++i) {
                        MyPrayersDatabase_Impl.getCallbackEntries((MyPrayersDatabase_Impl) this.database).get(i).getClass();
                    }
                }
                break;
            // All seven work tables are dropped, Dependency first and WorkSpec second. Each
            // statement stands alone, so a table already missing is skipped by IF EXISTS without
            // stopping the rest.
            case 1:
                FrameworkSQLiteDatabase work = (FrameworkSQLiteDatabase) db;
                work.execSQL("DROP TABLE IF EXISTS `Dependency`");
                work.execSQL("DROP TABLE IF EXISTS `WorkSpec`");
                work.execSQL("DROP TABLE IF EXISTS `WorkTag`");
                work.execSQL("DROP TABLE IF EXISTS `SystemIdInfo`");
                work.execSQL("DROP TABLE IF EXISTS `WorkName`");
                work.execSQL("DROP TABLE IF EXISTS `WorkProgress`");
                work.execSQL("DROP TABLE IF EXISTS `Preference`");
                // One accessor, RoomDatabaseAccess.callbacks, serves the null test, the size and
                // the element, so all three read the same list for the work database.
                if (RoomDatabaseAccess.callbacks((WorkDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = RoomDatabaseAccess.callbacks((WorkDatabase_Impl) this.database).size(); i < size; ++i) {
                        RoomDatabaseAccess.callbacks((WorkDatabase_Impl) this.database).get(i).getClass();
                    }
                }
                break;
            case 0:
                ((FrameworkSQLiteDatabase) db).execSQL("DROP TABLE IF EXISTS `highlights`");
                if (HighlightDatabase_Impl.getDropCallbacks((HighlightDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = HighlightDatabase_Impl.getDropCallbackList((HighlightDatabase_Impl) this.database)
                            .size(); i < size; ++i) {
                        HighlightDatabase_Impl.getDropCallbackItems((HighlightDatabase_Impl) this.database).get(i).getClass();
                    }
                }
                break;
            // Id outside 0 to 11: only free_pray is dropped, through the FreePrayDatabase_Impl
            // accessors.
            default:
                ((FrameworkSQLiteDatabase) db).execSQL("DROP TABLE IF EXISTS `free_pray`");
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
     * Runs no SQL; forwards the freshly created connection to each callback registered on the
     * matching database, in list order. Room's open helper calls it after createAllTables for a
     * new file, so the tables already exist when a callback runs.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        switch (databaseId) {
            case 10:
                // A null list means no callbacks were registered and the branch does nothing; an
                // empty list gives size 0 and the loop body never runs.
                if (DailyCommDatabase_Impl.getCreateCallbacks((DailyCommDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = DailyCommDatabase_Impl.getCreateCallbackList((DailyCommDatabase_Impl) this.database).size(); i < size; ++i) {
                        // Callbacks receive the uncast db, so they work through the
                        // SupportSQLiteDatabase interface rather than the framework class.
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
                // For select history the null test uses getCallbacksFifth, the size
                // getCallbacksSixth and the element getCallbacksSeventh.
                if (SelectHistoryDatabase_Impl.getCallbacksFifth((SelectHistoryDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = SelectHistoryDatabase_Impl.getCallbacksSixth((SelectHistoryDatabase_Impl) this.database).size(); i < size; ++i) {
                        SelectHistoryDatabase_Impl.getCallbacksSeventh((SelectHistoryDatabase_Impl) this.database).get(i).onCreate(db);
                    }
                }
                break;
            case 7:
                // Searches uses the same Fifth, Sixth and Seventh accessors as the select history
                // branch above.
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
                // For read complete the null test, size and element come from getCallbacks5,
                // getCallbacks6 and getCallbacks7.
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
                // For my prayers the null test, size and element come from getCallbackRegistry,
                // getCallbackHolder and getCallbackSet.
                if (MyPrayersDatabase_Impl.getCallbackRegistry((MyPrayersDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = MyPrayersDatabase_Impl.getCallbackHolder((MyPrayersDatabase_Impl) this.database).size(); i < size; ++i) {
                        MyPrayersDatabase_Impl.getCallbackSet((MyPrayersDatabase_Impl) this.database).get(i).onCreate(db);
                    }
                }
                break;
            case 1:
                // The work database again reads its single list through
                // RoomDatabaseAccess.callbacks for all three steps.
                if (RoomDatabaseAccess.callbacks((WorkDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = RoomDatabaseAccess.callbacks((WorkDatabase_Impl) this.database).size(); i < size; ++i) {
                        RoomDatabaseAccess.callbacks((WorkDatabase_Impl) this.database).get(i).onCreate(db);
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
            // Any id outside 0 to 11 forwards to the free prayer database's create callbacks.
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

    /**
     * Each branch does three things in order: store the opened connection on the database, start
     * that database's invalidation tracker on it, then run the open callbacks. Callbacks therefore
     * run last, after the tracker is set up on the same connection.
     */
    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        switch (databaseId) {
            case 10:
                // setDatabase takes the framework class, so a SupportSQLiteDatabase of any other
                // kind stops the open here with ClassCastException before anything is stored.
                FrameworkSQLiteDatabase daily = (FrameworkSQLiteDatabase) db;
                // Stores the connection on the DailyCommDatabase_Impl instance held in the
                // database field, not on a new one.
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
                FrameworkSQLiteDatabase favorite = (FrameworkSQLiteDatabase) db;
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
                FrameworkSQLiteDatabase version = (FrameworkSQLiteDatabase) db;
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
                FrameworkSQLiteDatabase select = (FrameworkSQLiteDatabase) db;
                SelectHistoryDatabase_Impl.setDatabase((SelectHistoryDatabase_Impl) this.database, select);
                ((SelectHistoryDatabase_Impl) this.database).internalInitInvalidationTracker(db);
                // Select history uses three different accessors here: getCallbacksNinth for the
                // null test, getOpenCallbackList for the size and getCallbacksThird for the
                // element.
                if (SelectHistoryDatabase_Impl.getCallbacksNinth((SelectHistoryDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = SelectHistoryDatabase_Impl.getOpenCallbackList((SelectHistoryDatabase_Impl) this.database).size(); i < size; ++i) {
                        SelectHistoryDatabase_Impl.getCallbacksThird((SelectHistoryDatabase_Impl) this.database).get(i).onOpen(db);
                    }
                }
                break;
            case 7:
                FrameworkSQLiteDatabase searches = (FrameworkSQLiteDatabase) db;
                SearchesDatabase_Impl.setDatabase((SearchesDatabase_Impl) this.database, searches);
                ((SearchesDatabase_Impl) this.database).internalInitInvalidationTracker(db);
                // Searches mirrors the select history accessors: getCallbacksNinth,
                // getOpenCallbackList, getCallbacksThird.
                if (SearchesDatabase_Impl.getCallbacksNinth((SearchesDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = SearchesDatabase_Impl.getOpenCallbackList((SearchesDatabase_Impl) this.database).size(); i < size; ++i) {
                        SearchesDatabase_Impl.getCallbacksThird((SearchesDatabase_Impl) this.database).get(i).onOpen(db);
                    }
                }
                break;
            case 6:
                FrameworkSQLiteDatabase bookmarks = (FrameworkSQLiteDatabase) db;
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
                FrameworkSQLiteDatabase read = (FrameworkSQLiteDatabase) db;
                ReadCompleteDatabase_Impl.setDatabase((ReadCompleteDatabase_Impl) this.database, read);
                ((ReadCompleteDatabase_Impl) this.database).internalInitInvalidationTracker(db);
                // Read complete tests getCallbacks9, sizes getOpenCallbackList and takes elements
                // from getCallbacks3.
                if (ReadCompleteDatabase_Impl.getCallbacks9((ReadCompleteDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = ReadCompleteDatabase_Impl.getOpenCallbackList((ReadCompleteDatabase_Impl) this.database).size(); i < size; ++i) {
                        ReadCompleteDatabase_Impl.getCallbacks3((ReadCompleteDatabase_Impl) this.database).get(i).onOpen(db);
                    }
                }
                break;
            case 4:
                FrameworkSQLiteDatabase plan = (FrameworkSQLiteDatabase) db;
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
                FrameworkSQLiteDatabase notes = (FrameworkSQLiteDatabase) db;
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
                FrameworkSQLiteDatabase prayers = (FrameworkSQLiteDatabase) db;
                MyPrayersDatabase_Impl.setDatabase((MyPrayersDatabase_Impl) this.database, prayers);
                ((MyPrayersDatabase_Impl) this.database).internalInitInvalidationTracker(db);
                // My prayers tests getCallbackQueue, sizes getCallbackStore and takes elements
                // from getCallbackItems.
                if (MyPrayersDatabase_Impl.getCallbackQueue((MyPrayersDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = MyPrayersDatabase_Impl.getCallbackStore((MyPrayersDatabase_Impl) this.database).size(); i < size; ++i) {
                        MyPrayersDatabase_Impl.getCallbackItems((MyPrayersDatabase_Impl) this.database).get(i).onOpen(db);
                    }
                }
                break;
            // Unlike the other branches, the work database is reached through RoomDatabaseAccess
            // for the connection, the tracker and the callbacks, instead of static methods on its
            // _Impl class.
            case 1:
                FrameworkSQLiteDatabase work = (FrameworkSQLiteDatabase) db;
                RoomDatabaseAccess.setDatabase((WorkDatabase_Impl) this.database, work);
                work.execSQL("PRAGMA foreign_keys = ON");
                RoomDatabaseAccess.initInvalidationTracker((WorkDatabase_Impl) this.database, work);
                if (RoomDatabaseAccess.callbacks((WorkDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = RoomDatabaseAccess.callbacks((WorkDatabase_Impl) this.database).size(); i < size; ++i) {
                        // Callbacks receive work, the cast reference, which is the same object as
                        // db.
                        RoomDatabaseAccess.callbacks((WorkDatabase_Impl) this.database).get(i).onOpen(work);
                    }
                }
                break;
            case 0:
                FrameworkSQLiteDatabase highlight = (FrameworkSQLiteDatabase) db;
                HighlightDatabase_Impl.setDatabase((HighlightDatabase_Impl) this.database, highlight);
                ((HighlightDatabase_Impl) this.database).internalInitInvalidationTracker(db);
                if (HighlightDatabase_Impl.getOpenCallbacks((HighlightDatabase_Impl) this.database) != null) {
                    int i = 0;
                    for (int size = HighlightDatabase_Impl.getOpenCallbackList((HighlightDatabase_Impl) this.database).size(); i < size; ++i) {
                        HighlightDatabase_Impl.getOpenCallbackItems((HighlightDatabase_Impl) this.database).get(i).onOpen(db);
                    }
                }
                break;
            // Any id outside 0 to 11 attaches the connection to FreePrayDatabase_Impl and runs its
            // open callbacks.
            default:
                FrameworkSQLiteDatabase free = (FrameworkSQLiteDatabase) db;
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

    /**
     * Every branch, default included, makes the same DBUtil.dropFtsSyncTriggers call, so the
     * outcome does not depend on databaseId. It clears Room's FTS sync triggers before migrations
     * run; none of the tables created in createAllTables is a virtual FTS table.
     */
    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        switch (databaseId) {
            case 10:
                DBUtil.dropFtsSyncTriggers(db);
                break;
            case 11:
                DBUtil.dropFtsSyncTriggers(db);
                break;
            case 9:
                DBUtil.dropFtsSyncTriggers(db);
                break;
            case 8:
                DBUtil.dropFtsSyncTriggers(db);
                break;
            case 7:
                DBUtil.dropFtsSyncTriggers(db);
                break;
            case 6:
                DBUtil.dropFtsSyncTriggers(db);
                break;
            case 5:
                DBUtil.dropFtsSyncTriggers(db);
                break;
            case 0:
                DBUtil.dropFtsSyncTriggers(db);
                break;
            case 4:
                DBUtil.dropFtsSyncTriggers(db);
                break;
            case 3:
                DBUtil.dropFtsSyncTriggers(db);
                break;
            case 2:
                DBUtil.dropFtsSyncTriggers(db);
                break;
            case 1:
                DBUtil.dropFtsSyncTriggers(db);
                break;
            default:
                DBUtil.dropFtsSyncTriggers(db);
                break;
        }
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
        // None of the databases needs work after a migration.
    }

    /**
     * Builds the expected TableInfo for each table of the chosen schema, reads the actual one with
     * TableInfo.read and compares them. The first mismatch returns a failed ValidationResult whose
     * message names the table and entity class, then prints Expected and Found; true with a null
     * message means every checked table matched.
     */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        switch (databaseId) {
            case 10: {
                HashMap map = new HashMap<String, TableInfo.Column>(8);
                // The first TableInfo.Column argument is the column's position in the primary key.
                // PRIMARY KEY(`year`, `month`, `day`) gives year 1, month 2 and day 3, and every
                // other column 0. Reordering the key in createAllTables means renumbering here.
                map.put("year", new TableInfo.Column("year", "INTEGER", true, 1, null, 1));
                map.put("month", new TableInfo.Column("month", "INTEGER", true, 2, null, 1));
                map.put("day", new TableInfo.Column("day", "INTEGER", true, 3, null, 1));
                map.put("morningPrayerState", new TableInfo.Column("morningPrayerState", "INTEGER", true, 0, null, 1));
                map.put("nightPrayerState", new TableInfo.Column("nightPrayerState", "INTEGER", true, 0, null, 1));
                map.put("dailyDevotionState", new TableInfo.Column("dailyDevotionState", "INTEGER", true, 0, null, 1));
                map.put("bibleReadingState", new TableInfo.Column("bibleReadingState", "INTEGER", true, 0, null, 1));
                // quizState goes into the map through putAndCreateSet, and the returned set is
                // passed to TableInfo as the foreign-key set. Its last argument matches the
                // number of foreign keys added to that set afterwards: 0 here, 2 for Dependency, 1
                // for WorkTag.
                HashSet set4 = StringUtils.putAndCreateSet(map, "quizState", new TableInfo.Column("quizState", "INTEGER", true, 0, null, 1), 0);
                // Empty index set, matching the DDL, which creates no index on daily_comm.
                // TableInfo takes the table name, the column map, the foreign-key set and the
                // index set, in that order.
                HashSet set5 = new HashSet(0);
                TableInfo tableInfo = new TableInfo("daily_comm", map, set4, set5);
                // Reads the live shape of daily_comm from the file this call receives, not from
                // the connection stored in onOpen.
                TableInfo getV = TableInfo.read(db, "daily_comm");
                // Any difference in a column's name, type, NOT NULL flag or primary-key position,
                // or in the foreign-key or index sets, makes the two TableInfo objects unequal.
                if (!tableInfo.equals(getV)) {
                    // concatMixed joins the four pieces; the Found part is whatever TableInfo.read
                    // returned, so the message shows both shapes side by side.
                    return new RoomOpenHelper.ValidationResult(false, StringUtils.concatMixed("daily_comm(com.code.bibleproject.dailycomm.db.DailyCommEntity).\n Expected:\n", tableInfo, "\n Found:\n", getV));
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            case 11: {
                HashMap map2 = new HashMap<>(6);
                // Favorites reuse the daily_comm key numbering: year 1, month 2, day 3, the three
                // flag columns 0.
                map2.put("year", new TableInfo.Column("year", "INTEGER", true, 1, null, 1));
                map2.put("month", new TableInfo.Column("month", "INTEGER", true, 2, null, 1));
                map2.put("day", new TableInfo.Column("day", "INTEGER", true, 3, null, 1));
                map2.put("isMorningFavorite", new TableInfo.Column("isMorningFavorite", "INTEGER", true, 0, null, 1));
                map2.put("isNightFavorite", new TableInfo.Column("isNightFavorite", "INTEGER", true, 0, null, 1));
                HashSet set6 = StringUtils.putAndCreateSet(map2, "isDevotionFavorite", new TableInfo.Column("isDevotionFavorite", "INTEGER", true, 0, null, 1), 0);
                HashSet set7 = new HashSet(0);
                TableInfo tableInfo2 = new TableInfo("favorite", map2, set6, set7);
                TableInfo getV2 = TableInfo.read(db, "favorite");
                if (!tableInfo2.equals(getV2)) {
                    return new RoomOpenHelper.ValidationResult(false, StringUtils.concatMixed("favorite(com.code.bibleproject.favorites.db.FavoriteEntity).\n Expected:\n", tableInfo2, "\n Found:\n", getV2));
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            case 9: {
                HashMap map3 = new HashMap<String, TableInfo.Column>(7);
                // id alone is the primary key, so its position is 1 and the other six columns are
                // 0.
                map3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                map3.put("number", new TableInfo.Column("number", "INTEGER", true, 0, null, 1));
                map3.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, 1));
                map3.put("copyRight", new TableInfo.Column("copyRight", "INTEGER", true, 0, null, 1));
                map3.put("verAbbr", new TableInfo.Column("verAbbr", "TEXT", true, 0, null, 1));
                map3.put("transLang", new TableInfo.Column("transLang", "TEXT", true, 0, null, 1));
                // verName, the seventh column, is the one added through putAndCreateSet; its set
                // stays empty because version_key declares no foreign key.
                HashSet set8 = StringUtils.putAndCreateSet(map3, "verName", new TableInfo.Column("verName", "TEXT", true, 0, null, 1), 0);
                HashSet set9 = new HashSet(0);
                TableInfo tableInfo3 = new TableInfo("version_key", map3, set8, set9);
                TableInfo getV3 = TableInfo.read(db, "version_key");
                if (!tableInfo3.equals(getV3)) {
                    return new RoomOpenHelper.ValidationResult(false, StringUtils.concatMixed("version_key(com.code.bibleproject.versions.DB.VersionEntity).\n Expected:\n", tableInfo3, "\n Found:\n", getV3));
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            // Seven columns in a map sized 7, keyed on the AUTOINCREMENT id at position 1.
            case 8: {
                HashMap map4 = new HashMap<>(7);
                map4.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                map4.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
                // false is the notNull flag: book_name has no NOT NULL in the DDL. Passing true
                // here would fail validation against a table built by createAllTables.
                map4.put("book_name", new TableInfo.Column("book_name", "TEXT", false, 0, null, 1));
                map4.put("b", new TableInfo.Column("b", "INTEGER", true, 0, null, 1));
                map4.put("c", new TableInfo.Column("c", "INTEGER", true, 0, null, 1));
                map4.put("v", new TableInfo.Column("v", "INTEGER", true, 0, null, 1));
                // t is the other nullable column of select_history, so it also passes false.
                HashSet set = StringUtils.putAndCreateSet(map4, "t", new TableInfo.Column("t", "TEXT", false, 0, null, 1), 0);
                HashSet set2 = new HashSet(0);
                TableInfo tableInfo = new TableInfo("select_history", map4, set, set2);
                TableInfo getV = TableInfo.read(db, "select_history");
                if (!tableInfo.equals(getV)) {
                    return new RoomOpenHelper.ValidationResult(false, StringUtils.concatMixed("select_history(com.code.bibleproject.select_history_db.SelectHistoryEntity).\n Expected:\n", tableInfo, "\n Found:\n", getV));
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            case 7: {
                HashMap map5 = new HashMap<>(4);
                map5.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                // date and text pass notNull false and version true, matching the four-column
                // search_history DDL.
                map5.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
                map5.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
                HashSet set10 = StringUtils.putAndCreateSet(map5, "text", new TableInfo.Column("text", "TEXT", false, 0, null, 1), 0);
                HashSet set11 = new HashSet(0);
                TableInfo tableInfo4 = new TableInfo("search_history", map5, set10, set11);
                TableInfo getV4 = TableInfo.read(db, "search_history");
                if (!tableInfo4.equals(getV4)) {
                    return new RoomOpenHelper.ValidationResult(false, StringUtils.concatMixed("search_history(com.code.bibleproject.searches.DB.SearchHistory).\n Expected:\n", tableInfo4, "\n Found:\n", getV4));
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            case 6: {
                // Ten entries, one per bookmarks column. Four pass notNull true (version, book,
                // chapter, verse) besides the key, the rest false.
                HashMap map6 = new HashMap<>(10);
                map6.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                map6.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
                map6.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, 1));
                map6.put("abbreviation", new TableInfo.Column("abbreviation", "TEXT", false, 0, null, 1));
                map6.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
                map6.put("book", new TableInfo.Column("book", "INTEGER", true, 0, null, 1));
                map6.put("book_name", new TableInfo.Column("book_name", "TEXT", false, 0, null, 1));
                map6.put("chapter", new TableInfo.Column("chapter", "INTEGER", true, 0, null, 1));
                map6.put("verse", new TableInfo.Column("verse", "INTEGER", true, 0, null, 1));
                HashSet set12 = StringUtils.putAndCreateSet(map6, "text", new TableInfo.Column("text", "TEXT", false, 0, null, 1), 0);
                HashSet set13 = new HashSet(0);
                TableInfo tableInfo5 = new TableInfo("bookmarks", map6, set12, set13);
                TableInfo getV5 = TableInfo.read(db, "bookmarks");
                if (!tableInfo5.equals(getV5)) {
                    return new RoomOpenHelper.ValidationResult(false, StringUtils.concatMixed("bookmarks(com.code.bibleproject.bookmark.DB.BookmarkEntity).\n Expected:\n", tableInfo5, "\n Found:\n", getV5));
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            case 5: {
                HashMap map7 = new HashMap<>(5);
                map7.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                map7.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
                map7.put("book", new TableInfo.Column("book", "INTEGER", true, 0, null, 1));
                map7.put("chapter", new TableInfo.Column("chapter", "INTEGER", true, 0, null, 1));
                // date, the last column of read_complete, is nullable and goes in through
                // putAndCreateSet with foreign-key count 0.
                HashSet set14 = StringUtils.putAndCreateSet(map7, "date", new TableInfo.Column("date", "TEXT", false, 0, null, 1), 0);
                HashSet set15 = new HashSet(0);
                TableInfo tableInfo6 = new TableInfo("read_complete", map7, set14, set15);
                TableInfo getV6 = TableInfo.read(db, "read_complete");
                if (!tableInfo6.equals(getV6)) {
                    return new RoomOpenHelper.ValidationResult(false, StringUtils.concatMixed("read_complete(com.code.bibleproject.read_complete_db.ReadCompleteEntity).\n Expected:\n", tableInfo6, "\n Found:\n", getV6));
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            case 4: {
                HashMap map8 = new HashMap<>(10);
                map8.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                map8.put("isMyPlan", new TableInfo.Column("isMyPlan", "INTEGER", true, 0, null, 1));
                map8.put("addToMyPlanTime", new TableInfo.Column("addToMyPlanTime", "INTEGER", true, 0, null, 1));
                // TEXT columns in t_plan pass notNull true because every column there is NOT NULL,
                // unlike the nullable TEXT columns of notes or bookmarks.
                map8.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                map8.put("describe", new TableInfo.Column("describe", "TEXT", true, 0, null, 1));
                map8.put("totalDays", new TableInfo.Column("totalDays", "INTEGER", true, 0, null, 1));
                map8.put("finishedDays", new TableInfo.Column("finishedDays", "INTEGER", true, 0, null, 1));
                map8.put("picture", new TableInfo.Column("picture", "TEXT", true, 0, null, 1));
                map8.put("dailyPlanPicture", new TableInfo.Column("dailyPlanPicture", "TEXT", true, 0, null, 1));
                HashSet set16 = StringUtils.putAndCreateSet(map8, "planData", new TableInfo.Column("planData", "TEXT", true, 0, null, 1), 0);
                HashSet set17 = new HashSet(0);
                TableInfo tableInfo7 = new TableInfo("t_plan", map8, set16, set17);
                TableInfo getV7 = TableInfo.read(db, "t_plan");
                if (!tableInfo7.equals(getV7)) {
                    return new RoomOpenHelper.ValidationResult(false, StringUtils.concatMixed("t_plan(com.code.bibleproject.plan.entry.PlanEntry).\n Expected:\n", tableInfo7, "\n Found:\n", getV7));
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            case 3: {
                HashMap map9 = new HashMap<>(8);
                map9.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                map9.put("ref", new TableInfo.Column("ref", "TEXT", false, 0, null, 1));
                map9.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
                map9.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
                map9.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
                map9.put("book", new TableInfo.Column("book", "INTEGER", true, 0, null, 1));
                map9.put("chapter", new TableInfo.Column("chapter", "INTEGER", true, 0, null, 1));
                // verse is the last notes column and is NOT NULL; ref, date and text above pass
                // false.
                HashSet set18 = StringUtils.putAndCreateSet(map9, "verse", new TableInfo.Column("verse", "INTEGER", true, 0, null, 1), 0);
                HashSet set19 = new HashSet(0);
                TableInfo tableInfo8 = new TableInfo("notes", map9, set18, set19);
                TableInfo getV8 = TableInfo.read(db, "notes");
                if (!tableInfo8.equals(getV8)) {
                    return new RoomOpenHelper.ValidationResult(false, StringUtils.concatMixed("notes(com.code.bibleproject.notes.DB.NoteEntity).\n Expected:\n", tableInfo8, "\n Found:\n", getV8));
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            case 2: {
                HashMap map10 = new HashMap<String, TableInfo.Column>(7);
                map10.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                map10.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, 1));
                map10.put("month", new TableInfo.Column("month", "INTEGER", true, 0, null, 1));
                map10.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, 1));
                map10.put("prayer", new TableInfo.Column("prayer", "TEXT", false, 0, null, 1));
                map10.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                // The fifth argument "0" is the expected default written as SQL text, matching
                // DEFAULT 0 in the DDL; every other column passes null because it declares no
                // default.
                HashSet set20 = StringUtils.putAndCreateSet(map10, "mood_id", new TableInfo.Column("mood_id", "INTEGER", true, 0, "0", 1), 0);
                HashSet set21 = new HashSet(0);
                TableInfo tableInfo9 = new TableInfo("my_prayer", map10, set20, set21);
                TableInfo getV9 = TableInfo.read(db, "my_prayer");
                if (!tableInfo9.equals(getV9)) {
                    return new RoomOpenHelper.ValidationResult(false, StringUtils.concatMixed("my_prayer(com.code.bibleproject.my_prayer.db.MyPrayersEntity).\n Expected:\n", tableInfo9, "\n Found:\n", getV9));
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            // Validates all seven WorkManager tables in the order they are created. Each check
            // returns on mismatch, so a later table is only compared once every earlier one has
            // matched.
            case 1: {
                HashMap map11 = new HashMap<>(2);
                map11.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 1, null, 1));
                // work_spec_id takes key position 1 and prerequisite_id position 2, following
                // PRIMARY KEY(work_spec_id, prerequisite_id); the count 2 covers the two foreign
                // keys added next.
                HashSet set = StringUtils.putAndCreateSet(map11, "prerequisite_id", new TableInfo.Column("prerequisite_id", "TEXT", true, 2, null, 1), 2);
                // Each ForeignKey names the parent table, the two CASCADE actions from the DDL,
                // the child column and the parent column. Both Dependency keys point at
                // WorkSpec.id.
                set.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                set.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
                // Two non-unique indices, false marking each as a plain CREATE INDEX rather than a
                // unique one.
                HashSet set3 = new HashSet(2);
                set3.add(new TableInfo.Index("index_Dependency_work_spec_id", false, Arrays.asList("work_spec_id")));
                set3.add(new TableInfo.Index("index_Dependency_prerequisite_id", false, Arrays.asList("prerequisite_id")));
                TableInfo tableInfo10 = new TableInfo("Dependency", map11, set, set3);
                TableInfo getV10 = TableInfo.read(db, "Dependency");
                if (!tableInfo10.equals(getV10)) {
                    return new RoomOpenHelper.ValidationResult(false, StringUtils.concatMixed("Dependency(androidx.work.impl.model.Dependency).\n Expected:\n", tableInfo10, "\n Found:\n", getV10));
                }

                // Twenty-five entries, one per WorkSpec column; only id has a non-zero key
                // position.
                HashMap map12 = new HashMap<String, TableInfo.Column>(25);
                // id is TEXT, unlike the INTEGER keys of the app's own tables, and is the column
                // every work foreign key references.
                map12.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                map12.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
                map12.put("worker_class_name", new TableInfo.Column("worker_class_name", "TEXT", true, 0, null, 1));
                map12.put("input_merger_class_name", new TableInfo.Column("input_merger_class_name", "TEXT", false, 0, null, 1));
                map12.put("input", new TableInfo.Column("input", "BLOB", true, 0, null, 1));
                map12.put("output", new TableInfo.Column("output", "BLOB", true, 0, null, 1));
                map12.put("initial_delay", new TableInfo.Column("initial_delay", "INTEGER", true, 0, null, 1));
                map12.put("interval_duration", new TableInfo.Column("interval_duration", "INTEGER", true, 0, null, 1));
                map12.put("flex_duration", new TableInfo.Column("flex_duration", "INTEGER", true, 0, null, 1));
                map12.put("run_attempt_count", new TableInfo.Column("run_attempt_count", "INTEGER", true, 0, null, 1));
                map12.put("backoff_policy", new TableInfo.Column("backoff_policy", "INTEGER", true, 0, null, 1));
                map12.put("backoff_delay_duration", new TableInfo.Column("backoff_delay_duration", "INTEGER", true, 0, null, 1));
                map12.put("period_start_time", new TableInfo.Column("period_start_time", "INTEGER", true, 0, null, 1));
                map12.put("minimum_retention_duration", new TableInfo.Column("minimum_retention_duration", "INTEGER", true, 0, null, 1));
                map12.put("schedule_requested_at", new TableInfo.Column("schedule_requested_at", "INTEGER", true, 0, null, 1));
                map12.put("run_in_foreground", new TableInfo.Column("run_in_foreground", "INTEGER", true, 0, null, 1));
                map12.put("out_of_quota_policy", new TableInfo.Column("out_of_quota_policy", "INTEGER", true, 0, null, 1));
                // required_network_type is one of the three nullable WorkSpec columns, so it
                // passes false.
                map12.put("required_network_type", new TableInfo.Column("required_network_type", "INTEGER", false, 0, null, 1));
                map12.put("requires_charging", new TableInfo.Column("requires_charging", "INTEGER", true, 0, null, 1));
                map12.put("requires_device_idle", new TableInfo.Column("requires_device_idle", "INTEGER", true, 0, null, 1));
                map12.put("requires_battery_not_low", new TableInfo.Column("requires_battery_not_low", "INTEGER", true, 0, null, 1));
                map12.put("requires_storage_not_low", new TableInfo.Column("requires_storage_not_low", "INTEGER", true, 0, null, 1));
                map12.put("trigger_content_update_delay", new TableInfo.Column("trigger_content_update_delay", "INTEGER", true, 0, null, 1));
                map12.put("trigger_max_content_delay", new TableInfo.Column("trigger_max_content_delay", "INTEGER", true, 0, null, 1));
                HashSet set4 = StringUtils.putAndCreateSet(map12, "content_uri_triggers", new TableInfo.Column("content_uri_triggers", "BLOB", false, 0, null, 1), 0);
                // Both WorkSpec indices are single-column and non-unique, matching the two CREATE
                // INDEX statements for this table.
                HashSet set5 = new HashSet(2);
                set5.add(new TableInfo.Index("index_WorkSpec_schedule_requested_at", false, Arrays.asList("schedule_requested_at")));
                set5.add(new TableInfo.Index("index_WorkSpec_period_start_time", false, Arrays.asList("period_start_time")));
                TableInfo tableInfo11 = new TableInfo("WorkSpec", map12, set4, set5);
                TableInfo getV11 = TableInfo.read(db, "WorkSpec");
                if (!tableInfo11.equals(getV11)) {
                    return new RoomOpenHelper.ValidationResult(false, StringUtils.concatMixed("WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n", tableInfo11, "\n Found:\n", getV11));
                }

                HashMap map13 = new HashMap<>(2);
                map13.put("tag", new TableInfo.Column("tag", "TEXT", true, 1, null, 1));
                // WorkTag key: tag at position 1, work_spec_id at 2. The count 1 matches the
                // single foreign key added to the returned set.
                HashSet set6 = StringUtils.putAndCreateSet(map13, "work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 2, null, 1), 1);
                set6.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet set7 = new HashSet(1);
                set7.add(new TableInfo.Index("index_WorkTag_work_spec_id", false, Arrays.asList("work_spec_id")));
                TableInfo tableInfo12 = new TableInfo("WorkTag", map13, set6, set7);
                TableInfo getV12 = TableInfo.read(db, "WorkTag");
                if (!tableInfo12.equals(getV12)) {
                    return new RoomOpenHelper.ValidationResult(false, StringUtils.concatMixed("WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n", tableInfo12, "\n Found:\n", getV12));
                }

                HashMap map14 = new HashMap<>(2);
                map14.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 1, null, 1));
                // system_id has position 0 because SystemIdInfo's key is work_spec_id alone; the
                // count 1 again matches one foreign key.
                HashSet set8 = StringUtils.putAndCreateSet(map14, "system_id", new TableInfo.Column("system_id", "INTEGER", true, 0, null, 1), 1);
                set8.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet set9 = new HashSet(0);
                TableInfo tableInfo13 = new TableInfo("SystemIdInfo", map14, set8, set9);
                TableInfo getV13 = TableInfo.read(db, "SystemIdInfo");
                if (!tableInfo13.equals(getV13)) {
                    return new RoomOpenHelper.ValidationResult(false, StringUtils.concatMixed("SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n", tableInfo13, "\n Found:\n", getV13));
                }

                HashMap map15 = new HashMap<>(2);
                map15.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
                // WorkName mirrors WorkTag: name at key position 1, work_spec_id at 2, one foreign
                // key and one index.
                HashSet set10 = StringUtils.putAndCreateSet(map15, "work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 2, null, 1), 1);
                set10.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet set11 = new HashSet(1);
                set11.add(new TableInfo.Index("index_WorkName_work_spec_id", false, Arrays.asList("work_spec_id")));
                TableInfo tableInfo14 = new TableInfo("WorkName", map15, set10, set11);
                TableInfo getV14 = TableInfo.read(db, "WorkName");
                if (!tableInfo14.equals(getV14)) {
                    return new RoomOpenHelper.ValidationResult(false, StringUtils.concatMixed("WorkName(androidx.work.impl.model.WorkName).\n Expected:\n", tableInfo14, "\n Found:\n", getV14));
                }

                HashMap map16 = new HashMap<>(2);
                map16.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 1, null, 1));
                // progress is a NOT NULL BLOB outside the key; WorkProgress has one foreign key
                // and no index.
                HashSet set12 = StringUtils.putAndCreateSet(map16, "progress", new TableInfo.Column("progress", "BLOB", true, 0, null, 1), 1);
                set12.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet set13 = new HashSet(0);
                TableInfo tableInfo15 = new TableInfo("WorkProgress", map16, set12, set13);
                TableInfo getV15 = TableInfo.read(db, "WorkProgress");
                if (!tableInfo15.equals(getV15)) {
                    return new RoomOpenHelper.ValidationResult(false, StringUtils.concatMixed("WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n", tableInfo15, "\n Found:\n", getV15));
                }

                HashMap map17 = new HashMap<>(2);
                map17.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
                // Preference has no foreign key, so putAndCreateSet gets 0 and the set stays
                // empty; long_value passes notNull false.
                HashSet set14 = StringUtils.putAndCreateSet(map17, "long_value", new TableInfo.Column("long_value", "INTEGER", false, 0, null, 1), 0);
                HashSet set15 = new HashSet(0);
                TableInfo tableInfo16 = new TableInfo("Preference", map17, set14, set15);
                TableInfo getV16 = TableInfo.read(db, "Preference");
                if (!tableInfo16.equals(getV16)) {
                    return new RoomOpenHelper.ValidationResult(false, StringUtils.concatMixed("Preference(androidx.work.impl.model.Preference).\n Expected:\n", tableInfo16, "\n Found:\n", getV16));
                }

                // Reached only after all seven work tables have matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            case 0: {
                HashMap map18 = new HashMap<>(11);
                map18.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                map18.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
                map18.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, 1));
                map18.put("abbreviation", new TableInfo.Column("abbreviation", "TEXT", false, 0, null, 1));
                map18.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
                map18.put("bookname", new TableInfo.Column("bookname", "TEXT", false, 0, null, 1));
                map18.put("book", new TableInfo.Column("book", "INTEGER", true, 0, null, 1));
                map18.put("chapter", new TableInfo.Column("chapter", "INTEGER", true, 0, null, 1));
                map18.put("verse", new TableInfo.Column("verse", "INTEGER", true, 0, null, 1));
                map18.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
                // The column here is bookname, not book_name as in bookmarks and select_history;
                // the expected map must use the exact spelling from the DDL.
                HashSet set16 = StringUtils.putAndCreateSet(map18, "color", new TableInfo.Column("color", "INTEGER", true, 0, null, 1), 0);
                HashSet set17 = new HashSet(0);
                TableInfo tableInfo17 = new TableInfo("highlights", map18, set16, set17);
                TableInfo getV17 = TableInfo.read(db, "highlights");
                if (!tableInfo17.equals(getV17)) {
                    return new RoomOpenHelper.ValidationResult(false, StringUtils.concatMixed("highlights(com.code.bibleproject.highlight.DB.HighlightEntity).\n Expected:\n", tableInfo17, "\n Found:\n", getV17));
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            // Any id outside 0 to 11 validates free_pray, consistent with the default branches of
            // the other methods.
            default: {
                HashMap map19 = new HashMap<String, TableInfo.Column>(4);
                map19.put("year", new TableInfo.Column("year", "INTEGER", true, 1, null, 1));
                map19.put("month", new TableInfo.Column("month", "INTEGER", true, 2, null, 1));
                map19.put("day", new TableInfo.Column("day", "INTEGER", true, 3, null, 1));
                // freePrayState is the one non-key column; year, month and day above carry key
                // positions 1 to 3.
                HashSet set18 = StringUtils.putAndCreateSet(map19, "freePrayState", new TableInfo.Column("freePrayState", "INTEGER", true, 0, null, 1), 0);
                HashSet set19 = new HashSet(0);
                TableInfo tableInfo18 = new TableInfo("free_pray", map19, set18, set19);
                TableInfo getV18 = TableInfo.read(db, "free_pray");
                if (!tableInfo18.equals(getV18)) {
                    return new RoomOpenHelper.ValidationResult(false, StringUtils.concatMixed("free_pray(com.code.bibleproject.free_prayer.db.FreePrayEntity).\n Expected:\n", tableInfo18, "\n Found:\n", getV18));
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }
    }
}
