/*
 * Runs the app's one-time process startup in a fixed order, mostly by writing static fields of
 * other classes that later screens and services read. It enables a provider component, installs
 * the crash handler, restores ad settings and ad units, and rebuilds per-feature language states.
 * It then restores jigsaw progress and the piece layout, creates notification channels, registers
 * screen and boot listeners, and schedules a periodic job. Next it loads the plan config, throwing
 * if no valid bundled copy exists, and moves old plan progress out of a Room database. It ends by
 * starting an in-app review request and setting isInitialized.
 */
package com.code.bibleproject.app;

import app.jigsaw.JigsawPieceLarge;
import app.jigsaw.JigsawPieceSmall;
import app.jigsaw.JigsawProgress;
import app.jigsaw.JigsawState;

import config.AppConfig;

import app.ads.util.NotificationChannels;

import app.ads.AdUnitConfig;

import app.ads.SwitchCallback;

import action.AppAction;

import notify.NotificationHelper;

import coins.CoinManager;

import app.ads2.AdLoader2;
import app.ads2.AdUtils;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.code.bibleproject.R;
import com.code.bibleproject.audio.ModelAudio;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.bible.verse_share.ModelVerseShare;
import com.code.bibleproject.chat.guide_msg.ModelGuideMsg;
import com.code.bibleproject.daily_img.basic.ModelDailyImage;
import com.code.bibleproject.dailydevotion.ModelDevotion;
import com.code.bibleproject.morning_night_prayer.ModelMorningPrayer;
import com.code.bibleproject.morning_night_prayer.ModelNightPrayer;
import com.code.bibleproject.notification.notify_image.ModelNotifyImage;
import com.code.bibleproject.plan.convert.PlanItemConverter;
import com.code.bibleproject.plan.db.PlanEntryDatabase;
import com.code.bibleproject.plan.db.PlanEntryDatabase_Impl;
import com.code.bibleproject.plan.entry.PlanEntry;
import com.code.bibleproject.plan.entry.PlanItem;
import com.code.bibleproject.plan.entry.ServicePlanEntity;
import com.code.bibleproject.plan.entry.ThemeEntity;
import com.code.bibleproject.provider.SyncProvider;
import com.code.bibleproject.psychologic.data.ModelPsychologicalTest;
import com.code.bibleproject.quiz.ModelQuiz;
import com.code.bibleproject.quiz.ModelQuizBg;
import com.code.bibleproject.quiz.TFQuiz.ModelTFQuiz;
import com.code.bibleproject.quiz.jigsaw.ModelJigsawBg;
import com.code.bibleproject.recommend_nad.ModelRecommendGameNAD;
import com.code.bibleproject.recommend_nad.ModelRecommendNAD;
import com.code.bibleproject.recommend_nad_remote_logic.ModelRecommendNADLogic;
import com.code.bibleproject.remote.MgrRegister;
import com.code.bibleproject.remote.PrefRemoteConfig;
import com.code.bibleproject.service.WorkingService;
import com.facebook.appevents.j_2;
import com.facebook.applinks.b_2;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import analytics.Analytics;
import app.ads.loaders.BillingManager;

import prefs.PrefStore;

import util.library.receivers.BootReceiver;

import eligibility.AdEligibility;
import app.notification2.DailyNotifier;
import app.notification2.BootAction;
import review.ReviewManagerImpl;
import review.ReviewTaskRunnable;
import review.ReviewRequestException;
import logging.ReviewLogger;
import connection.ReviewServiceConnection;
import errors.ReviewErrorCodes;
import review.ReviewHelper;
import tasks.BackgroundExecutor;
import executor.ExecutorHolder;
import app.startup.StartupTask;
import bibleconfig.BibleConfigStore;
import configstate.BibleConfigState;
import repository.PlanRepository;
import storage.FileUtils;
import codec.ConfigDecoder;
import storage.FileUtils;
import json.JsonMapper;
import androidx.room.Room;
import plandao.PlanDao;
import androidx.room.util.CursorUtil;
import crash.CrashHandler;
import crash.CrashHandlerHolder;
import sound.SoundPlayer;
import support.AppServices;
import progress.PlanProgress;
import screen.ScreenReceiver;
import text.StringFormatter;
import language.LanguageCode;
import types.AdPlacement;
import ads.setup.AdsInitializer;

