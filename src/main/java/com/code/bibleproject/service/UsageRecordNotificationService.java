/*
 * Foreground service that keeps an ongoing notification with three cards: Bible reading, quiz and
 * prayer. Each card opens an activity through a PendingIntent. The static buildNotification
 * chooses the prayer card's target and picture from two inputs: the time of day, and today's
 * DailyProgress, read through the B_2 held in usageRecordHelper.target. It can also fill in
 * reading, quiz and prayer totals. onCreate must run first, because it creates usageRecordHelper,
 * which buildNotification dereferences. Each onStartCommand replaces a Timer that runs AdStats
 * every 15 seconds, and onDestroy cancels both that timer and the notification.
 */
package com.code.bibleproject.service;

import app.ads.util.CallbackDispatcher;

import compat.NotificationBuilder;
import androidx.core.app.NotificationManagerCompat;

import stats.AdStats;

import app.util.AppHelper;

import app.util2.AppUtils;

import json.JsonMapper;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.work.B_2;

import com.code.bibleproject.R;
import com.code.bibleproject.quiz.ModelQuiz;

import entry.EntryPoint;

import progress.DailyProgress;

import java.util.Calendar;
import java.util.Locale;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

import prefs.PrefStore;

public class UsageRecordNotificationService extends Service {

    /**
     * This is computed once, at class load, and picks the v31 or v0 layout.
     */
    public static final boolean isAndroid12OrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    /**
     * This is static and assigned only in onCreate. A buildNotification call before any onCreate
     * throws NullPointerException here.
     */
    public static CallbackDispatcher usageRecordHelper;
    /**
     * This is static and overwritten on every build, so it holds the picture chosen by the most
     * recent call.
     */
    public static int thumbRes = R.drawable.free_prayer_card_bg;
    /**
     * This becomes true at the end of onCreate and false at the start of onDestroy, so other code
     * can test whether the service is alive.
     */
    public static final AtomicBoolean isRunning = new AtomicBoolean(false);
    public Timer timer;


