/*
 * Loads the language-specific Bible database at startup and answers book, chapter, verse and
 * search queries against it. init stores the context, fills font and read-status settings, picks
 * per-language file names, then compares the bundled assets database, the current local copy and
 * any downloaded temporary copy by vc and configVersion. It keeps the winner as the current file
 * and publishes its versions to BibleConfigStore. Every query goes through confBible, so init must
 * run first. tryParseConfig records remote versions and, when they are newer for the same vc and
 * language, downloads a candidate database to the temporary name, which a later init can promote.
 */
package com.code.bibleproject.bible;

import config.AppConfig;

import locator.BibleLocation;
import locator.BibleLocator;

import reading.ProgressDao;

import configstate.BibleConfigState;
import bibleconfig.BibleConfigStore;

import settings.FontSettings;
import language.LanguageCode;

import storage.FileUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.media.session.a_2;
import android.text.TextUtils;

import com.code.bibleproject.R;
import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.bible.DB.BibleConst;
import com.code.bibleproject.bible.DB.BibleEntity;
import com.code.bibleproject.bible.DB.Database;
import com.code.bibleproject.bible.pojo.BookNamePojo;
import com.code.bibleproject.remote.LangConfig;
import com.code.bibleproject.remote.PrefRemoteConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ModelBible {

    /**
     * Language codes returned by getCurrentBibleLanguageVersion and stored under "VERSION" in the
     * read-status preferences.
     */
    public static final Integer TYPE_EN = 1;
    public static final Integer TYPE_ES = 2;
    public static final Integer TYPE_PT = 3;
    public static final Integer TYPE_FR = 4;

    /**
     * File names set by initPath for the current language: cur names the database in use, remote
     * names the download target and assets names the on-disk copy built from the bundled asset.
     */
    public static String cur_bible_db_store_name_in_file_system;
    public static String remote_bible_db_store_name_in_file_system;
    public static String assets_bible_db_store_name_in_file_system;
    public static String bible_db_store_path_in_assets;

    private static Context context;
    /**
     * Set by init; every query method dereferences its instance, so calling one before init throws
     * a NullPointerException.
     */
    public static ConfBibleData confBible;

    /**
     * Created in initReadStatus and read by getReadCompleteChapterCount.
     */
    public static ProgressDao readCompleteRepository;

    public static String getBookName(int bookNum) {
        return confBible.instance.biblesDao().getBookName(bookNum);
    }

    public static int getChapterCount(int bookNum) {
        return confBible.instance.biblesDao().getChapterCount(bookNum);
    }

    public static int getVerseCount(int bookNum, int chapterNum) {
        return confBible.instance.biblesDao().getVerseCount(bookNum, chapterNum);
    }

    public static String getVerseValue(int bookNum, int chapterNum, int verseNum) {
        // Verse text comes out of the DAO encoded and is passed through BibleUtil before it is
        // returned, as the list methods below also do.
        return BibleUtil.getDecryptionStr(confBible.instance.biblesDao().getVerseValue(bookNum, chapterNum, verseNum));
    }

    public static int getTotalBookCount() {
        return confBible.instance.biblesDao().getBookCount();
    }

    /**
     * Numbers each name by its position from 1 in the order the DAO returns it, so the third name
     * gets book number 3. Names pass through a HashSet, which drops that order, so the list is
     * sorted by book number again before it is returned.
     */
    public static List<BookNamePojo> getAllBookName() {
        Set<BookNamePojo> booksSet = new HashSet<>();
        List<String> bookNames = confBible.instance.biblesDao().getAllBookNames();
        for (int num = 0; num < bookNames.size(); ++num) {
            String name = bookNames.get(num);
            BookNamePojo b = new BookNamePojo(name, num + 1);
            booksSet.add(b);
        }

        List<BookNamePojo> b = new ArrayList<>(booksSet);
        Collections.sort(b, ModelBible::compareBookNums);
        return b;
    }

    public static List<BibleEntity> getVerseListByBookAndChapter(int bookNum, int chapterNum) {
        List<BibleEntity> es = confBible.instance.biblesDao().getBookAndChapter(bookNum, chapterNum);

        return BibleUtil.decryptList(es);
    }

    public static List<BibleEntity> getVerseListByBook(int bookNum) {
        List<BibleEntity> es = confBible.instance.biblesDao().getBook(bookNum);

        return BibleUtil.decryptList(es);
    }

    /**
     * The keyword is handed to the DAO in encrypted form and the hits are decrypted, matching how
     * verse text is read elsewhere.
     */
    public static List<BibleEntity> bibleSearch(String keyword) {
        List<BibleEntity> vs = confBible.instance.biblesDao().bibleSearch(BibleUtil.getEncryptionStr(keyword));
        return BibleUtil.decryptList(vs);
    }

    public static boolean checkVerseDataExists(int bookNum, int chapterNum, int verseNum) {
        // True when the DAO reports at least one matching row.
        return confBible.instance.biblesDao().getVerseExist(bookNum, chapterNum, verseNum) > 0;
    }

    /**
     * Any language other than ES, PT or FR, including null, maps to TYPE_EN.
     */
    public static int getCurrentBibleLanguageVersion() {
        LanguageCode code = AppConfig.language;
        if (code == LanguageCode.ES) {
            return TYPE_ES;
        } else if (code == LanguageCode.PT) {
            return TYPE_PT;
        } else if (code == LanguageCode.FR) {
            return TYPE_FR;
        }

        // default as EN
        return TYPE_EN;
    }

    /**
     * Any failure, whether locating the Bible or calling a repository that init has not yet
     * created, yields 0 instead of an exception.
     */
    public static int getReadCompleteChapterCount(Context context) {
        try {
            BibleLocation location = new BibleLocator(context).locate();
            return readCompleteRepository.getReadCompleteList(location.id).size();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * initReadStatus uses the stored context and must come first; initPath must run before the
     * database files are read because it sets the file names used there.
     */
    public static void init(Context context) {
        ModelBible.context = context;

        initReadStatus();
        initPath();


        ConfBibleData confBibleData = readLatestValidConfBibleData(ModelBible.context);
        confBible = confBibleData;

        // Publishes the chosen database's versions so tryParseConfig and other readers of
        // BibleConfigStore can compare them with remote ones.
        BibleConfigStore.state.localVc = confBible.vc;
        BibleConfigStore.state.localConfigVersion = confBible.configVersion;

        checkConfBibleValid(ModelBible.context, confBible);
    }

    /**
     * Returns the data for the current local file after acting on chooseBestConf: code 1 rebuilds
     * it from assets, 2 keeps it, 3 promotes the downloaded copy. The files that lose are deleted.
     */
    private static ConfBibleData readLatestValidConfBibleData(Context context) {
        ConfBibleData assetsConf = getAssertConfBible();
        ConfBibleData localConf = getFileConfBileFromExistDb(context, cur_bible_db_store_name_in_file_system);
        // A download cut off halfway leaves a file that is no readable database; it counts as none.
        ConfBibleData remoteConf;
        try {
            remoteConf = getFileConfBileFromExistDb(context, remote_bible_db_store_name_in_file_system);
        } catch (Exception e) {
            remoteConf = null;
        }

        int best = chooseBestConf(assetsConf, localConf, remoteConf);

        switch (best) {
            case 1:
                // Both on-disk copies are dropped before the current file is rebuilt from the
                // assets copy; the assets copy is then removed and the new file reopened, so the
                // returned data points at it.
                BibleUtil.deleteDataBase(context, cur_bible_db_store_name_in_file_system);
                BibleUtil.deleteDataBase(context, remote_bible_db_store_name_in_file_system);
                createDbFromExistDbFile(cur_bible_db_store_name_in_file_system, new File(BibleUtil.getDataBasePath() + assets_bible_db_store_name_in_file_system));
                BibleUtil.deleteDataBase(context, assets_bible_db_store_name_in_file_system);
                localConf = getFileConfBileFromExistDb(context, cur_bible_db_store_name_in_file_system);
                break;
            case 2:
                // The current file stays as it is; only the spare assets and downloaded copies are
                // removed.
                BibleUtil.deleteDataBase(context, assets_bible_db_store_name_in_file_system);
                BibleUtil.deleteDataBase(context, remote_bible_db_store_name_in_file_system);
                break;
            case 3:
                // The downloaded copy replaces the current file, then is deleted and the new
                // current file reopened.
                BibleUtil.deleteDataBase(context, assets_bible_db_store_name_in_file_system);
                BibleUtil.deleteDataBase(context, cur_bible_db_store_name_in_file_system);
                createDbFromExistDbFile(cur_bible_db_store_name_in_file_system, new File(BibleUtil.getDataBasePath() + remote_bible_db_store_name_in_file_system));
                BibleUtil.deleteDataBase(context, remote_bible_db_store_name_in_file_system);
                localConf = getFileConfBileFromExistDb(context, cur_bible_db_store_name_in_file_system);
                break;
        }

        return localConf;
    }

    /**
     * Returns 1 for assets, 2 for local, 3 for remote. A local or remote copy only wins when its
     * vc equals the assets vc. A lone local copy wins on an equal configVersion, but a lone remote
     * copy needs a strictly greater one. Example with all three at vc 5 and configVersions 2, 3,
     * 4: local 3 is not above 4, remote 4 is above 2 and 3, so 3 is returned; a tie between local
     * and remote at 3 falls through to 1.
     */
    private static int chooseBestConf(ConfBibleData assetsConf, ConfBibleData localConf, ConfBibleData remoteConf) {
        // The assets database is the fallback for every other case, so without it no choice can be
        // made.
        if (assetsConf == null) {
            throw new RuntimeException("EMPTY ASSETS ERROR!");
        }

        if (remoteConf == null && localConf == null) {
            return 1;
        } else if(remoteConf == null) {
            if (assetsConf.vc == localConf.vc && assetsConf.configVersion <= localConf.configVersion) {
                return 2;
            } else {
                return 1;
            }
        } else if (localConf == null) {
            if (assetsConf.vc == remoteConf.vc && assetsConf.configVersion < remoteConf.configVersion) {
                return 3;
            } else {
                return 1;
            }

        } else {
            // Only the copy whose vc matches assets is eligible; the other is ignored whatever its
            // configVersion.
            if (assetsConf.vc == localConf.vc && assetsConf.vc != remoteConf.vc) {
                if (assetsConf.configVersion <= localConf.configVersion) {
                    return 2;
                } else {
                    return 1;
                }
            } else if (assetsConf.vc != localConf.vc && assetsConf.vc == remoteConf.vc) {
                if (assetsConf.configVersion < remoteConf.configVersion) {
                    return 3;
                } else {
                    return 1;
                }
            } else if (assetsConf.vc == localConf.vc && assetsConf.vc == remoteConf.vc) {
                if (localConf.configVersion > assetsConf.configVersion && localConf.configVersion > remoteConf.configVersion) {
                    return 2;
                }

                if (remoteConf.configVersion > assetsConf.configVersion && remoteConf.configVersion > localConf.configVersion) {
                    return 3;
                }
            }
        }

        return 1;
    }

    /**
     * A database counts as valid only when both its verse total and its book total equal the fixed
     * counts in BibleConst; a null argument gives false.
     */
    private static boolean checkConfBibleValid(Context context, ConfBibleData confBibleData) {
        if (confBibleData == null) {
            return false;
        }

        int totalVerseCount = confBibleData.instance.biblesDao().getVerseTotalCount();
        if (totalVerseCount != BibleConst.BIBLE_VERSE_COUNT.intValue()) {
            return false;
        }

        int totalBookCount = confBibleData.instance.biblesDao().getBookCount();
        return totalBookCount == BibleConst.BIBLE_BOOK_COUNT.intValue();
    }

    /**
     * Each language gets four names that follow one pattern; anything other than ES, PT or FR uses
     * the English names.
     */
    private static void initPath() {
        LanguageCode code = AppConfig.language;
        if (code == LanguageCode.ES) {
            bible_db_store_path_in_assets = "bible/bible_data_es.db";
            cur_bible_db_store_name_in_file_system = "bible_data_es.db";
            assets_bible_db_store_name_in_file_system = "bible_data_assets_es.db";
            remote_bible_db_store_name_in_file_system = "tmp_bible_data_es.db";
        } else if (code == LanguageCode.PT) {
            bible_db_store_path_in_assets = "bible/bible_data_pt.db";
            cur_bible_db_store_name_in_file_system = "bible_data_pt.db";
            assets_bible_db_store_name_in_file_system = "bible_data_assets_pt.db";
            remote_bible_db_store_name_in_file_system = "tmp_bible_data_pt.db";
        } else if (code == LanguageCode.FR) {
            bible_db_store_path_in_assets = "bible/bible_data_fr.db";
            cur_bible_db_store_name_in_file_system = "bible_data_fr.db";
            assets_bible_db_store_name_in_file_system = "bible_data_assets_fr.db";
            remote_bible_db_store_name_in_file_system = "tmp_bible_data_fr.db";
        } else {
            bible_db_store_path_in_assets = "bible/bible_data_en.db";
            cur_bible_db_store_name_in_file_system = "bible_data_en.db";
            assets_bible_db_store_name_in_file_system = "bible_data_assets_en.db";
            remote_bible_db_store_name_in_file_system = "tmp_bible_data_en.db";
        }
    }

    /**
     * Writes the current language code, derives the font size steps, fills the font lookup tables
     * and creates the read-progress repository.
     */
    private static void initReadStatus() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("Key_Read_Status", Context.MODE_PRIVATE);
        int version = getCurrentBibleLanguageVersion();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("VERSION", version);
        editor.apply();

        // The pixel size is an int and is widened to float so the steps below can be computed in
        // floats.
        float fontSize = context.getResources().getDimensionPixelSize(R.dimen.fontSize1);

        // Font size steps of 5 around the base size
        a_2.g = fontSize;
        // With a base of 40, e to k become 30, 35, 40, 45, 50, 55 and 60.
        a_2.h = fontSize + 5.0f;
        a_2.f = fontSize - 5.0f;
        a_2.e = a_2.f - 5.0f;
        a_2.i = a_2.h + 5.0f;
        a_2.j = a_2.i + 5.0f;
        a_2.k = a_2.j + 5.0f;

        // The same seven resource ids are repeated in fontResByIndex below, keyed 1 to 7 in the
        // order of fontIndexByName, so a change to one font must be made in all three places.
        FontSettings.karmaRegularRes = 2131296265;
        FontSettings.inriaSerifRes = 2131296264;
        FontSettings.gentiumRes = 2131296263;
        FontSettings.honorSansRes = 2131296272;
        FontSettings.emberRegularRes = 2131296256;
        FontSettings.segoeUiRes = 2131296273;
        FontSettings.timesRes = 2131296274;

        FontSettings.fontIndexByName.put("Karma Regular", 1);
        FontSettings.fontIndexByName.put("Inria Serif", 2);
        FontSettings.fontIndexByName.put("Gentium", 3);
        FontSettings.fontIndexByName.put("Honor Sans", 4);
        FontSettings.fontIndexByName.put("Ember Regular", 5);
        FontSettings.fontIndexByName.put("Segoe UI", 6);
        FontSettings.fontIndexByName.put("Times", 7);

        FontSettings.fontResByIndex.put(1, 2131296265);
        FontSettings.fontResByIndex.put(2, 2131296264);
        FontSettings.fontResByIndex.put(3, 2131296263);
        FontSettings.fontResByIndex.put(4, 2131296272);
        FontSettings.fontResByIndex.put(5, 2131296256);
        FontSettings.fontResByIndex.put(6, 2131296273);
        FontSettings.fontResByIndex.put(7, 2131296274);

        FontSettings.init(context);

        readCompleteRepository = new ProgressDao(context);
    }

    /**
     * Opens a database at newDbPath from the given file, the manual path when the remote
     * preference asks for it. A getCurVC call probes that it is usable; on failure it is rebuilt
     * manually and probed again, and a second failure propagates. The instance is not returned, so
     * callers reopen the file afterwards.
     */
    private static void createDbFromExistDbFile(String newDbPath, File file) {
        Database instanceA = PrefRemoteConfig.getIsManuallyCreateBibleDatabase(MainApplication.instance) ?
                Database.createInstanceManually(newDbPath, file) : Database.createInstance(newDbPath, file);

        try {
            instanceA.biblesDao().getCurVC();
        } catch (Exception e) {
            instanceA = Database.createInstanceManually(newDbPath, file);

            com.facebook.applinks.b_2.b(MainApplication.instance, "isManuallyCreateBibleDataBase:" + PrefRemoteConfig.getIsManuallyCreateBibleDatabase(MainApplication.instance) + "\n" + e.getMessage());
            instanceA.biblesDao().getCurVC();
        }
    }

    /**
     * Returns null when no file exists under dbPath; errors while opening or reading it propagate,
     * which is why callers reading the downloaded copy catch them.
     */
    private static ConfBibleData getFileConfBileFromExistDb(Context context, String dbPath) {
        if (!BibleUtil.checkDatabaseExists(context, dbPath)) {
            return null;
        }

        ConfBibleData confBibleData = new ConfBibleData();
        confBibleData.instance = Database.getExistInstance(dbPath);
        confBibleData.vc = confBibleData.instance.biblesDao().getCurVC();
        confBibleData.configVersion = confBibleData.instance.biblesDao().getCurConfigVersion();
        confBibleData.lang = confBibleData.instance.biblesDao().getCurLang();

        return confBibleData;
    }

    /**
     * If the first read of vc fails, the assets copy is deleted and rebuilt manually before vc is
     * read again. The finally block reads configVersion and lang from whichever instance is set at
     * that point.
     */
    private static ConfBibleData getAssertConfBible() {
        ConfBibleData assertBibleData = new ConfBibleData();
        assertBibleData.instance = PrefRemoteConfig.getIsManuallyCreateBibleDatabase(MainApplication.instance) ? Database.createAssetsInstanceManually() : Database.createAssetsInstance();

        try {
            assertBibleData.vc = assertBibleData.instance.biblesDao().getCurVC();
        } catch (Exception e) {
            BibleUtil.deleteDataBase(context, assets_bible_db_store_name_in_file_system);
            com.facebook.applinks.b_2.b(MainApplication.instance, "isManuallyCreateBibleDataBase:" + PrefRemoteConfig.getIsManuallyCreateBibleDatabase(MainApplication.instance) + "\n" + e.getMessage());

            assertBibleData.instance = Database.createAssetsInstanceManually();
            assertBibleData.vc = assertBibleData.instance.biblesDao().getCurVC();
        } finally {
            assertBibleData.configVersion = assertBibleData.instance.biblesDao().getCurConfigVersion();
            assertBibleData.lang = assertBibleData.instance.biblesDao().getCurLang();
        }

        return assertBibleData;
    }

    /**
     * Does nothing for a null config. Otherwise it records the remote versions and may start a
     * download; the current database is never replaced here.
     */
    public static void tryParseConfig(final LangConfig bibleRemoteConfig) {
        if (bibleRemoteConfig == null) {
            return;
        }

        BibleConfigState state = BibleConfigStore.state;

        // These are stored even when no download follows, so the state always reflects the last
        // config seen.
        state.remoteVc = bibleRemoteConfig.vc;
        state.remoteConfigVersion = bibleRemoteConfig.configVersion;

        // A download happens only for the same vc, a strictly greater configVersion and the
        // current app language; for example vc 5 with configVersion 3 against a local 5 with 3
        // stops here.
        if (bibleRemoteConfig.vc != ModelBible.confBible.vc
                || bibleRemoteConfig.configVersion <= ModelBible.confBible.configVersion
                || !bibleRemoteConfig.lang.equals(AppConfig.currentLang)) {
            return;
        }

        if (TextUtils.isEmpty(bibleRemoteConfig.url)) {
            return;
        }

        // The file lands under the temporary remote name in the database directory, where
        // readLatestValidConfBibleData looks for it on the next init.
        BibleUtil.sendFileDownloadRequest(bibleRemoteConfig.url, remote_bible_db_store_name_in_file_system, BibleUtil.getDataBasePath(), new BibleUtil.OnDownloadFileListener() {
            @Override
            public void onDownloading(int i) {

            }

            @Override
            public void onDownloadSuccess(File file) {
                // If no database file is found under the remote name, nothing is recorded and
                // nothing is deleted.
                if (!BibleUtil.checkDatabaseExists(MainApplication.instance, remote_bible_db_store_name_in_file_system)) {
                    return;
                }

                ConfBibleData fileConf;
                try {
                    fileConf = getFileConfBileFromExistDb(MainApplication.instance, remote_bible_db_store_name_in_file_system);
                } catch (Exception e) {
                    fileConf = null;
                }

                // A file that cannot be opened as a database is deleted so it cannot be chosen
                // later.
                if (fileConf == null) {
                    String path = file.getPath();
                    if (!TextUtils.isEmpty(path)) {
                        FileUtils.delete(new File(path));
                    }

                    return;
                }

                BibleConfigState state = BibleConfigStore.state;

                // Versions read from the downloaded file are recorded before validation, so they
                // are stored even when the file is then rejected.
                state.fetchedVc = fileConf.vc;
                state.fetchedConfigVersion = fileConf.configVersion;

                // The file must carry exactly the advertised vc, configVersion and language and
                // pass the verse and book counts; otherwise it is deleted. When it passes it stays
                // on disk for the next init to promote.
                if (bibleRemoteConfig.vc != fileConf.vc
                        || bibleRemoteConfig.configVersion != fileConf.configVersion
                        || !bibleRemoteConfig.lang.equals(fileConf.lang)
                        || !checkConfBibleValid(MainApplication.instance, fileConf)) {
                    String path = file.getPath();
                    if (!TextUtils.isEmpty(path)) {
                        FileUtils.delete(new File(path));
                    }
                }

            }

            @Override
            public void onDownloadFailed() {

            }
        });

    }

    /**
     * Orders books by ascending book number; used by getAllBookName to restore order after the
     * HashSet.
     */
    public static int compareBookNums(BookNamePojo b1, BookNamePojo b2) {
        return (b1.getBookNum() < (b2.getBookNum())) ? -1 : 1;
    }
}