public class MainApplication extends Application {
    /**
     * Set to this at the start of onCreate and read by most later steps in place of this, so any
     * code that runs before onCreate sees null.
     */
    public static MainApplication instance;
    /**
     * Set at the same time as instance and to the same object.
     */
    public static MainApplication appInstance;
    public static boolean isStartupEnabled = true;
    public static boolean isNotificationEnabled = true;
    public static boolean isSyncEnabled = true;
    /**
     * Becomes true only after every step of onCreate has returned, so it stays false when startup
     * throws, for example on the plan config check.
     */
    public static boolean isInitialized = false;
    public static boolean isReady = false;
    /**
     * Holds 0 unless ads are enabled and the app is eligible at launch, in which case it holds the
     * wall-clock time when onCreate reached that check.
     */
    public static long launchTimeMillis = 0;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Must come first, because the locale lookup and many later init calls go through
        // MainApplication.instance rather than this.
        instance = this;
        MainApplication.appInstance = this;

        try {
            // enable SyncProvider
            Context context = getApplicationContext();
            ComponentName cn = new ComponentName(context, SyncProvider.class);
            PackageManager packageManager = context.getPackageManager();
            // The setting is written only when the component is not already enabled, so most
            // launches skip the PackageManager write; DONT_KILL_APP keeps this process alive while
            // the state changes.
            int currentState = packageManager.getComponentEnabledSetting(cn);
            if (currentState != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                packageManager.setComponentEnabledSetting(cn,
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP);
            }
        } catch (Exception e) {
            // A failure here is only reported through b_2.b, and startup goes on without the
            // provider.
            b_2.b(MainApplication.this, "checkEnableContactProvider error: " + e.getMessage());
        }
        String lang = MainApplication.instance.getResources().getConfiguration().locale.getLanguage();
        // An empty language leaves AppConfig's defaults untouched; each branch sets the language
        // code and the prefix together so the two always stay paired.
        if (!TextUtils.isEmpty(lang)) {
            if ("".equals(lang)) {
                AppConfig.languageCode = LanguageCode.ES;
                AppConfig.languagePrefix = "";
            } else if ("".equals(lang)) {
                AppConfig.languageCode = LanguageCode.PT;
                AppConfig.languagePrefix = "";
            } else if ("".equals(lang)) {
                AppConfig.languageCode = LanguageCode.FR;
                AppConfig.languagePrefix = "";
            }
        }

        // The handler gets the application reference before it becomes the default handler, so it
        // has that reference for any later step of onCreate that throws, such as the plan config
        // RuntimeException.
        CrashHandler handler = CrashHandlerHolder.handler;
        handler.application = MainApplication.this;
        Thread.setDefaultUncaughtExceptionHandler(handler);

        AppAction adsInfoAction = new AppAction(12);
        // Restores the stored ad id and its status into j_2's statics, defaulting to an empty
        // string and 0, before action 12 runs on the shared executor.
        j_2.b = (String) PrefStore.get(instance, "FILE_NAME_APP", "KEY_NAME_ADID", "");
        j_2.c = (Integer) PrefStore.get(instance, "FILE_NAME_APP", "KEY_NAME_ADID_STATUS", 0);
        ExecutorHolder.executor.execute(new com.applovin.impl.communicator.a_2(instance, adsInfoAction));

        // The login check is only made when ads are enabled for this install.
        if (AdUtils.isAdEnabled(this)) {
            MgrRegister.checkLogin(MainApplication.this, false);
        }

        // neu la ad mob thi cho load
        AdUnitConfig.useAdMob = PrefRemoteConfig.getMediationId(this) == 0;


        // useAdMob is true only when the remote mediation id is 0; the four reloads for unit types
        // 4, 5, 3 and 1 all read that flag, so they must follow its assignment.
        AdUnitConfig.reloadUnits(4, AdUnitConfig.useAdMob);
        AdUnitConfig.reloadUnits(5, AdUnitConfig.useAdMob);
        AdUnitConfig.reloadUnits(3, AdUnitConfig.useAdMob);
        AdUnitConfig.reloadUnits(1, AdUnitConfig.useAdMob);

        // Runs after the unit reloads so the ad SDKs start with the unit ids just chosen.
        AdsInitializer.initialize2(instance);