    /**
     * When showCachedStats is false, no stats text is set, and the layout's own text stays in
     * place.
     */
    public static Notification buildNotification(Context context, boolean showCachedStats) {
        RemoteViews views = new RemoteViews(context.getPackageName(),
                isAndroid12OrLater ? R.layout.foreground_notification_layout_v31 : R.layout.foreground_notification_layout_v0);

        // Which class opens is decided by AppHelper for the FIXED_READ entry point. The extras ask
        // for pager page 1 and a refresh.
        Intent bibleIntent = new Intent(context, AppHelper.getNotifyTargetClass(context, EntryPoint.FIXED_READ));
        bibleIntent.putExtra("Key_Target_Activity", "MainActivity");
        bibleIntent.putExtra("MAIN_ACTIVITY_VIEWPAGER_POSITION", 1);
        bibleIntent.putExtra("BIBLE_FROM", "Value_Enter_From_Toggle");
        bibleIntent.putExtra("Bible_Refresh", true);

        Intent quizIntent = new Intent(context, AppHelper.getNotifyTargetClass(context, EntryPoint.FIXED_QUIZ));
        quizIntent.putExtra("Key_Target_Activity", "MainActivity");
        quizIntent.putExtra("MAIN_ACTIVITY_VIEWPAGER_POSITION", 2);
        quizIntent.putExtra("Key_Enter_From", "Value_Enter_From_Toggle");

        // Calendar.MONTH counts from zero, so 1 is added. For example, March gives 2, which
        // becomes 3, matching the one-based day values passed on.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

        boolean isMorning = AppHelper.isMorningNow();
        DailyProgress dailyProgress;

        Intent prayerIntent;
        if (isMorning) {
            // The lookup may return null, which means no record exists for today. The null check
            // below treats that like an unfinished prayer.
            dailyProgress = ((B_2) usageRecordHelper.target).t(year, month, day);
            // If the morning prayer state is 1, the card opens free prayer. Any other state, or a
            // missing record, opens the morning prayer for today's date with IS_MORNING set to
            // true.
            if (dailyProgress != null && dailyProgress.morningPrayerState == 1) {
                prayerIntent = new Intent(context, AppHelper.getNotifyTargetClass(context, EntryPoint.FIXED_FREE_PRAYER));
                prayerIntent.putExtra("Key_Target_Activity", "FreePrayerActivity");
                prayerIntent.putExtra("Key_Enter_From", "Value_Enter_From_Toggle");
                thumbRes = R.drawable.free_prayer_card_bg;
            } else {
                prayerIntent = new Intent(context, AppHelper.getNotifyTargetClass(context, EntryPoint.FIXED_MN));
                prayerIntent.putExtra("Key_Target_Activity", "MorningAndNightPrayerActivity");
                prayerIntent.putExtra("DATE_YEAR", year);
                prayerIntent.putExtra("DATE_MONTH", month);
                prayerIntent.putExtra("DATE_DAY", day);
                prayerIntent.putExtra("Morning_And_Night_Prayer_IS_MORNING", true);
                prayerIntent.putExtra("Key_Enter_From", "Value_Enter_From_Toggle");
                thumbRes = R.drawable.morning_prayer_card_bg;
            }
        } else {
            dailyProgress = ((B_2) usageRecordHelper.target).t(year, month, day);
            // The night path checks nightPrayerState instead. A value of 1 leads to free prayer;
            // otherwise the night prayer opens for today with IS_MORNING set to false.
            if (dailyProgress != null && dailyProgress.nightPrayerState == 1) {
                prayerIntent = new Intent(context, AppHelper.getNotifyTargetClass(context, EntryPoint.FIXED_FREE_PRAYER));
                prayerIntent.putExtra("Key_Target_Activity", "FreePrayerActivity");
                prayerIntent.putExtra("Key_Enter_From", "Value_Enter_From_Toggle");
                thumbRes = R.drawable.free_prayer_card_bg;
            } else {
                prayerIntent = new Intent(context, AppHelper.getNotifyTargetClass(context, EntryPoint.FIXED_MN));
                prayerIntent.putExtra("Key_Target_Activity", "MorningAndNightPrayerActivity");
                prayerIntent.putExtra("DATE_YEAR", year);
                prayerIntent.putExtra("DATE_MONTH", month);
                prayerIntent.putExtra("DATE_DAY", day);
                prayerIntent.putExtra("Morning_And_Night_Prayer_IS_MORNING", false);
                prayerIntent.putExtra("Key_Enter_From", "Value_Enter_From_Toggle");
                thumbRes = R.drawable.morning_prayer_card_bg;
            }
        }

        // Each card gets its own request code, 11, 22 or 33. Intent matching ignores extras, so if
        // the target classes were identical, one shared code would make FLAG_UPDATE_CURRENT
        // overwrite the extras of a single PendingIntent.
        PendingIntent resumeBible = PendingIntent.getActivity(context, 11,
                bibleIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);

        PendingIntent resumeQuiz = PendingIntent.getActivity(context, 22,
                quizIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);

        PendingIntent resumePrayer = PendingIntent.getActivity(context, 33,
                prayerIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);

        views.setOnClickPendingIntent(R.id.bible_card, resumeBible);
        views.setOnClickPendingIntent(R.id.quiz_card, resumeQuiz);
        views.setOnClickPendingIntent(R.id.morning_night_prayer_card, resumePrayer);

        views.setImageViewResource(R.id.morning_night_prayer_card_bg, thumbRes);

        if (showCachedStats) {
            // Total minutes are shown with the localized unit. For example, 42 produces "42"
            // followed by the R.string.min text.
            views.setTextViewText(R.id.bible_stats, String.format(Locale.getDefault(), "%d%s", AppUtils.getTotalMinutes(context), context.getString(R.string.min)));
            views.setTextViewText(R.id.quiz_stats, context.getString(R.string.up_to_level, ModelQuiz.getCurQuizLevel().level_id));

            // This sums the morning, night, free and other prayer counts. The free count comes
            // from PrefStore with a default of 0 and is cast to Integer.
            int allPrayerCount = JsonMapper.getMorningPrayerCount(context) + JsonMapper.getNightPrayerCount(context) +
                    (Integer) PrefStore.get(context, "FILE_NAME_PRAYER_COUNT",
                            "KEY_NAME_FREE_PRAYER_COUNT", 0) + JsonMapper.getOtherPrayerCount(context);
            // A count above 1 uses the plural string. Counts of 0 or 1 use the singular.
            views.setTextViewText(R.id.prayer_stats, String.format(Locale.getDefault(), "%d%s", allPrayerCount,
                    allPrayerCount > 1 ? context.getString(R.string.times) : context.getString(R.string.time)));
        }

        NotificationBuilder mBuilder = new NotificationBuilder(context, "Usage_Record_Channel");
        mBuilder.notification.icon = R.drawable.spinnerline_triangle_shape;
        mBuilder.notification.iconLevel = 0;
        mBuilder.setFlag(2, true);
        mBuilder.notification.contentView = views;
        mBuilder.contentView = views;
        // Priority matters only before Android 8. After that, the "Usage_Record_Channel"
        // importance applies.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) mBuilder.priority = Notification.PRIORITY_MAX;
        try {
            // A failed build returns null, which makes startForeground throw inside onCreate's try
            // blocks.
            return mBuilder.build();
        } catch (Exception ignore) {
            return null;
        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        // A null binder means clients cannot bind. The service is started, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Context context = getApplicationContext();
        // The dispatcher must exist before the first buildNotification call, which reads its
        // target.
        usageRecordHelper = new CallbackDispatcher(context);
        // Retry once if entering the foreground fails
        try {
            // Passing false skips the stats lookups at creation.
            startForeground(10000, buildNotification(this, false));
        } catch (Exception e) {
            try {
                startForeground(10000, buildNotification(this, false));
            } catch (Exception ignore) {
            }
        }
        // This flag is set even when both foreground attempts failed.
        isRunning.set(true);
    }

    @Override
    public void onDestroy() {
        // The flag is cleared first, so a check made during teardown already sees the service as
        // stopped.
        isRunning.set(false);
        super.onDestroy();

        stopForeground(true);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        NotificationManagerCompat notificationHelper = NotificationManagerCompat.from(this);
        // The null tag and id 10000 match the notification posted by startForeground, so it
        // disappears even if it is still shown.
        notificationHelper.cancel(null, 10000);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A repeated start command cancels the previous timer, so only one schedule ever runs.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        // AdStats runs on the Timer's own background thread. The first run comes after 1000 ms,
        // then every 15000 ms until cancel.
        timer.schedule(new AdStats(this, 1), 1000, 15000);
        // Service's default result is START_STICKY for modern targets, so the system recreates the
        // service after killing it.
        return super.onStartCommand(intent, flags, startId);
    }
}
