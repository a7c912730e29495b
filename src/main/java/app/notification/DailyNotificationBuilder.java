/*
 * Builds and posts the app's daily reminder notifications, one kind per EntryPoint, each with a
 * custom RemoteViews layout. buildNotification gathers the content for the requested entry point
 * and inflates a layout: the emoji variant on API 31 and later, the image variant below that. It
 * wires tap and close actions through setClickIntents and fills the three text slots through
 * setTexts. It then either calls showNotification at once or starts a Glide bitmap load and hands
 * the same RemoteViews to a callback object. showNotification applies the shared channel, sound
 * and full-screen settings and posts under a fixed id, and cancelNotification maps each EntryPoint
 * back to that same id. The two static fields isSdk31OrLater and pendingIntentFlags are read by
 * every method.
 */
package app.notification;

import compat.NotificationBuilder;
import androidx.core.app.NotificationManagerCompat;

import androidx.core.content.ContextCompat;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.listeners.ItemArrayList;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RemoteViews;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.CancelNotifyActivity;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.bible.verse_share.ModelVerseShare;
import com.code.bibleproject.bible.verse_share.VerseRecommend;
import com.code.bibleproject.daily_img.basic.ImgInfo;
import com.code.bibleproject.dailydevotion.DevotionHelper;
import com.code.bibleproject.dailydevotion.bean.ConfDevotionItem;
import com.code.bibleproject.morning_night_prayer.MNPrayerHelper;
import com.code.bibleproject.morning_night_prayer.bean.ConfPrayerItem;
import com.code.bibleproject.notification.notify_image.ModelNotifyImage;
import com.code.bibleproject.notification.notify_image.NotifyImageItem;
import com.code.bibleproject.plan.entry.PlanEntry;
import com.code.bibleproject.psychologic.data.ModelPsychologicalTest;
import com.code.bibleproject.psychologic.data.PrefPsychologicalTest;
import com.code.bibleproject.psychologic.pojo.PsychoNotificationImgPojo;
import com.code.bibleproject.psychologic.pojo.PsychoTestNotificationPojo;
import com.code.bibleproject.psychologic.pojo.PsychologicalTestPojo;
import com.code.bibleproject.psychologic.psychological_const.PsychologicalConst;
import com.code.bibleproject.quiz.ConfQuizItem;
import com.code.bibleproject.quiz.ModelQuiz;
import com.code.bibleproject.quiz.TFQuiz.ModelTFQuiz;
import com.code.bibleproject.quiz.TFQuiz.TFQuiz;

import app.util.AppHelper;
import imagekeys.GlideSignatureKey;
import repository.PlanRepository;
import system.SystemServiceHelper;
import analytics.Analytics;
import greeting.GreetingHelper;
import entry.EntryPoint;
import prefs.PrefStore;
import calendar.CalendarDate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Every member is static, so the class is used only through its static methods and is never built
 * as an object.
 */
public abstract class DailyNotificationBuilder {

    /**
     * Computed once when the class loads. It decides the layout variant, whether an image is
     * loaded before posting, which view gets the third text in setTexts, and the PendingIntent
     * flags below.
     */
    public static final boolean isSdk31OrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    /**
     * From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added only
     * there. FLAG_UPDATE_CURRENT lets a later request with the same request code replace the
     * extras of the existing PendingIntent, so each day's date and index extras take effect.
     */
    public static final int pendingIntentFlags = isSdk31OrLater
            ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
            : PendingIntent.FLAG_UPDATE_CURRENT;

