/*
 * Opens a Bible database read-only and exposes its BibleDao. Each factory resolves a name against
 * BibleUtil.getDataBasePath and may fill the file first, from the bundled asset or from another
 * file. It then calls the private constructor, so the file must exist by that point. A failed copy
 * is rethrown as a RuntimeException.
 */
package com.code.bibleproject.bible.DB;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.bible.BibleUtil;
import com.code.bibleproject.bible.ModelBible;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An open Bible database file under the app's databases directory. The assets copy is
 * ModelBible.bible_db_store_path_in_assets, written once to
 * ModelBible.assets_bible_db_store_name_in_file_system; the "Manually" variants always write the
 * file again before opening it.
 */
public class Database {
    private final SQLiteDatabase db;
    private final BibleDao dao;

    private Database(File file) {
        // Opens read-only because nothing here writes; a missing or corrupt file makes
        // SQLiteDatabase throw from this constructor.
        db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        dao = new BibleDao(db);
    }

    public BibleDao biblesDao() {
        return dao;
    }

    public static Database createAssetsInstance() {
        File target = dbFile(ModelBible.assets_bible_db_store_name_in_file_system);
        if (!target.exists()) {
            copyAsset(target);
        }
        return new Database(target);
    }

    public static Database createAssetsInstanceManually() {
        File target = dbFile(ModelBible.assets_bible_db_store_name_in_file_system);
        copyAsset(target);
        return new Database(target);
    }

    /**
     * Opens newDbPath, first copying file there when it is not yet present.
     */
    public static Database createInstance(String newDbPath, File file) {
        File target = dbFile(newDbPath);
        if (!target.exists()) {
            copyFile(file, target);
        }
        return new Database(target);
    }

    public static Database createInstanceManually(String newDbPath, File file) {
        File target = dbFile(newDbPath);
        copyFile(file, target);
        return new Database(target);
    }

    /**
     * Opens a file that is already present, without copying; the caller must know that it exists.
     */
    public static Database getExistInstance(String dbPath) {
        return new Database(dbFile(dbPath));
    }

    private static File dbFile(String name) {
        return new File(BibleUtil.getDataBasePath() + name);
    }

    private static void copyAsset(File target) {
        Context context = MainApplication.instance;
        try (InputStream in = context.getAssets().open(ModelBible.bible_db_store_path_in_assets)) {
            BibleUtil.writeStream(in, target);
        } catch (IOException e) {
            // Wrapped as unchecked, so a missing asset fails the factory call instead of going on
            // to open the file.
            throw new RuntimeException(e);
        }
    }

    private static void copyFile(File source, File target) {
        // Copying a file onto itself would truncate it.
        if (source.getAbsolutePath().equals(target.getAbsolutePath())) {
            return;
        }
        // The source must exist; a missing one throws FileNotFoundException, which is rethrown
        // below.
        try (InputStream in = new FileInputStream(source)) {
            BibleUtil.writeStream(in, target);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