        // Both shared buffers are emptied and every language state is rebuilt under its own name,
        // so each process starts from fresh config state; PLAN_LANG must exist before the plan
        // config step writes its local version numbers.
        BibleConfigStore.textBuffer.setLength(0);
        BibleConfigStore.extraBuffer.setLength(0);
        BibleConfigStore.AUDIO_LANG = new BibleConfigState("AudioLang");
        BibleConfigStore.IMAGE_LANG = new BibleConfigState("Image");
        BibleConfigStore.PLAN_LANG = new BibleConfigState("PlansLang");
        BibleConfigStore.QUIZ_LANG = new BibleConfigState("QuizLang");
        BibleConfigStore.IMAGE_QUIZ_LANG = new BibleConfigState("ImageQuiz");
        BibleConfigStore.PUZZLE_LANG = new BibleConfigState("PuzzleLang");
        BibleConfigStore.CHAT_GUIDE_LANG = new BibleConfigState("ChatGuideLang");
        BibleConfigStore.TF_QUIZ_LANG = new BibleConfigState("TFQuizLang");
        BibleConfigStore.MORNING_PRAYER_LANG = new BibleConfigState("MPrayerLang");
        BibleConfigStore.NIGHT_PRAYER_LANG = new BibleConfigState("NPrayerLang");
        BibleConfigStore.DEVOTION_LANG = new BibleConfigState("DevotionLang");
        BibleConfigStore.BIBLE_LANG = new BibleConfigState("BibleLang");

        ModelQuiz.init(MainApplication.this);
        ModelQuizBg.init(MainApplication.this);
        ModelJigsawBg.init(MainApplication.this);
        // Progress is stored as "<workingIndex>_<currentPiece>"; the default "1_0" gives
        // workingIndex 1 and currentPiece 0, and "3_7" gives 3 and 7.
        String curProgress = (String) PrefStore.get(
                this,
                "FILE_NAME_CUR_PROGRESS",
                "KEY_NAME_CUR_PROGRESS",
                "1_0"
        );

        JigsawProgress progress = new JigsawProgress();

        int index = curProgress.indexOf("_");
        // Without an underscore both fields keep JigsawProgress's defaults; halves that are not
        // integers make parseInt throw and end onCreate here.
        if (index != -1) {
            progress.workingIndex = Integer.parseInt(curProgress.substring(0, index));
            progress.currentPiece = Integer.parseInt(curProgress.substring(index + 1));
        }
        JigsawState.currentProgress = progress;

        // The twenty pairs cover every combination of a first value 0 to 4 and a second value 0 to
        // 3 exactly once, in a fixed scrambled order.
        JigsawState.smallPieces.add(new JigsawPieceSmall(2, 3));
        JigsawState.smallPieces.add(new JigsawPieceSmall(1, 1));
        JigsawState.smallPieces.add(new JigsawPieceSmall(1, 3));
        JigsawState.smallPieces.add(new JigsawPieceSmall(2, 1));
        JigsawState.smallPieces.add(new JigsawPieceSmall(4, 0));
        JigsawState.smallPieces.add(new JigsawPieceSmall(3, 2));
        JigsawState.smallPieces.add(new JigsawPieceSmall(4, 2));
        JigsawState.smallPieces.add(new JigsawPieceSmall(4, 3));
        JigsawState.smallPieces.add(new JigsawPieceSmall(4, 1));
        JigsawState.smallPieces.add(new JigsawPieceSmall(0, 0));
        JigsawState.smallPieces.add(new JigsawPieceSmall(2, 0));
        JigsawState.smallPieces.add(new JigsawPieceSmall(0, 2));
        JigsawState.smallPieces.add(new JigsawPieceSmall(3, 3));
        JigsawState.smallPieces.add(new JigsawPieceSmall(3, 0));
        JigsawState.smallPieces.add(new JigsawPieceSmall(3, 1));
        JigsawState.smallPieces.add(new JigsawPieceSmall(2, 2));
        JigsawState.smallPieces.add(new JigsawPieceSmall(0, 3));
        JigsawState.smallPieces.add(new JigsawPieceSmall(1, 0));
        JigsawState.smallPieces.add(new JigsawPieceSmall(1, 2));
        JigsawState.smallPieces.add(new JigsawPieceSmall(0, 1));

        // The four large pieces cover each pair of a 2 by 2 grid once, again in a fixed order.
        JigsawState.largePieces.add(new JigsawPieceLarge(0, 1));
        JigsawState.largePieces.add(new JigsawPieceLarge(1, 0));
        JigsawState.largePieces.add(new JigsawPieceLarge(0, 0));
        JigsawState.largePieces.add(new JigsawPieceLarge(1, 1));