    /**
     * Posts a prepared RemoteViews under notifyId. The id also becomes the group key on API 24+
     * and picks the analytics entry point, so ids must come from the same 10002–10010 table that
     * cancelNotification uses.
     */
    public static void showNotification(
            int notifyId,
            Context context,
            RemoteViews remoteViews) {
        // This blank intent with request code 333 is used only as the full-screen intent; taps on
        // the notification body go through the PendingIntents that were already set on the views.
        Intent emptyIntent = new Intent();
        PendingIntent pendingIntent =
                PendingIntent.getActivity(context, 333, emptyIntent, pendingIntentFlags);

        // Every entry point posts to this one channel id, so the channel's user settings apply to
        // all of these reminders together.
        NotificationBuilder builder = new NotificationBuilder(context, "Daily_Prayer_Channel");
        Notification notification = builder.notification;
        notification.icon = R.drawable.warlord_jacobs_sword;

        // On devices that go by per-notification priority rather than channel importance, maximum
        // priority together with the call category asks for the most prominent display.
        builder.priority = Notification.PRIORITY_MAX;
        builder.category = Notification.CATEGORY_CALL;

        // The defaults request the system sound, vibration and lights; the flags field is OR-ed
        // rather than assigned so that bits already set on it are kept.
        notification.defaults = Notification.DEFAULT_ALL;
        notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        // An android.resource URI has the form package name, then a slash, then a resource id. The
        // numeric part must name a raw resource packaged in this app.
        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/2131820559");
        notification.sound = uri;
        notification.audioStreamType = Notification.STREAM_DEFAULT;
        // These audio attributes describe the sound as a notification sonification for devices
        // that read audioAttributes rather than audioStreamType.
        notification.audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();

        // Auto-cancel is passed as false here; the close button wired in setClickIntents targets
        // CancelNotifyActivity, and cancelNotification removes the notification by id.
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, false);
        builder.visibility = Notification.VISIBILITY_PUBLIC;
        // only set fullscreen intent if >= android 34, but the app does not have permission, then it will
        // show notification as usual
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // The check runs only on API 34+, where the full-screen permission can be missing.
            // When it returns false, neither the full-screen intent nor the high-priority flag is
            // set; below API 34 both are set with no check.
            if (((NotificationManager) SystemServiceHelper.getNotificationService(context)).canUseFullScreenIntent()) {
                builder.fullScreenIntent = pendingIntent;
                builder.setFlag(Notification.FLAG_HIGH_PRIORITY, true);
            }
        } else {
            builder.fullScreenIntent = pendingIntent;
            builder.setFlag(Notification.FLAG_HIGH_PRIORITY, true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Each entry point has its own id, so each forms its own group. For example, the quiz
            // id 10004 becomes the group key "10004".
            builder.groupKey =  String.valueOf(notifyId);
        }

        // 12
        if (isSdk31OrLater) {
            // The same RemoteViews object is used for both the collapsed and the expanded view.
            // The builder-level contentView is assigned only below API 31.
            builder.notification.contentView = remoteViews;
            builder.bigContentView = remoteViews;
        } else {
            builder.contentView = remoteViews;
            builder.notification.contentView = remoteViews;
            builder.bigContentView = remoteViews;
        }

        // Shown events are logged only while notifications are enabled for the app. An id outside
        // 10002–10010 logs nothing but is still posted; a new entry point needs a case here and in
        // cancelNotification.
        if (AppHelper.areNotificationsEnabled(context)) {
            switch (notifyId) {
                case 10002:
                    AppHelper.logNotifyShown(context, EntryPoint.MORNING_NIGHT_PRAYER, 1);
                    break;
                case 10003:
                    AppHelper.logNotifyShown(context, EntryPoint.DAILY_DEVOTION, 1);
                    break;
                case 10004:
                    AppHelper.logNotifyShown(context, EntryPoint.QUIZ, 1);
                    break;
                case 10005:
                    AppHelper.logNotifyShown(context, EntryPoint.PLAN, 1);
                    break;
                case 10006:
                    AppHelper.logNotifyShown(context, EntryPoint.FREE_PRAYER, 1);
                    break;
                case 10007:
                    AppHelper.logNotifyShown(context, EntryPoint.MOOD_RECORD, 1);
                    break;
                case 10008:
                    AppHelper.logNotifyShown(context, EntryPoint.RECOMMEND_BIBLE_VERSE, 1);
                    break;
                case 10009:
                    AppHelper.logNotifyShown(context, EntryPoint.CHAT, 1);
                    break;
                case 10010:
                    AppHelper.logNotifyShown(context, EntryPoint.PSYCHOLOGICAL_TEST, 1);
                    break;
            }
        }

        // Built only after every field above is set. The result goes to a_2.u with the same
        // notifyId that cancelNotification later cancels.
        Notification notify = builder.build();

        android.support.v4.media.session.a_2.u(context, notifyId, notify);
    }

    /**
     * Maps an entry point to its posting id and removes that notification. An entry point with no
     * case leaves the id at 0, which cancels id 0. A null entryPoint throws NullPointerException
     * at the enum switch.
     */
    public static void cancelNotification(Context context, EntryPoint entryPoint) {
        int notifyId = 0;
        switch (entryPoint) {
            case MORNING_NIGHT_PRAYER:
                notifyId = 10002;
                break;
            case DAILY_DEVOTION:
                notifyId = 10003;
                break;
            case QUIZ:
                notifyId = 10004;
                break;
            case PLAN:
                notifyId = 10005;
                break;
            case FREE_PRAYER:
                notifyId = 10006;
                break;
            case MOOD_RECORD:
                notifyId = 10007;
                break;
            case RECOMMEND_BIBLE_VERSE:
                notifyId = 10008;
                break;
            case CHAT:
                notifyId = 10009;
                break;
            case PSYCHOLOGICAL_TEST:
                notifyId = 10010;
                break;
        }
        NotificationManagerCompat notificationHelper = NotificationManagerCompat.from(context);
        // A null tag matches notifications posted with no tag under this id.
        notificationHelper.cancel(null, notifyId);
    }

    /**
     * Dispatches on entryPoint; an entry point that matches no branch returns without building
     * anything. Each branch builds a target Intent, a layout, texts and click actions, then posts
     * directly or through an image-load callback. Any branch that returns early or hands off to a
     * callback whose code does not post leaves nothing shown.
     */
    public static void buildNotification(Context context, EntryPoint entryPoint) {
        if (entryPoint == EntryPoint.MORNING_NIGHT_PRAYER) {
            // The date and the morning flag are read once, so the prayer content, the image and
            // the intent extras all refer to the same day and half of the day.
            CalendarDate curDate = AppHelper.today();
            boolean isMorning = AppHelper.isMorningNow();

            String imgPath = "";
            String contentText = "";
            String bookChapterVerse = "";
            int imgConfVersion = 0;

            // On API 31+ one fixed description resource is used. Below that, the description
            // depends on isMorning.
            String notificationDes =
                    context.getResources().getString(
                            isSdk31OrLater
                                    ? R.string.free_prayer_anonymous_count_emoji
                                    : isMorning
                                        ? R.string.morning_prayer
                                        : R.string.night_prayer);

            // When no config item exists for today, the image path, verse text and reference all
            // stay as the empty strings set above, and the image version stays 0.
            ConfPrayerItem confPrayerItem = MNPrayerHelper.getConfPrayerItem(curDate, isMorning);
            if (confPrayerItem != null) {
                ImgInfo imgInfo = MNPrayerHelper.getConfPrayerItem_ImgInfo(confPrayerItem, isMorning);
                if (imgInfo != null) {
                    imgPath = imgInfo.getImgUrl();
                    imgConfVersion = imgInfo.getImgConfVersion();
                }
                contentText = MNPrayerHelper.getConfPrayerItem_VerseText(confPrayerItem);
                bookChapterVerse = MNPrayerHelper.getConfPrayerItem_BookChapterVerse(confPrayerItem);
            }

            // Picks a random prompt or keeps the verse. Morning uses nextInt(7), giving 0..6,
            // where 6 is turned into -1 (keep the verse), so promptResIds needs indices 0..5.
            // Night uses nextInt(6), giving 0..5, where 5 becomes -1, so promptFallbackResIds
            // needs indices 0..4. For example, a morning draw of 3 shows promptResIds[3].
            if (isSdk31OrLater) {
                // the last random value keeps the verse text
                int index = -1;
                if (isMorning) {
                    index = (new Random()).nextInt(7);
                    if (index == 6) index = -1;
                } else {
                    index = (new Random()).nextInt(6);
                    if (index == 5) index = -1;
                }

                // On API 31+ the title slot shows the morning or night label instead of the verse
                // reference.
                bookChapterVerse = context.getResources().getString(isMorning ? R.string.morning_prayer : R.string.night_prayer);
                if (index != -1) {
                    contentText = context.getResources().getString(isMorning ? AppHelper.promptResIds[index] : AppHelper.promptFallbackResIds[index]);
                }
            }

            // Year, month, day and the morning flag are fixed when the notification is built, so
            // the target gets that day's values whenever the notification is tapped.
            Intent intent = new Intent(context, AppHelper.getNotifyTargetClass(context, EntryPoint.MORNING_NIGHT_PRAYER));
            intent.putExtra("Key_Target_Activity", "MorningAndNightPrayerActivity");
            intent.putExtra("DATE_YEAR", curDate.year);
            intent.putExtra("DATE_MONTH", curDate.month);
            intent.putExtra("DATE_DAY", curDate.day);
            intent.putExtra("Morning_And_Night_Prayer_IS_MORNING", isMorning);
            intent.putExtra("Key_Enter_From", "Value_Enter_From_Notification");

            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), isSdk31OrLater ? R.layout.layout_daily_notifiction_emoji : R.layout.layout_daily_notifiction);
            // Uses 10002 as the tap request code and 11002 as the close request code, which keeps
            // them apart from other entry points' PendingIntents.
            setClickIntents(context, remoteViews, intent, 10002);
            // The verse or prompt goes to the content view, the reference or label to the title,
            // and the description to the third slot.
            setTexts(remoteViews, contentText, bookChapterVerse, notificationDes);

            // The placeholder image is set before any load, so the views carry an image even if
            // the bitmap never arrives.
            int imgResId = AppHelper.placeholderResId[0];
            remoteViews.setImageViewResource(R.id.notificationBigImg, imgResId);
            if (isSdk31OrLater) {
                // 12 devices use Emoji, no need to show image
                showNotification(10002, context, remoteViews);
            } else {
                // The load model is the path behind a fixed prefix. Giving GlideSignatureKey the
                // config version makes cached bitmaps version-specific, so a new image version
                // loads again instead of reusing the old bitmap. showNotification is not called
                // here, so posting on older devices depends on ImageLoadCallback, which receives
                // the same RemoteViews.
                RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap().load("decode:" + imgPath).signature(new GlideSignatureKey(imgConfVersion));
                requestBuilder.into(
                        new ImageLoadCallback(
                                3,
                                context,
                                remoteViews));
            }
        } else if (entryPoint == EntryPoint.DAILY_DEVOTION) {
            CalendarDate curDate = AppHelper.today();
            // The devotion text fills the content slot, a fixed title string fills the title, and
            // the third slot gets a resource chosen by API level.
            ConfDevotionItem confDevotionItem = DevotionHelper.getConfDevotionItem(curDate);
            String notificationTitle = context.getResources().getString(R.string.daliy_devotion);
            String notificationDes = DevotionHelper.getDailyDevotionItem_Devotion(confDevotionItem);
            String notificationContent = context.getResources().getString(isSdk31OrLater ? R.string.daliy_devotion_notification_des : R.string.daliy_devotion_notification_content);
            ImgInfo imgInfo = DevotionHelper.getDailyDevotionItem_ImgInfo(confDevotionItem);
            // Below API 31 the image URL and its version feed the Glide load and cache signature
            // further down.
            String imgUrl = imgInfo.getImgUrl();
            int confVersion = imgInfo.getImgConfVersion();

            Intent intent = new Intent(context, AppHelper.getNotifyTargetClass(context, EntryPoint.DAILY_DEVOTION));
            intent.putExtra("Key_Target_Activity", "DailyDevotionActivity");
            intent.putExtra("DATE_YEAR", curDate.year);
            intent.putExtra("DATE_MONTH", curDate.month);
            intent.putExtra("DATE_DAY", curDate.day);
            intent.putExtra("Key_Enter_From", "Value_Enter_From_Notification");

            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), isSdk31OrLater ? R.layout.layout_daily_notifiction_emoji : R.layout.layout_daily_notifiction);
            setClickIntents(context, remoteViews, intent, 10003);
            setTexts(remoteViews, notificationDes, notificationTitle, notificationContent);

            int imgResId = AppHelper.placeholderResId[0];
            remoteViews.setImageViewResource(R.id.notificationBigImg, imgResId);
            // On API 31+ the notification is posted at once with the placeholder; below that,
            // ImageLoadCallback with argument 0 gets the views.
            if (isSdk31OrLater) {
                // 12 devices use Emoji, no need to show image
                showNotification(10003, context, remoteViews);
            } else {
                RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap().load("decode:" + imgUrl).signature(new GlideSignatureKey(confVersion));
                requestBuilder.into(
                        new ImageLoadCallback(
                                0,
                                context,
                                remoteViews));
            }
        } else if (entryPoint == EntryPoint.QUIZ) {
            // The three intents share a target class and the same base extras. PendingIntent
            // matching ignores extras, so the distinct request codes 111 (body), 112 (false), 113
            // (true) and 114 (close) are what keep them as separate PendingIntents. With equal
            // codes, FLAG_UPDATE_CURRENT would make them overwrite each other's answer extras.
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), isSdk31OrLater ? R.layout.layout_quiz_notification_emoji : R.layout.layout_quiz_notification);

            Intent intent = new Intent(context, AppHelper.getNotifyTargetClass(context, EntryPoint.QUIZ));
            Intent emptyIntent = new Intent(context, AppHelper.getNotifyTargetClass(context, EntryPoint.QUIZ));
            Intent emptyIntent2 = new Intent(context, AppHelper.getNotifyTargetClass(context, EntryPoint.QUIZ));

            intent.putExtra("nt_t", 1);
            emptyIntent.putExtra("nt_t", 1);
            emptyIntent2.putExtra("nt_t", 1);

            intent.putExtra("Key_Enter_From", "Value_Enter_From_Notification");
            emptyIntent.putExtra("Key_Enter_From", "Value_Enter_From_Notification");
            emptyIntent2.putExtra("Key_Enter_From", "Value_Enter_From_Notification");

            intent.putExtra("Key_Target_Activity", "QuizActivity");
            emptyIntent.putExtra("Key_Target_Activity", "QuizActivity");
            emptyIntent2.putExtra("Key_Target_Activity", "QuizActivity");

            if (isSdk31OrLater) {
                // Turns the value from a_2.l into a 1-based quiz index in the range 1..count. With
                // 50 quizzes, 0 becomes 1 and 49 becomes 50. A quiz count of 0 throws
                // ArithmeticException from the modulo.
                int tfQuizIndex = android.support.v4.media.session.a_2.l(context);
                int tfQuizCount = ModelTFQuiz.getTFQuizCount();
                // true/false quiz indices start at 1
                int tfQuizIndexTmp = tfQuizIndex % tfQuizCount + 1;
                TFQuiz tfQuiz = ModelTFQuiz.getPopTFQuiz(tfQuizIndexTmp);

                intent.putExtra("Key_TFQuiz_Index", tfQuizIndexTmp);
                emptyIntent.putExtra("Key_TFQuiz_Index", tfQuizIndexTmp);
                emptyIntent2.putExtra("Key_TFQuiz_Index", tfQuizIndexTmp);

                // Each intent calls getCurQuizLevel separately; all three get the level id current
                // at build time.
                intent.putExtra("Key_Quiz_Level_ID", ModelQuiz.getCurQuizLevel().level_id);
                emptyIntent.putExtra("Key_Quiz_Level_ID", ModelQuiz.getCurQuizLevel().level_id);
                emptyIntent2.putExtra("Key_Quiz_Level_ID", ModelQuiz.getCurQuizLevel().level_id);

                // The false button carries answer 0 and the true button answer 1. The body intent
                // has no answer extra, which lets the target tell a plain tap apart from an answer
                // tap.
                emptyIntent.putExtra("Key_TFQuiz_Index_ANSWER", 0);
                emptyIntent2.putExtra("Key_TFQuiz_Index_ANSWER", 1);

                // The emoji layout has its own button ids and no close button here, unlike the
                // pre-31 branch.
                remoteViews.setOnClickPendingIntent(R.id.quizFalseBtnEmoji, PendingIntent.getActivity(context, 112, emptyIntent, pendingIntentFlags));
                remoteViews.setOnClickPendingIntent(R.id.quizTrueBtnEmoji, PendingIntent.getActivity(context, 113, emptyIntent2, pendingIntentFlags));
                remoteViews.setOnClickPendingIntent(R.id.mainContent, PendingIntent.getActivity(context, 111, intent, pendingIntentFlags));
                remoteViews.setTextViewText(R.id.notificationTitle, tfQuiz.title);
            } else {
                // When no random quiz item can be built, the method returns before posting, and
                // the a_2.v call at the end of this branch is skipped as well.
                ConfQuizItem quizItem = AppHelper.buildRandomQuizItem();
                if (quizItem == null) return;

                Intent cancelActivity = new Intent(context, CancelNotifyActivity.class);
                cancelActivity.putExtra("Key_Cancel_Src", 10004);

                intent.putExtra("Key_Quiz_Level_ID", ModelQuiz.getCurQuizLevel().level_id);
                emptyIntent.putExtra("Key_Quiz_Level_ID", ModelQuiz.getCurQuizLevel().level_id);
                emptyIntent2.putExtra("Key_Quiz_Level_ID", ModelQuiz.getCurQuizLevel().level_id);

                // The first two entries of quizAnswer feed the false and true buttons and their
                // labels, so the list must hold at least two answers.
                emptyIntent.putExtra("Key_Quiz_Level_ANSWER", quizItem.quizAnswer.get(0));
                emptyIntent2.putExtra("Key_Quiz_Level_ANSWER", quizItem.quizAnswer.get(1));

                PendingIntent pendingIntent = PendingIntent.getActivity(context, 111, intent, pendingIntentFlags);
                PendingIntent pendingIntentFalse = PendingIntent.getActivity(context, 112, emptyIntent, pendingIntentFlags);
                PendingIntent pendingIntentTrue = PendingIntent.getActivity(context, 113, emptyIntent2, pendingIntentFlags);
                PendingIntent pendingIntentClose = PendingIntent.getActivity(context, 114, cancelActivity, pendingIntentFlags);

                remoteViews.setOnClickPendingIntent(R.id.quizFalseBtn, pendingIntentFalse);
                remoteViews.setOnClickPendingIntent(R.id.quizTrueBtn, pendingIntentTrue);
                remoteViews.setOnClickPendingIntent(R.id.mainContent, pendingIntent);
                remoteViews.setOnClickPendingIntent(R.id.notificationCloseBtn, pendingIntentClose);

                remoteViews.setTextViewText(R.id.notificationContentText, quizItem.quizTitle);
                // The two answer labels are set through numeric view ids; these ids must match the
                // inflated quiz layout.
                remoteViews.setTextViewText(2131362198, quizItem.quizAnswer.get(0));
                remoteViews.setTextViewText(2131362201, quizItem.quizAnswer.get(1));
            }

            // The quiz layout loads no image, so it is posted directly on every API level.
            showNotification(10004, context, remoteViews);
            // Runs on both API paths after posting. The value given to a_2.v is one more than
            // a_2.l returns, wrapped by the quiz count; with 50 quizzes, 49 becomes 0. A count of
            // 0 throws ArithmeticException here.
            android.support.v4.media.session.a_2.v((android.support.v4.media.session.a_2.l(context) + 1) % ModelTFQuiz.getTFQuizCount(), context);
        } else if (entryPoint == EntryPoint.PLAN) {
            String   notificationContent    = context.getResources().getString(isSdk31OrLater ? R.string.plan_out_of_streaks_notification_content : R.string.plan_out_of_streaks_notification_content2);
            String   notificationDes        = "";
            String   notificationTitle2     = "";
            String   imgPath                = "";
            PlanEntry planEntry;

            // Prefers the current plan and otherwise picks a random plan from the full list. An
            // empty list returns with nothing posted.
            planEntry = PlanRepository.getCurrentPlan(context);
            if (planEntry == null) {
                ArrayList<PlanEntry> planEntryList = PlanRepository.getAllPlans();
                if (planEntryList.size() == 0) return;
                int index = (new Random()).nextInt(planEntryList.size());
                planEntry = planEntryList.get(index);
            }

            if (planEntry != null) {
                // Formats with the default locale, so the digits follow the device language. With
                // 30 total days the text is the total-day label, then ": 30".
                notificationDes = String.format(Locale.getDefault(), "%s: %d",
                        context.getResources().getString(R.string.total_day),
                        planEntry.getTotalDays());
                notificationTitle2 = planEntry.getTitle();
                imgPath = planEntry.getPicture();
            }

            // On API 31+ the day-count description is replaced by a fixed emoji title.
            notificationDes = isSdk31OrLater ? context.getResources().getString(R.string.plan_notification_title_emoji) : notificationDes;

            Intent intent = new Intent(context, AppHelper.getNotifyTargetClass(context, EntryPoint.PLAN));
            intent.putExtra("Key_Target_Activity", "StartPlanActivity");
            // The plan id travels under this key, so the target activity opens the same plan shown
            // in the text.
            intent.putExtra("e_s_p_a_i_k", planEntry.getId());
            intent.putExtra("Key_Enter_From", "Value_Enter_From_Notification");

            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), isSdk31OrLater ? R.layout.layout_daily_notifiction_emoji : R.layout.layout_daily_notifiction);
            setClickIntents(context, remoteViews, intent, 10005);
            setTexts(remoteViews, notificationTitle2, notificationDes, notificationContent);

            int imgResId = AppHelper.placeholderResId[0];
            remoteViews.setImageViewResource(R.id.notificationBigImg, imgResId);
            if (isSdk31OrLater) {
                // 12 devices use Emoji, no need to show image
                showNotification(10005, context, remoteViews);
            } else {
                // Unlike the other image loads, this one passes no version signature, so cached
                // bitmaps are keyed by the model string alone.
                RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap().load("decode:" + imgPath);
                requestBuilder.into(
                        new ImageLoadCallback(
                                2,
                                context,
                                remoteViews));
            }
        } else if (entryPoint == EntryPoint.FREE_PRAYER) {
            // The same index selects both the description and the quote, keeping them paired.
            // nextInt(12) gives 0..11, so descResIds and quoteResIds each need at least 12
            // entries.
            int index = (new Random()).nextInt(12);
            String des = context.getResources().getString(AppHelper.descResIds[index]);
            String quote = context.getResources().getString(AppHelper.quoteResIds[index]);
            String prayerCount = context.getResources().getString(isSdk31OrLater ? R.string.free_prayer_anonymous_count_emoji : R.string.free_prayer_anonymous_count);
            Intent intent = new Intent(context, AppHelper.getNotifyTargetClass(context, EntryPoint.FREE_PRAYER));
            intent.putExtra("Key_Target_Activity", "FreePrayerActivity");
            intent.putExtra("Key_Enter_From", "Value_Enter_From_Notification");

            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), isSdk31OrLater ? R.layout.layout_daily_notifiction_emoji : R.layout.layout_daily_notifiction);
            setClickIntents(context, remoteViews, intent, 10006);
            setTexts(remoteViews, quote, des, prayerCount);

            // This drawable id is the image loadNotifyImage shows when no remote image replaces
            // it.
            int imgResId = 2131231634;
            loadNotifyImage(context, remoteViews, EntryPoint.FREE_PRAYER, imgResId, 10006);
        } else if (entryPoint == EntryPoint.MOOD_RECORD) {
            String notificationTitle = context.getResources().getString(R.string.privacy_dialog_title);
            // Reads the device's local hour from 0 to 23. Hours 6 through 12 inclusive pick the
            // morning text, so 12:59 is morning, while 13:00 and 5:30 get the evening text.
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            String notificationContent = context.getResources().getString((hour >= 6 && hour <= 12) ? R.string.well_good_morning : R.string.well_good_evening);
            String des = context.getResources().getString(isSdk31OrLater ? R.string.Mood_start_record_emoji : R.string.Mood_start_record);

            Intent intent = new Intent(context, AppHelper.getNotifyTargetClass(context, EntryPoint.MOOD_RECORD));
            intent.putExtra("Key_Target_Activity", "MyPrayersActivity");
            intent.putExtra("Key_Enter_From", "Value_Enter_From_Notification");

            RemoteViews remoteViews = new RemoteViews(context.getPackageName(),isSdk31OrLater ? R.layout.layout_daily_notifiction_emoji : R.layout.layout_daily_notifiction);
            setClickIntents(context, remoteViews, intent, 10007);
            setTexts(remoteViews, notificationContent, notificationTitle, des);

            int imgResId = R.drawable.scene_2;
            loadNotifyImage(context, remoteViews, EntryPoint.MOOD_RECORD, imgResId, 10007);
        } else if (entryPoint == EntryPoint.RECOMMEND_BIBLE_VERSE) {
            String notificationContent = context.getResources().getString(R.string.red_packet_notif_title);
            String notificationTitle = context.getResources().getString(isSdk31OrLater ? R.string.inspiring_bible_browse_how_emoji : R.string.inspiring_bible_browse_how);

            // A stored index outside the verse list, or a null list, falls back to 0, so the get
            // below stays in range.
            int index = Analytics.getLastShareVerseIndex(context.getApplicationContext());
            if (ModelVerseShare.verseShareData.verse_list == null || index < 0 || index >= ModelVerseShare.verseShareData.verse_list.size()) {
                index = 0;
            }

            int book = 1;
            int chapter = 1;
            int verse = 1;
            if (ModelVerseShare.verseShareData.verse_list != null) {
                VerseRecommend item = ModelVerseShare.verseShareData.verse_list.get(index);
                book = item.getBook();
                chapter = item.getChapter();
                verse = item.getVerse();

                // Writes the next index with wraparound: with 10 verses, index 9 is followed by 0,
                // so the verses rotate one per notification.
                PrefStore.putInt(context.getApplicationContext(), "FILE_NAME_VERSE_SHARE",
                        "KEY_VERSE_SHARE_LAST_SHARE_VERSE",
                        (index+1) % ModelVerseShare.verseShareData.verse_list.size(),
                        0);
            }

            String verseValue;
            // A reference with no verse data is replaced by book 1, chapter 1, verse 1 before the
            // lookup.
            if (!ModelBible.checkVerseDataExists(book, chapter, verse)) {
                book = 1;
                chapter = 1;
                verse = 1;
            }
            verseValue = ModelBible.getVerseValue(book, chapter, verse);

            CalendarDate curDate = AppHelper.today();
            String imgPath = "";
            int imgConfVersion = 0;
            boolean isMorning = AppHelper.isMorningNow();
            // The image for this notification comes from the morning or night prayer config for
            // today, not from the verse list.
            ConfPrayerItem confPrayerItem = MNPrayerHelper.getConfPrayerItem(curDate, isMorning);
            if (confPrayerItem != null) {
                ImgInfo imgInfo = MNPrayerHelper.getConfPrayerItem_ImgInfo(confPrayerItem, isMorning);
                if (imgInfo != null) {
                    imgPath = imgInfo.getImgUrl();
                    imgConfVersion = imgInfo.getImgConfVersion();
                }
            }

            Intent intent = new Intent(context, AppHelper.getNotifyTargetClass(context, EntryPoint.RECOMMEND_BIBLE_VERSE));
            intent.putExtra("Key_Target_Activity", "VerseShareActivity");
            intent.putExtra("Key_Enter_From", "Value_Enter_From_Notification");
            // The book, chapter and verse numbers go along so the target can open the exact verse
            // shown in the text.
            intent.putExtra("RECOMMEND_BOOK",book);
            intent.putExtra("RECOMMEND_CHAPTER",chapter);
            intent.putExtra("RECOMMEND_VERSE",verse);

            RemoteViews remoteViews = new RemoteViews(
                    context.getPackageName(),
                    isSdk31OrLater
                            ? R.layout.layout_daily_notifiction_emoji
                            : R.layout.layout_daily_notifiction);
            setClickIntents(context, remoteViews, intent, 10008);
            // The verse text takes the content slot, the fixed title string the title, and the
            // API-dependent prompt the third slot.
            setTexts(remoteViews, verseValue, notificationContent, notificationTitle);

            int imgResId = AppHelper.placeholderResId[0];
            remoteViews.setImageViewResource(R.id.notificationBigImg, imgResId);
            if (isSdk31OrLater) {
                // 12 devices use Emoji, no need to show image
                showNotification(10008, context, remoteViews);
            } else {
                RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap().load("decode:" + imgPath).signature(new GlideSignatureKey(imgConfVersion));
                requestBuilder.into(
                        new ImageLoadCallback(
                                1,
                                context,
                                remoteViews));
            }
        } else if (entryPoint == EntryPoint.CHAT) {
            // This resource is the third text; the random greeting fills the content slot.
            String            contentText  = isSdk31OrLater ? context.getResources().getString(R.string.chat_notification_title_emoji) : context.getResources().getString(R.string.chat_notification_title);
            ItemArrayList     greetings    = GreetingHelper.greetings;
            // Drawing the index assigns it to the static GreetingHelper.greetingIndex before the
            // greeting is looked up. The same index goes into the intent, so the target can show
            // the greeting the user saw. An empty greeting list makes nextInt(0) throw
            // IllegalArgumentException.
            String            randomGreety = GreetingHelper.getGreeting(GreetingHelper.greetingIndex = new Random().nextInt(GreetingHelper.greetings.size()));
            String            moreGreety   = context.getResources().getString(R.string.more_greeting);
            Intent            intent       = new Intent(context, AppHelper.getNotifyTargetClass(context, EntryPoint.CHAT));
            intent.putExtra("Key_Target_Activity", "ChatActivity");
            intent.putExtra("Key_Enter_From", "Value_Enter_From_Notification");
            intent.putExtra("Key_Greeting_String_Index", GreetingHelper.greetingIndex);
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), isSdk31OrLater ? R.layout.layout_daily_notifiction_emoji : R.layout.layout_daily_notifiction);
            setClickIntents(context, remoteViews, intent, 10009);
            setTexts(remoteViews, randomGreety, moreGreety, contentText);

            int imgResId = R.drawable.moses_splitting_the_red_sea;
            loadNotifyImage(context, remoteViews, EntryPoint.CHAT, imgResId, 10009);
        } else if (entryPoint == EntryPoint.PSYCHOLOGICAL_TEST) {

            // 心理测试通知
            boolean test = AdStats.isEmojiLayout;
            // Advances to the test after the last recorded one, wrapping with the list size: with
            // 4 tests, last type 3 leads to index 0. The chosen index is saved before anything is
            // shown, and an empty list throws ArithmeticException.
            int index = PrefPsychologicalTest.getLastRecordPsychoTestType(context) + 1;
            index = index % ModelPsychologicalTest.confPsychologicalData.data.size();
            PsychologicalTestPojo item = ModelPsychologicalTest.confPsychologicalData.data.get(index);

            PrefPsychologicalTest.saveCurUsedPsychoTestType(context, index);

            String testType = item.type;
            String mainContentStr = context.getResources().getString(R.string.psychological_title_notification);

            Intent intent = new Intent(context, AppHelper.getNotifyTargetClass(context, EntryPoint.PSYCHOLOGICAL_TEST));
            intent.putExtra("Key_Target_Activity", "PsychologicalQuestionActivity");
            intent.putExtra(PsychologicalConst.KEY_NOTIFICATION_TYPE, index);
            intent.putExtra("Key_Enter_From", "Value_Enter_From_PSYCHO_NOTIFICATION_COMMON");
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), !test ? R.layout.notify_layout_psychological_test_common : R.layout.layout_daily_notifiction_emoji);
            intent.putExtra("nt_t", 1);
            Intent cancelActivity       = new Intent(context, CancelNotifyActivity.class);
            cancelActivity.putExtra("Key_Cancel_Src", 10010);
            // Request codes 10010 and 11010 follow the same notifyId and notifyId + 1000 pattern
            // that setClickIntents uses, written inline here.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 10010, intent, pendingIntentFlags);
            PendingIntent pendingIntentClose = PendingIntent.getActivity(context, 11010, cancelActivity, pendingIntentFlags);

            remoteViews.setOnClickPendingIntent(R.id.mainContent, pendingIntent);
            // The same tap intent is set on both body views, so a tap opens the test with either
            // layout.
            remoteViews.setOnClickPendingIntent(R.id.EmojiNotificationContent, pendingIntent);
            remoteViews.setOnClickPendingIntent(R.id.notificationCloseBtn, pendingIntentClose);

            PsychoTestNotificationPojo notificationPojo = item.notificationPojo;

            // All four variant containers are hidden first. The type checks below then show the
            // one that matches; a type that matches none of the four constants leaves them all
            // hidden.
            remoteViews.setViewVisibility(R.id.layoutCommonOne, View.GONE);
            remoteViews.setViewVisibility(R.id.layoutCommonTwo, View.GONE);
            remoteViews.setViewVisibility(R.id.layoutCommonThree, View.GONE);
            remoteViews.setViewVisibility(R.id.layoutLessVerseNotification, View.GONE);

            if (notificationPojo.getType() == PsychologicalConst.NOTIFICATION_TYPE_1) {
                remoteViews.setViewVisibility(R.id.layoutCommonOne, View.VISIBLE); // ONE
                remoteViews.setTextViewText(R.id.PsychoTestNotificationTitle, testType);
                // Types 1, 2 and 4 read two content lines and type 3 reads one, so the content
                // list must hold that many entries.
                String content1 = notificationPojo.getContent().get(0);
                String content2 = notificationPojo.getContent().get(1);

                remoteViews.setTextViewText(R.id.content1TextView, content1);
                remoteViews.setTextViewText(R.id.content2TextView, content2);
                // Each match builds a fresh SpannableString from the plain text with a single red
                // span at the first occurrence. When several highlight strings match the same
                // text, the view ends with only the last match's span. For example, with
                // highlights "calm" then "joy" both found, only "joy" is red.
                for (String temp : notificationPojo.getHighlightStr()) {
                    if (content1.contains(temp)) {
                        SpannableString spannableString = new SpannableString(content1);
                        ForegroundColorSpan foregroundColorSpan =
                                new ForegroundColorSpan(ContextCompat.getColor(context, R.color.red_700));
                        int startIndex = content1.indexOf(temp);
                        int endIndex = startIndex + temp.length();
                        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
                        // setCharSequence calls setText on the view with the styled text.
                        spannableString.setSpan(foregroundColorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        remoteViews.setCharSequence(R.id.content1TextView, "setText", spannableString);
                    }
                    if (content2.contains(temp)) {
                        SpannableString spannableString = new SpannableString(content2);
                        ForegroundColorSpan foregroundColorSpan =
                                new ForegroundColorSpan(ContextCompat.getColor(context, R.color.red_700));
                        int startIndex = content2.indexOf(temp);
                        int endIndex = startIndex + temp.length();
                        spannableString.setSpan(foregroundColorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        remoteViews.setCharSequence(R.id.content2TextView, "setText", spannableString);
                    }
                }
            }

            // Type 2 fills the same two lines into a second set of views, with the same
            // highlighting rule.
            if (notificationPojo.getType() == PsychologicalConst.NOTIFICATION_TYPE_2) {
                remoteViews.setViewVisibility(R.id.layoutCommonTwo, View.VISIBLE);      // TWO
                remoteViews.setTextViewText(R.id.PsychoTestNotificationTitle, testType);
                String content1 = notificationPojo.getContent().get(0);
                String content2 = notificationPojo.getContent().get(1);
                remoteViews.setTextViewText(R.id.content1TextViewH, content1);
                remoteViews.setTextViewText(R.id.content2TextViewH, content2);

                for (String temp : notificationPojo.getHighlightStr()) {
                    if (content1.contains(temp)) {
                        SpannableString spannableString = new SpannableString(content1);
                        ForegroundColorSpan foregroundColorSpan =
                                new ForegroundColorSpan(ContextCompat.getColor(context, R.color.red_700));
                        int startIndex = content1.indexOf(temp);
                        int endIndex = startIndex + temp.length();
                        spannableString.setSpan(foregroundColorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        remoteViews.setCharSequence(R.id.content1TextViewH, "setText", spannableString);
                    }
                    if (content2.contains(temp)) {
                        SpannableString spannableString = new SpannableString(content2);
                        ForegroundColorSpan foregroundColorSpan =
                                new ForegroundColorSpan(ContextCompat.getColor(context, R.color.red_700));
                        int startIndex = content2.indexOf(temp);
                        int endIndex = startIndex + temp.length();
                        spannableString.setSpan(foregroundColorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        remoteViews.setCharSequence(R.id.content2TextViewH, "setText", spannableString);
                    }
                }
            }
            // Type 3 has one content line, so only one view is filled and highlighted.
            if (notificationPojo.getType() == PsychologicalConst.NOTIFICATION_TYPE_3) {
                remoteViews.setViewVisibility(R.id.layoutCommonThree, View.VISIBLE);    // THREE
                remoteViews.setTextViewText(R.id.PsychoTestNotificationTitle, testType);
                String content1 = notificationPojo.getContent().get(0);
                remoteViews.setTextViewText(R.id.contentTextViewOnly, content1);

                for (String temp : notificationPojo.getHighlightStr()) {
                    if (content1.contains(temp)) {
                        SpannableString spannableString = new SpannableString(content1);
                        ForegroundColorSpan foregroundColorSpan =
                                new ForegroundColorSpan(ContextCompat.getColor(context, R.color.red_700));
                        int startIndex = content1.indexOf(temp);
                        int endIndex = startIndex + temp.length();
                        spannableString.setSpan(foregroundColorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        remoteViews.setCharSequence(R.id.contentTextViewOnly, "setText", spannableString);
                    }
                }
            }

            // Type 4 shows its top background image first, then writes both lines into views
            // addressed by numeric ids, which must match the layout.
            if (notificationPojo.getType() == PsychologicalConst.NOTIFICATION_TYPE_4) {
                remoteViews.setViewVisibility(R.id.layoutLessVerseNotification, View.VISIBLE);     // DOUBLE LESS
                remoteViews.setTextViewText(R.id.PsychoTestNotificationTitle, testType);
                remoteViews.setImageViewResource(R.id.notification_big_img, R.drawable.psycho_test_type4_top_bg);
                String content1 = notificationPojo.getContent().get(0);
                String content2 = notificationPojo.getContent().get(1);
                remoteViews.setTextViewText(2131363832, content1);
                remoteViews.setTextViewText(2131363833, content2);

                for (String temp : notificationPojo.getHighlightStr()) {
                    if (content1.contains(temp)) {
                        SpannableString spannableString = new SpannableString(content1);
                        ForegroundColorSpan foregroundColorSpan =
                                new ForegroundColorSpan(ContextCompat.getColor(context, R.color.red_700));
                        int startIndex = content1.indexOf(temp);
                        int endIndex = startIndex + temp.length();
                        spannableString.setSpan(foregroundColorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        remoteViews.setCharSequence(2131363832, "setText", spannableString);
                    }
                    if (content2.contains(temp)) {
                        SpannableString spannableString = new SpannableString(content2);
                        ForegroundColorSpan foregroundColorSpan =
                                new ForegroundColorSpan(ContextCompat.getColor(context, R.color.red_700));
                        int startIndex = content2.indexOf(temp);
                        int endIndex = startIndex + temp.length();
                        spannableString.setSpan(foregroundColorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        remoteViews.setCharSequence(2131363833, "setText", spannableString);
                    }
                }
            }

            // The emoji layout gets the fixed heading, the test type and the first content line,
            // with no highlighting.
            if (test) {
                remoteViews.setTextViewText(R.id.EmojiNotificationContent, mainContentStr);   // TXT 1
                remoteViews.setTextViewText(R.id.notificationTitle, item.type);                 // TXT 2
                remoteViews.setTextViewText(R.id.notificationContentText, item.notificationPojo.getContent().get(0) );     // TXT 3
            }

            if (!test) {
                // Types 1 to 3 load the first image; type 2 falls back to one default background
                // and types 1 and 3 to another.
                if (notificationPojo.getType() == PsychologicalConst.NOTIFICATION_TYPE_1
                        || notificationPojo.getType() == PsychologicalConst.NOTIFICATION_TYPE_2
                        || notificationPojo.getType() == PsychologicalConst.NOTIFICATION_TYPE_3) {
                    PsychoNotificationImgPojo imgPojo = notificationPojo.getImgList().get(0);
                    int defaultImgResId = notificationPojo.getType() == PsychologicalConst.NOTIFICATION_TYPE_2 ? R.drawable.psycho_test_type3_bg : R.drawable.psycho_test_type1_bg;
                    AdStats.loadPsychoImage(context, imgPojo, false, remoteViews, R.id.notification_big_img, defaultImgResId, new PsychoImageCallback(0, context, remoteViews));
                }

                // Type 4 loads the top image here and gives the left and right image entries to
                // the callback, so the list needs at least three images.
                if (notificationPojo.getType() == PsychologicalConst.NOTIFICATION_TYPE_4) {
                    List<PsychoNotificationImgPojo> imgLists = notificationPojo.getImgList();
                    PsychoNotificationImgPojo topImgPojo = imgLists.get(0);
                    PsychoNotificationImgPojo leftImgPojo = imgLists.get(1);
                    PsychoNotificationImgPojo rightImgPojo = imgLists.get(2);
                    AdStats.loadPsychoImage(context, topImgPojo, false, remoteViews,
                            R.id.notification_big_img, R.drawable.psycho_test_type4_top_bg,
                            new PsychoNotificationImageCallback(context, leftImgPojo, remoteViews, rightImgPojo)
                    );
                }
            }
            // Posting happens right after the loads are started, without waiting for them; the
            // load callbacks hold the same RemoteViews.
            remoteViews.setImageViewResource(R.id.notificationBigImg, R.drawable.moses_splitting_the_red_sea);
            showNotification(10010, context, remoteViews);
        }
    }

    /**
     * Sets the fallback image, then posts at once on API 31+. Below that it looks up the
     * configured image for the entry point: a null item returns with nothing posted, id 1 posts
     * with the fallback, and any other id starts a versioned Glide load and passes notifyId to
     * NotifyImageCallback along with the views.
     */
    public static void loadNotifyImage(
            Context context,
            RemoteViews remoteViews,
            EntryPoint entryPoint,
            int resId,
            int notifyId) {
        remoteViews.setImageViewResource(R.id.notificationBigImg, resId);
        if (isSdk31OrLater) {
            showNotification(notifyId,context,remoteViews);
        } else {
            NotifyImageItem notifyImageItem = ModelNotifyImage.getNotifyImage(entryPoint);
            if (notifyImageItem == null) return;
            if (notifyImageItem.id != 1) {
                RequestBuilder<Bitmap> bitmap = Glide.with(context).asBitmap().load("decode:" + notifyImageItem.url).signature(new GlideSignatureKey(notifyImageItem.confVersion));
                bitmap.into(
                        new NotifyImageCallback(
                                notifyId,
                                context,
                                remoteViews));
            } else {
                showNotification(notifyId, context, remoteViews);
            }
        }
    }

    /**
     * Wires the body tap to intent and the close button to CancelNotifyActivity. The request codes
     * are notifyId and notifyId + 1000 (10006 gives 10006 and 11006), so each entry point only
     * updates its own PendingIntents. The caller's intent is changed in place by the added extra.
     */
    public static void setClickIntents(Context context, RemoteViews remoteViews, Intent intent, int notifyId) {
        PendingIntent pendingIntent;
        PendingIntent pendingIntentClose;
        Intent cancelActivity       = new Intent(context, CancelNotifyActivity.class);
        cancelActivity.putExtra("Key_Cancel_Src", notifyId);
        intent.putExtra("nt_t", 1);
        pendingIntent = PendingIntent.getActivity(context, notifyId, intent, pendingIntentFlags);
        pendingIntentClose = PendingIntent.getActivity(context, notifyId + 1000, cancelActivity, pendingIntentFlags);

        remoteViews.setOnClickPendingIntent(R.id.EmojiNotificationContent,pendingIntent);
        remoteViews.setOnClickPendingIntent(R.id.mainContent, pendingIntent);
        remoteViews.setOnClickPendingIntent(R.id.notificationCloseBtn, pendingIntentClose);
    }

    /**
     * Fills the shared layout slots in a fixed order: str1 goes to the content text and str2 to
     * the title. Callers pass content, title, then the third text in that order.
     */
    public static void setTexts(RemoteViews remoteViews, String str1, String str2, String str3) {
        remoteViews.setTextViewText(R.id.notificationContentText, str1);
        remoteViews.setTextViewText(R.id.notificationTitle, str2);

        // 12 devices use the Emoji layout, which shows the third text in another view
        if (isSdk31OrLater) {
            remoteViews.setTextViewText(R.id.EmojiNotificationContent, str3);
        } else {
            remoteViews.setTextViewText(R.id.notificationCloseText, str3);
        }
    }
}