        // The background is decoded once on the main thread and kept in a static for the jigsaw
        // screens to share.
        JigsawState.currentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_factory);

        ModelTFQuiz.init(MainApplication.this);

        ModelDailyImage.init(MainApplication.this);

        ModelVerseShare.init(MainApplication.this);

        MgrLifecycle.register(MainApplication.this);

        // Channels exist only from Android 8.0, so on older releases this whole block is skipped
        // and notifications go out without channels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationHelper notificationHelper = new NotificationHelper(MainApplication.this);

            // prepare is called before each of the three create calls, so each channel is built
            // right after its own prepare.
            NotificationChannels.prepare();
            NotificationChannel csChannel = NotificationChannels.createDefaultChannel(getString(R.string.ytdcsChannel));
            NotificationChannels.prepare();
            NotificationChannel followChannel = NotificationChannels.createDailyChannel(getString(R.string.ytdfollowChannel));
            NotificationChannels.prepare();
            NotificationChannel connectChannel = NotificationChannels.createAlertChannel(getString(R.string.ytdconnectChannel));

            Uri customSound = Uri.parse("android.resource://" + getPackageName() + "");
            // The custom sound is set before the channel is registered, because Android ignores
            // sound changes to a channel once it has been created.
            connectChannel.setSound(customSound, Notification.AUDIO_ATTRIBUTES_DEFAULT);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationHelper.manager.createNotificationChannel(csChannel);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationHelper.manager.createNotificationChannel(followChannel);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationHelper.manager.createNotificationChannel(connectChannel);
            }

        }

        // Both checks must pass; only then are the launch time and the Application placement
        // recorded with CoinManager.
        if (AdUtils.isAdEnabled(this) && AdEligibility.isEligible(this)) {
            MainApplication.launchTimeMillis = System.currentTimeMillis();
            CoinManager.recordPlacement(this, AdPlacement.Application);
        }

        // Screen on and off broadcasts reach only receivers registered at runtime, so this
        // receiver is registered on the application and lives as long as the process.
        ScreenReceiver screenReceiver = new ScreenReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(screenReceiver, intentFilter);

        DailyNotifier dailyNotifier = new DailyNotifier();
        List list = ScreenReceiver.listeners;
        // The contains check keeps the shared listener list from growing when an equal notifier is
        // already in it.
        if (!list.contains(dailyNotifier)) {
            list.add(dailyNotifier);
        }

        // The boot listener is added only on Android 12 and later; older releases never add it to
        // BootReceiver's list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            BootAction bootAction = new BootAction();
            List list1 = BootReceiver.listeners;
            if (!list1.contains(bootAction)) {
                list1.add(bootAction);
            }
        }

        try {
            JobScheduler jobScheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
            boolean isRunning = false;
            // Job id 601 marks this job; scanning the pending jobs first stops each launch from
            // scheduling it again and restarting its period.
            List<JobInfo> allPendingJobs = ((JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE)).getAllPendingJobs();
            for (JobInfo jobInfo : allPendingJobs) {
                if (jobInfo != null && jobInfo.getId() == 601) {
                    isRunning = true;
                    break;
                }
            }

            if (!isRunning) {
                ComponentName serviceName = new ComponentName(this, WorkingService.class);

                // The period is 15 * 60 * 1000 = 900000 ms, which is 15 minutes, the shortest
                // period JobScheduler allows; setPersisted keeps the job across reboots.
                JobInfo myJobInfo =
                        new JobInfo.Builder(601, serviceName)
                                .setPeriodic(15 * 60 * 1000)
                                .setPersisted(true)
                                .build();

                jobScheduler.schedule(myJobInfo);
            }
        } catch (Exception e) {

        }

        ModelBible.init(this);

        ModelAudio.init(this);

        // load the plan config; a valid cached copy with the same vc and a newer configVersion replaces the default one
        PlanRepository.context = instance;
        // The same name getter picks the bundled file with true and the backup file with false;
        // each file's text is decoded by ConfigDecoder into bytes, read as UTF-8 JSON, then
        // validated.
        String configName = AdLoader2.getPlanConfigName(true);
        String cachedConfigName = AdLoader2.getPlanConfigName(false);
        String configText = FileUtils.readFile(instance, configName);
        ServicePlanEntity entity;
        // An empty file and a config that fails PlanRepository.isValid both leave entity null.
        if (!TextUtils.isEmpty(configText)) {
            byte[] bytes = ConfigDecoder.decode(configText);
            Charset charset = StandardCharsets.UTF_8;
            entity = JsonMapper.fromJson(new String(bytes, charset), ServicePlanEntity.class);
            if (!PlanRepository.isValid(entity)) {
                entity = null;
            }
        } else {
            entity = null;
        }
        // Without a valid bundled config startup cannot go on; the error code is turned into a
        // name, so code 4 gives "ModelPlan readLatestValidConfPlanData: TotalDaysIsWrong", and
        // codes outside 1 to 9 give "null".
        if (entity == null) {
            String errorName;
            switch (PlanRepository.errorCode) {
                case 1:
                    errorName = "InvalidFormat";
                    break;
                case 2:
                    errorName = "RepeatFormat";
                    break;
                case 3:
                    errorName = "DataZeroLength";
                    break;
                case 4:
                    errorName = "TotalDaysIsWrong";
                    break;
                case 5:
                    errorName = "ChapterCategoryIsWrong";
                    break;
                case 6:
                    errorName = "TitleIsNull";
                    break;
                case 7:
                    errorName = "BookOrChapterLessThanZero";
                    break;
                case 8:
                    errorName = "VerseLessThanZero";
                    break;
                case 9:
                    errorName = "VerseTextIsNull";
                    break;
                default:
                    errorName = "null";
                    break;
            }
            throw new RuntimeException("ModelPlan readLatestValidConfPlanData: ".concat(errorName));
        }
        String cachedText = FileUtils.readBackup(instance, cachedConfigName);
        ServicePlanEntity cachedEntity;
        // A backup that fails validation has its file deleted and is ignored from then on.
        if (!TextUtils.isEmpty(cachedText)) {
            byte[] bytes = ConfigDecoder.decode(cachedText);
            Charset charset = StandardCharsets.UTF_8;
            cachedEntity = JsonMapper.fromJson(new String(bytes, charset), ServicePlanEntity.class);
            if (!PlanRepository.isValid(cachedEntity)) {
                FileUtils.deleteFile(instance, cachedConfigName);
                cachedEntity = null;
            }
        } else {
            cachedEntity = null;
        }
        // With a bundled config of vc 5 and configVersion 10: a backup with vc 5 and configVersion
        // 12 replaces it, vc 5 with configVersion 10 is deleted, vc 6 is logged as impossible and
        // deleted, and vc 4 is deleted without a log.
        if (cachedEntity != null) {
            int cachedVc = cachedEntity.vc;
            int vc = entity.vc;
            if (cachedVc != vc) {
                if (cachedVc > vc) {
                    b_2.b(instance, "ModelPlan read impossible File Config vc = " + cachedEntity.vc);
                }
                FileUtils.deleteFile(instance, cachedConfigName);
            } else if (cachedEntity.configVersion > entity.configVersion) {
                entity = cachedEntity;
            } else {
                FileUtils.deleteFile(instance, cachedConfigName);
            }
        }
        // The chosen config is published, and its vc and configVersion are copied into PLAN_LANG
        // so the plan language state matches what was loaded.
        PlanRepository.current = entity;
        BibleConfigState planState = BibleConfigStore.PLAN_LANG;
        planState.localVc = entity.vc;
        planState.localConfigVersion = entity.configVersion;
        // Plans are indexed by id and themes by index, taken from the config just published.
        for (PlanEntry entry : entity.plansList) {
            PlanRepository.plans.put(entry.getId(), entry);
        }
        for (ThemeEntity theme : PlanRepository.current.category) {
            PlanRepository.themes.put(theme.getIndex(), theme);
        }

        // move the progress kept in the old plan.db into the new storage, then drop the database
        MainApplication planContext = (MainApplication) PlanRepository.context;
        // Migration only starts when the old database file exists, and the stored flag, read with
        // a default of false, skips it when an earlier launch already finished it.
        if (FileUtils.databaseExists(planContext, "plan.db")) {
            if (!(Boolean) PrefStore.get(planContext, "", "", Boolean.FALSE)) {
                if (PlanEntryDatabase.instance == null) {
                    // The database is opened on the main thread, and on a schema version mismatch
                    // Room drops and rebuilds it, so rows in a mismatched file are lost rather
                    // than migrated.
                    RoomDatabase.Builder<PlanEntryDatabase> dbBuilder = Room.databaseBuilder(planContext.getApplicationContext(),
                            PlanEntryDatabase.class, "plan.db");
                    dbBuilder.allowMainThreadQueries();
                    dbBuilder.fallbackToDestructiveMigration();
                    PlanEntryDatabase.instance = dbBuilder.build();
                }
                PlanDao planDao = PlanEntryDatabase.instance.getPlanDao();
                // Rows are read newest id first; getColumnIndexOrThrow throws when a column is
                // missing, and the finally block still closes the cursor and releases the query.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM t_plan ORDER BY id DESC", 0);
                RoomDatabase database = (PlanEntryDatabase_Impl) planDao.database;
                database.assertNotSuspendingTransaction();
                Cursor cursor = database.query(query, null);
                ArrayList<PlanEntry> oldPlans;
                try {
                    int keyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "");
                    int flagColumn = CursorUtil.getColumnIndexOrThrow(cursor, "");
                    int addTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "addToMyPlanTime");
                    int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int describeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "describe");
                    int totalDaysColumn = CursorUtil.getColumnIndexOrThrow(cursor, "totalDays");
                    int finishedDaysColumn = CursorUtil.getColumnIndexOrThrow(cursor, "finishedDays");
                    int pictureColumn = CursorUtil.getColumnIndexOrThrow(cursor, "picture");
                    int dailyPlanPictureColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dailyPlanPicture");
                    int planDataColumn = CursorUtil.getColumnIndexOrThrow(cursor, "planData");
                    int count = cursor.getCount();
                    oldPlans = new ArrayList<>(count);
                    while (cursor.moveToNext()) {
                        int key = cursor.getInt(keyColumn);
                        // Any non-zero stored value counts as true.
                        Boolean flag = cursor.getInt(flagColumn) != 0;
                        String title = cursor.getString(titleColumn);
                        String describe = cursor.getString(describeColumn);
                        int totalDays = cursor.getInt(totalDaysColumn);
                        int finishedDays = cursor.getInt(finishedDaysColumn);
                        String picture = cursor.getString(pictureColumn);
                        String dailyPlanPicture = cursor.getString(dailyPlanPictureColumn);
                        String planData = cursor.getString(planDataColumn);
                        // The stored plan text is turned back into its list of items by the DAO's
                        // converter before the entry is built.
                        List<PlanItem> items = planDao.converter.stringToObject(planData);
                        PlanEntry entry = new PlanEntry(key, flag, title, describe, totalDays, finishedDays, picture,
                                dailyPlanPicture, items);
                        entry.setAddToMyPlanTime(cursor.getLong(addTimeColumn));
                        oldPlans.add(entry);
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                // Each old plan's id, membership, real finished days and add time are written to
                // PlanProgress, which takes over from the database.
                for (PlanEntry entry : oldPlans) {
                    int id = entry.getId();
                    long addToMyPlanTime = entry.getAddToMyPlanTime();
                    PlanProgress.save(planContext, id, entry.getMyPlan(), entry.getRealFinishedDays(), addToMyPlanTime);
                }
                // The flag is set only after every plan is saved, so a crash part way leaves it
                // false and the database file in place, and the next launch repeats the migration.
                PrefStore.put(planContext, "", "", Boolean.TRUE, Boolean.FALSE);
            }
            // The file is deleted whether the migration ran now or on an earlier launch, so a
            // leftover database never survives past this point.
            planContext.deleteDatabase("plan.db");
        }

        ModelMorningPrayer.init(MainApplication.instance);
        ModelNightPrayer.init(MainApplication.instance);

        ModelDevotion.init(MainApplication.instance);

        // StartupTask 0 runs on the shared executor, off the main thread.
        ExecutorHolder.executor.execute(new StartupTask(0));

        long timeInstall = AdLoader2.getInstallTime(this);
        // A stored install time of 0 means none was ever saved, so the current time is written
        // only on the first such launch.
        if (timeInstall == 0) {
            PrefStore.put(this, "FILE_NAME_RATE", "KEY_NAME_INSTALL_TME", System.currentTimeMillis(),
                    System.currentTimeMillis());
        }

        // One pool for the whole app, shared through SoundPlayer, allows up to 20 sounds at once
        // on the music stream.
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(20);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        SoundPlayer.soundPool = builder.build();

        ExecutorHolder.executor.execute(new AppAction(13));

        // BillingManager.app must be set first, because Analytics is initialised with that
        // reference.
        BillingManager.app = MainApplication.instance;
        Analytics.getInstance().init(BillingManager.app);
        AppServices.init(MainApplication.instance);
        ModelGuideMsg.init(MainApplication.instance);
        ModelPsychologicalTest.init(MainApplication.this);

        // A sync failure is only reported through b_2.b and does not stop startup.
        try {
            b_2.h(MainApplication.this);
        } catch (Exception e) {
            b_2.b(MainApplication.this, "error in sync: " + e.getMessage());
        }
        ModelNotifyImage.init(MainApplication.this);

        // request the in-app review flow
        ReviewHelper reviewHelper = ReviewHelper.getInstance();
        Context appContext = instance;
        // The review manager is built once per ReviewHelper, using the application context when
        // there is one and the instance otherwise.
        if ((com.google.android.play.core.review.b_2) reviewHelper.reviewManager == null) {
            Context applicationContext = appContext.getApplicationContext();
            Context context = applicationContext != null ? applicationContext : appContext;
            ReviewManagerImpl reviewClient = new ReviewManagerImpl(context);
            reviewHelper.reviewManager = new com.google.android.play.core.review.b_2(reviewClient);
        }
        ReviewManagerImpl reviewService = ((com.google.android.play.core.review.b_2) reviewHelper.reviewManager).a;
        ReviewLogger logger = ReviewManagerImpl.logger;
        logger.log("requestInAppReview (%s)", reviewService.packageName);
        Task task;
        // With no service connection the task fails at once with status -1; the message adds the
        // code's name and a reference only when the name table has -1, so "Review Error(-1): " can
        // end with empty text.
        if (reviewService.connection == null) {
            Object[] args = new Object[0];
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore",
                        ReviewLogger.format(logger.tag, "Play Store app is either not installed or not the official version", args));
            }
            Locale locale = Locale.getDefault();
            Integer errorCode = -1;
            HashMap errorNames = ReviewErrorCodes.names;
            Integer errorKey = -1;
            String message = String.format(locale, "Review Error(%d): %s", errorCode,
                    !errorNames.containsKey(errorKey) ? ""
                    : StringFormatter.concat((String) errorNames.get(errorKey),
                    " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#",
                    ReviewErrorCodes.anchors.get(errorKey), ")"));
            Status status = new Status(-1, message);
            task = Tasks.forException(new ReviewRequestException(status));
        } else {
            // The completion source is added to the pending list and given its completion listener
            // under the connection lock, so the connection tracks it before any bind can finish.
            TaskCompletionSource source = new TaskCompletionSource<>();
            ReviewServiceConnection connection = reviewService.connection;
            ReviewTaskRunnable requestRunnable = new ReviewTaskRunnable(reviewService, source, source, 0);
            synchronized (connection.lock) {
                connection.pendingSources.add(source);
                source.getTask().addOnCompleteListener(new BackgroundExecutor(2, connection, source));
            }
            synchronized (connection.lock) {
                // bindCount counts requests; a value above zero before the increment means a bind
                // was already made, and only a debug log follows.
                if (connection.bindCount.getAndIncrement() > 0) {
                    ReviewLogger connectionLogger = connection.logger;
                    Object[] args = new Object[0];
                    if (Log.isLoggable("PlayCore", 3)) {
                        Log.d("PlayCore", ReviewLogger.format(connectionLogger.tag, "Already connected to the service.", args));
                    }
                }
            }
            // The request runnable is wrapped in the bind runnable and posted to the connection's
            // handler, so the request runs on that handler after binding.
            ReviewTaskRunnable bindRunnable = new ReviewTaskRunnable(connection, source, requestRunnable, 1);
            connection.getHandler().post(bindRunnable);
            task = source.getTask();
        }
        // Both paths end here: the callback gets either the failed task or the one from the
        // completion source.
        task.addOnCompleteListener(new SwitchCallback(reviewHelper, 24));

        ModelRecommendNAD.init(MainApplication.this);

        ModelRecommendGameNAD.init(MainApplication.this);

        ModelRecommendNADLogic.init(MainApplication.this);

        // The current time is stored in this preference only when ads are disabled, with 0 passed
        // as the default.
        if (!AdUtils.isAdEnabled(this)) {
            PrefStore.put(this, "", "", System.currentTimeMillis(), 0L);
        }

        // Reached only when no earlier step threw, so a true value means every part of startup
        // above has run.
        isInitialized = true;
    }
}
