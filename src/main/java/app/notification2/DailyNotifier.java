/*
 * Builds and shows one daily notification for a chosen app feature, picking one of three
 * presentations by platform level, overlay permission and a remote flag. On Android 10 and later,
 * with overlay permission and the remote flag both on, it inflates a feature-specific layout and
 * fills its texts, images and click targets. It then attaches the view to the WindowManager as a
 * floating window and loads a bell sound. On Android 9 and below it starts NotificationActivity
 * with the daily position instead. On newer devices that cannot use the overlay it hands off to
 * DailyNotificationBuilder. Every route then stores the next daily position and the current time
 * in the daily-notify preferences, and static state in helper classes carries the chosen greeting,
 * verse and test positions into the screens that open later.
 */
package app.notification2;

import app.ads.util.CallbackDispatcher;

import androidx.core.content.ContextCompat;

import notice.NotificationContent;

import app.util.AppHelper;
import app.util.OverlayPermission;

import json.JsonMapper;

import app.notification.ActionClickListener;
import app.notification.ButtonClickListener;
import app.notification.DailyNotificationBuilder;
import app.notification.IntentClickListener;
import app.notification.SoundLoadListener;

import repository.PlanRepository;

import analytics.Analytics;

import greeting.GreetingHelper;

import entry.EntryPoint;

import prefs.PrefStore;

import calendar.CalendarDate;

import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.NotificationActivity;
import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.bible.verse_share.ModelVerseShare;
import com.code.bibleproject.bible.verse_share.VerseRecommend;
import com.code.bibleproject.customView.RadiusImageView;
import com.code.bibleproject.daily_img.basic.ImgInfo;
import com.code.bibleproject.dailydevotion.DevotionHelper;
import com.code.bibleproject.dailydevotion.bean.ConfDevotionItem;
import com.code.bibleproject.morning_night_prayer.MNPrayerHelper;
import com.code.bibleproject.morning_night_prayer.bean.ConfPrayerItem;
import com.code.bibleproject.plan.entry.PlanEntry;
import com.code.bibleproject.psychologic.data.ModelPsychologicalTest;
import com.code.bibleproject.psychologic.data.PrefPsychologicalTest;
import com.code.bibleproject.psychologic.pojo.PsychoNotificationImgPojo;
import com.code.bibleproject.psychologic.pojo.PsychoTestNotificationPojo;
import com.code.bibleproject.psychologic.pojo.PsychologicalTestPojo;
import com.code.bibleproject.psychologic.psychological_const.PsychologicalConst;
import com.code.bibleproject.quiz.ConfQuizItem;
import com.code.bibleproject.quiz.ModelQuiz;
import com.code.bibleproject.remote.PrefRemoteConfig;

import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Has only static members and no instance state, so each call to showNotification works from the
 * static fields here and in the helpers it reads. dailyIndex must already hold the intended
 * position before a call, because both the Android 9 activity route and the trailing preference
 * write read it.
 */
public final class DailyNotifier {

    /**
     * Static, so a single dispatcher is shared process-wide by whatever code assigns it.
     */
    public static CallbackDispatcher sharedState;
    /**
     * Daily position counter. showNotification sends it as FUNC_POSITION on Android 9 and below
     * and stores it plus one under KEY_NAME_DAILY_NOTIFY_INDEX after every call. The method does
     * not change this field itself, so its in-memory value only changes when other code assigns
     * it.
     */
    public static int dailyIndex;

    /**
     * Nine entry points in a fixed order, and each one has a case in the floating-window switch of
     * showNotification. An entry point added here also needs a case there. Otherwise its floating
     * view stays null and nothing appears on that route. Because this is a public static array,
     * any caller can reassign its elements.
     */
    public static final EntryPoint[] functionTypes = {
            EntryPoint.MORNING_NIGHT_PRAYER,
            EntryPoint.QUIZ,
            EntryPoint.PLAN,
            EntryPoint.FREE_PRAYER,
            EntryPoint.RECOMMEND_BIBLE_VERSE,
            EntryPoint.MOOD_RECORD,
            EntryPoint.DAILY_DEVOTION,
            EntryPoint.CHAT,
            EntryPoint.PSYCHOLOGICAL_TEST
    };

    /**
     * Shows the notification for entryPoint by one of three routes, then records state. The route
     * tests run in order: floating overlay first, then the activity for API 28 or lower, then the
     * system notification builder. For example, an Android 11 device without overlay permission
     * falls through to the builder, while an Android 9 device always gets the activity because the
     * first test needs Q. The two preference writes at the end run on every route, including
     * floating cases that end with a null view.
     */
    public static void showNotification(Context context, EntryPoint entryPoint) {
        // Declared once at method scope so every psychological-test highlight block can reuse the
        // variable; each highlight match assigns a new span object to it, so no span is shared
        // between two texts.
        ForegroundColorSpan colorSpan;
        // Shared by two cases: the recommended-verse rotation position and the psychological-test
        // position. Only one case runs per call and each assigns the variable before reading it.
        int index;

        // A floating window is used on Android 10+ when overlays are allowed and enabled remotely
        boolean canUseFloatNotification =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                        OverlayPermission.canDrawOverlays(context) &&
                        PrefRemoteConfig.getUseFloatWindowNotification(context);

        // Each case below must either leave notificationView holding a populated layout or reset
        // it to null, because the add step after the switch decides on that value alone.
        if (canUseFloatNotification) {
            // Obtained before the switch even for cases that end with nothing to show; it is only
            // used by addView after the switch.
            WindowManager windowManager =
                    (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

            WindowManager.LayoutParams params = JsonMapper.createLayoutParams();

            // Stays null if entryPoint matches no case. The PLAN and QUIZ cases set it back to
            // null when they lack data, which skips the window add, the sound and the shown log.
            View notificationView = null;

            // In Java all case bodies share one switch scope. So content and confPrayerItem,
            // declared in the MORNING_NIGHT_PRAYER case, are only assigned, not redeclared, by
            // later cases. Six later cases assign content and RECOMMEND_BIBLE_VERSE assigns
            // confPrayerItem. Deleting that first case, or moving it below the others, would
            // therefore break declarations they depend on.
            switch (entryPoint) {

                case MORNING_NIGHT_PRAYER:

                    notificationView =
                            LayoutInflater.from(context)
                                    .inflate(R.layout.notification_layout_pic, null);

                    // Read once, so the subtitle, the prayer-item lookup and the
                    // Morning_And_Night_Prayer_IS_MORNING extra all agree, even if the clock
                    // crosses the morning boundary during this call.
                    boolean isMorning = AppHelper.isMorningNow();

                    // This declaration is the one every later content-based case assigns a fresh
                    // NotificationContent to.
                    NotificationContent content = new NotificationContent();

                    ImageView prayerImg = notificationView.findViewById(R.id.notification_image);

                    // Keeping the ImageView inside content lets the bind and image-loading calls
                    // below reach the target view through the content object.
                    content.imageView = prayerImg;
                    content.subtitle =
                            context.getString(
                                    isMorning
                                            ? R.string.title_morning_prayer
                                            : R.string.title_night_prayer);

                    // The lookup date is read from the new content object, and the DATE_YEAR,
                    // DATE_MONTH and DATE_DAY extras read the same field, so the prayer screen
                    // opened from the card uses the date that was shown. The cast requires
                    // content.date to hold a CalendarDate.
                    ConfPrayerItem confPrayerItem =
                            MNPrayerHelper.getConfPrayerItem((CalendarDate) content.date, isMorning);

                    // If no item is configured for that date and time of day, title, body and
                    // image fields keep whatever NotificationContent starts with. The intent is
                    // still built and the window is still added.
                    if (confPrayerItem != null) {

                        ImgInfo confPrayerImgInfo =
                                MNPrayerHelper.getConfPrayerItem_ImgInfo(confPrayerItem, isMorning);

                        // If the image info is missing, imageUrl and imageVersion stay at their
                        // initial values, and loadImageWithSize below receives those along with
                        // the placeholder.
                        if (confPrayerImgInfo != null) {
                            content.imageUrl = confPrayerImgInfo.getImgUrl();
                            content.imageVersion = confPrayerImgInfo.getImgConfVersion();
                        }

                        content.content =
                                MNPrayerHelper.getConfPrayerItem_VerseText(confPrayerItem);

                        content.title =
                                MNPrayerHelper.getConfPrayerItem_BookChapterVerse(confPrayerItem);
                    }

                    // The target class comes from AppHelper.getNotifyTargetClass. The screen name
                    // travels separately as the Key_Target_Activity string extra, together with
                    // the date, the morning flag and the entry-source marker.
                    content.intent =
                            new Intent(
                                    context,
                                    AppHelper.getNotifyTargetClass(
                                            context,
                                            EntryPoint.MORNING_NIGHT_PRAYER));

                    ((Intent) content.intent).putExtra(
                            "Key_Target_Activity",
                            "MorningAndNightPrayerActivity");

                    ((Intent) content.intent).putExtra("DATE_YEAR", ((CalendarDate) content.date).year);
                    ((Intent) content.intent).putExtra("DATE_MONTH", ((CalendarDate) content.date).month);
                    ((Intent) content.intent).putExtra("DATE_DAY", ((CalendarDate) content.date).day);

                    ((Intent) content.intent).putExtra(
                            "Morning_And_Night_Prayer_IS_MORNING",
                            isMorning);

                    ((Intent) content.intent).putExtra(
                            "Key_Enter_From",
                            "Value_Enter_From_Notification");

                    // Binding runs only after every content field and intent extra has been set,
                    // so whatever the binders read from content is final.
                    JsonMapper.bindTexts(notificationView, content);
                    JsonMapper.bindActions(context, notificationView, content);

                    // Uses slot 0 of AppHelper.placeholderResId as the placeholder, the same slot
                    // the devotion, verse and plan cases pass, and hands over the image version
                    // with the URL.
                    AppHelper.loadImageWithSize(
                            context,
                            content.imageUrl,
                            (ImageView) content.imageView,
                            AppHelper.placeholderResId[0],
                            content.imageVersion);

                    // The animation targets the notification_layout child rather than the inflated
                    // root, and starts before the root is attached to the window near the end of
                    // the method.
                    AppHelper.startPresetAnimation(
                            context,
                            notificationView.findViewById(R.id.notification_layout));
                    break;

                case DAILY_DEVOTION:

                    notificationView =
                            LayoutInflater.from(context)
                                    .inflate(R.layout.notification_layout_pic, null);

                    content = new NotificationContent();

                    // Same picture layout as the prayer case. The devotion item is looked up by
                    // the date held in the new content object, and that same date fills the DATE_*
                    // extras below.
                    ConfDevotionItem confDevotionItem =
                            DevotionHelper.getConfDevotionItem((CalendarDate) content.date);

                    ImageView dailyDevotionImgView =
                            notificationView.findViewById(R.id.notification_image);

                    content.imageView = dailyDevotionImgView;

                    content.title = context.getString(R.string.text_daily_devotion);

                    content.content =
                            DevotionHelper.getDailyDevotionItem_Devotion(confDevotionItem);

                    content.subtitle =
                            context.getString(R.string.title_prayer_for_today);

                    ImgInfo devotionImgInfo =
                            DevotionHelper.getDailyDevotionItem_ImgInfo(confDevotionItem);

                    content.imageUrl = devotionImgInfo.getImgUrl();
                    content.imageVersion = devotionImgInfo.getImgConfVersion();

                    content.intent =
                            new Intent(
                                    context,
                                    AppHelper.getNotifyTargetClass(
                                            context,
                                            EntryPoint.DAILY_DEVOTION));

                    ((Intent) content.intent).putExtra(
                            "Key_Target_Activity",
                            "DailyDevotionActivity");

                    ((Intent) content.intent).putExtra(
                            "DATE_YEAR",
                            ((CalendarDate) content.date).year);

                    ((Intent) content.intent).putExtra(
                            "DATE_MONTH",
                            ((CalendarDate) content.date).month);

                    ((Intent) content.intent).putExtra(
                            "DATE_DAY",
                            ((CalendarDate) content.date).day);

                    ((Intent) content.intent).putExtra(
                            "Key_Enter_From",
                            "Value_Enter_From_Notification");

                    // Here the image load starts before the texts are bound, the reverse of the
                    // prayer case; both orders give the loader the ImageView stored in content.
                    AppHelper.loadImageWithSize(
                            context,
                            content.imageUrl,
                            (ImageView) content.imageView,
                            AppHelper.placeholderResId[0],
                            content.imageVersion);

                    JsonMapper.bindTexts(notificationView, content);
                    JsonMapper.bindActions(context, notificationView, content);

                    AppHelper.startPresetAnimation(
                            context,
                            notificationView.findViewById(R.id.notification_layout));
                    break;

                case CHAT:

                    notificationView =
                            LayoutInflater.from(context)
                                    .inflate(R.layout.notification_layout_pic, null);

                    content = new NotificationContent();
                    content.imageView = notificationView.findViewById(R.id.notification_image);
                    content.title = context.getString(R.string.chat_card_title);

                    // The random pick is written to the static GreetingHelper.greetingIndex and
                    // then sent as Key_Greeting_String_Index, so the chat screen can look up the
                    // greeting that was displayed. nextInt(size) gives 0 to size-1, for example 0
                    // to 4 for five greetings, and throws IllegalArgumentException when the list
                    // is empty.
                    GreetingHelper.greetingIndex =
                            new Random()
                                    .nextInt(
                                            GreetingHelper.greetings.size());

                    content.content =
                            GreetingHelper.getGreeting(
                                    GreetingHelper.greetingIndex);

                    content.subtitle =
                            context.getString(R.string.suggested_question);

                    content.intent =
                            new Intent(
                                    context,
                                    AppHelper.getNotifyTargetClass(
                                            context,
                                            EntryPoint.CHAT));

                    ((Intent) content.intent).putExtra(
                            "Key_Target_Activity",
                            "ChatActivity");

                    ((Intent) content.intent).putExtra(
                            "Key_Enter_From",
                            "Value_Enter_From_Notification");

                    ((Intent) content.intent).putExtra(
                            "Key_Greeting_String_Index",
                            GreetingHelper.greetingIndex);

                    // loadNotifyImage takes the entry point and a bundled drawable,
                    // icon_notify_chat here. The MOOD_RECORD, FREE_PRAYER and QUIZ cases pass
                    // their own drawables the same way.
                    AppHelper.loadNotifyImage(
                            context,
                            EntryPoint.CHAT,
                            R.drawable.icon_notify_chat,
                            (ImageView) content.imageView);

                    JsonMapper.bindTexts(notificationView, content);
                    JsonMapper.bindActions(context, notificationView, content);

                    AppHelper.startPresetAnimation(
                            context,
                            notificationView.findViewById(R.id.notification_layout));
                    break;

                case MOOD_RECORD:

                    // This case uses the text-with-action layout and wires its own listeners
                    // instead of calling the JsonMapper binders, so only the notification_content
                    // text is filled from content.
                    notificationView =
                            LayoutInflater.from(context)
                                    .inflate(R.layout.notification_layout_txt_action, null);

                    content = new NotificationContent();
                    content.imageView = notificationView.findViewById(R.id.notification_image);
                    content.content = context.getString(R.string.my_prayers);

                    content.intent =
                            new Intent(
                                    context,
                                    AppHelper.getNotifyTargetClass(
                                            context,
                                            EntryPoint.MOOD_RECORD));

                    ((Intent) content.intent).putExtra(
                            "Key_Target_Activity",
                            "MyPrayersActivity");

                    ((Intent) content.intent).putExtra(
                            "Key_Enter_From",
                            "Value_Enter_From_Notification");

                    AppHelper.loadNotifyImage(
                            context,
                            EntryPoint.MOOD_RECORD,
                            R.drawable.icon_notify_mood,
                            (ImageView) content.imageView);

                    ((TextView)notificationView.findViewById(R.id.notification_content))
                            .setText(content.content);
                    // Two listeners over the same content and view differ only in the last
                    // argument, 0 or 1. The whole card gets the one built with 1, while the mood
                    // button and the positive action area share the one built with 0.
                    ButtonClickListener buttonClickListener = new ButtonClickListener(content, context, notificationView, 0);
                    ButtonClickListener buttonNotClickListener = new ButtonClickListener(content, context, notificationView, 1);
                    notificationView.findViewById(R.id.notification_layout).setOnClickListener(buttonNotClickListener);

                    notificationView.findViewById(R.id.mood_record_button).setOnClickListener(buttonClickListener);
                    notificationView.findViewById(R.id.positive_action_layout).setOnClickListener(buttonClickListener);
                    // The close button gets an ActionClickListener built with 2; the QUIZ and
                    // PSYCHOLOGICAL_TEST cases pass 1 and 4 to theirs.
                    notificationView.findViewById(R.id.close_btn).setOnClickListener(new ActionClickListener(context, notificationView, 2));
                    break;

                case RECOMMEND_BIBLE_VERSE:

                    notificationView =
                            LayoutInflater.from(context)
                                    .inflate(R.layout.notification_layout_pic, null);

                    content = new NotificationContent();
                    content.imageView = notificationView.findViewById(R.id.notification_image);
                    content.title = context.getString(R.string.reco_verse);

                    // Reads the rotation position for the recommended verse through Analytics,
                    // using the application context.
                    index =
                            Analytics.getVerseIndex(
                                    context.getApplicationContext());

                    int book, chapter, verse;
                    // If the verse list is null these stay 1, 1, 1, so the card and the
                    // RECOMMEND_* extras then refer to book 1, chapter 1, verse 1.
                    book = chapter = verse = 1;

                    if (ModelVerseShare.verseShareData.verse_list != null) {

                        // A stored position outside the list is reset to 0 before use. For
                        // example, a stored 7 with a five-verse list shows entry 0, and so does a
                        // stored -1.
                        if (index < 0 ||
                                index >= ModelVerseShare.verseShareData.verse_list.size()) {
                            index = 0;
                        }

                        VerseRecommend verseRecommend =
                                ModelVerseShare.verseShareData.verse_list.get(index);

                        book = verseRecommend.getBook();
                        chapter = verseRecommend.getChapter();
                        verse = verseRecommend.getVerse();

                        // The position moves on and wraps before it is saved, so a five-verse list
                        // cycles 0, 1, 2, 3, 4, 0. With index 4 the shown verse is entry 4 and 0
                        // is stored. An empty list fails earlier, since the index is forced to 0
                        // and get(0) throws.
                        index =
                                (index + 1) %
                                        ModelVerseShare.verseShareData.verse_list.size();

                        // The advanced position is written under KEY_VERSE_SHARE_LAST_SHARE_VERSE
                        // in the verse-share file, using the application context like the read
                        // above.
                        PrefStore.save(
                                context.getApplicationContext(),
                                "FILE_NAME_VERSE_SHARE",
                                "KEY_VERSE_SHARE_LAST_SHARE_VERSE",
                                index,
                                0);
                    }

                    // If the chosen reference has no text in the loaded Bible data, the card falls
                    // back to 1:1:1 and the three variables are reset as well. That way the
                    // RECOMMEND_* extras match the verse actually shown.
                    if (ModelBible.checkVerseDataExists(book, chapter, verse)) {
                        content.content = ModelBible.getVerseValue(book, chapter, verse);
                    } else {
                        content.content = ModelBible.getVerseValue(1, 1, 1);
                        book = chapter = verse = 1;
                    }

                    content.subtitle =
                            context.getString(R.string.verse_share_pri_title);

                    // The card image is taken from the prayer item for the current date and time
                    // of day, not from any content date. If no item or image exists, imageUrl
                    // stays unset.
                    CalendarDate today = AppHelper.today();
                    boolean morningNow = AppHelper.isMorningNow();

                    // Reuses the confPrayerItem variable declared in the MORNING_NIGHT_PRAYER
                    // case.
                    confPrayerItem =
                            MNPrayerHelper.getConfPrayerItem(
                                    today,
                                    morningNow);

                    if (confPrayerItem != null) {

                        ImgInfo confPrayerImgInfo =
                                MNPrayerHelper.getConfPrayerItem_ImgInfo(
                                        confPrayerItem,
                                        morningNow);

                        if (confPrayerImgInfo != null) {
                            content.imageUrl = confPrayerImgInfo.getImgUrl();
                            content.imageVersion = confPrayerImgInfo.getImgConfVersion();
                        }
                    }

                    content.intent =
                            new Intent(
                                    context,
                                    AppHelper.getNotifyTargetClass(
                                            context,
                                            EntryPoint.RECOMMEND_BIBLE_VERSE));

                    ((Intent) content.intent).putExtra(
                            "Key_Target_Activity",
                            "VerseShareActivity");

                    ((Intent) content.intent).putExtra(
                            "Key_Enter_From",
                            "Value_Enter_From_Notification");

                    ((Intent) content.intent).putExtra("RECOMMEND_BOOK", book);
                    ((Intent) content.intent).putExtra("RECOMMEND_CHAPTER", chapter);
                    ((Intent) content.intent).putExtra("RECOMMEND_VERSE", verse);

                    JsonMapper.bindTexts(notificationView, content);
                    JsonMapper.bindActions(context, notificationView, content);

                    AppHelper.loadImageWithSize(
                            context,
                            content.imageUrl,
                            (ImageView) content.imageView,
                            AppHelper.placeholderResId[0],
                            content.imageVersion);

                    AppHelper.startPresetAnimation(
                            context,
                            notificationView.findViewById(R.id.notification_layout));
                    break;

                case FREE_PRAYER:

                    notificationView =
                            LayoutInflater.from(context)
                                    .inflate(R.layout.notification_layout_pic, null);

                    content = new NotificationContent();
                    content.imageView = notificationView.findViewById(R.id.notification_image);

                    // One random index from 0 to 11 picks both the title from descResIds and the
                    // body from quoteResIds, so each title stays paired with its quote. Both
                    // arrays need at least 12 entries, or the lookup throws
                    // ArrayIndexOutOfBoundsException.
                    int id_index = new Random().nextInt(12);

                    content.title =
                            context.getString(
                                    AppHelper.descResIds[id_index]);

                    content.content =
                            context.getString(
                                    AppHelper.quoteResIds[id_index]);

                    content.subtitle =
                            context.getString(R.string.notify_prayer);

                    content.intent =
                            new Intent(
                                    context,
                                    AppHelper.getNotifyTargetClass(
                                            context,
                                            EntryPoint.FREE_PRAYER));

                    ((Intent) content.intent).putExtra(
                            "Key_Target_Activity",
                            "FreePrayerActivity");

                    ((Intent) content.intent).putExtra(
                            "Key_Enter_From",
                            "Value_Enter_From_Notification");

                    AppHelper.loadNotifyImage(
                            context,
                            EntryPoint.FREE_PRAYER,
                            R.drawable.icon_notify_prayer_tip,
                            (ImageView) content.imageView);

                    JsonMapper.bindTexts(notificationView, content);
                    JsonMapper.bindActions(context, notificationView, content);

                    AppHelper.startPresetAnimation(
                            context,
                            notificationView.findViewById(R.id.notification_layout));
                    break;

                case PLAN:

                    notificationView =
                            LayoutInflater.from(context)
                                    .inflate(R.layout.notification_layout_pic, null);

                    content = new NotificationContent();
                    content.imageView = notificationView.findViewById(R.id.notification_image);

                    content.subtitle =
                            context.getString(R.string.notify_plan);

                    // The plan returned as current is preferred; only when it is null is a plan
                    // drawn uniformly from all stored plans.
                    PlanEntry currentPlan =
                            PlanRepository.getCurrentPlan(context);

                    if (currentPlan == null) {
                        List<PlanEntry> allPlans =
                                PlanRepository.getAllPlans();

                        // With neither a current plan nor any stored plan, the view is dropped and
                        // the break skips the intent and binding, so no window appears. The
                        // preferences after the switch are still written.
                        if (allPlans.isEmpty()) {
                            // Nothing to show without any plan
                            notificationView = null;
                            break;
                        }

                        currentPlan =
                                allPlans.get(
                                        new Random()
                                                .nextInt(
                                                        allPlans.size()));
                    }

                    if (currentPlan != null) {
                        // The title joins the plans_text string and the plan's total days with a
                        // colon and a space, so a 30-day plan shows that string followed by ":
                        // 30". Locale.getDefault() controls how the number is formatted.
                        content.title =
                                String.format(
                                        Locale.getDefault(),
                                        "%s: %d",
                                        context.getString(R.string.plans_text),
                                        currentPlan.getTotalDays());

                        content.content =
                                currentPlan.getTitle();

                        // The image is kept in content.picture rather than imageUrl and is loaded
                        // below with loadImageInto, which takes no image version.
                        content.picture =
                                currentPlan.getPicture();
                    }

                    // Besides the target screen and source marker, this intent carries the plan's
                    // id under e_s_p_a_i_k, tying the opened screen to the plan shown on the card.
                    content.intent =
                            new Intent(
                                    context,
                                    AppHelper.getNotifyTargetClass(
                                            context,
                                            EntryPoint.PLAN));

                    ((Intent) content.intent).putExtra(
                            "Key_Target_Activity",
                            "StartPlanActivity");

                    ((Intent) content.intent).putExtra(
                            "e_s_p_a_i_k",
                            currentPlan.getId());

                    ((Intent) content.intent).putExtra(
                            "Key_Enter_From",
                            "Value_Enter_From_Notification");

                    JsonMapper.bindTexts(notificationView, content);
                    JsonMapper.bindActions(context, notificationView, content);

                    AppHelper.loadImageInto(
                            context,
                            content.picture,
                            (ImageView) content.imageView,
                            AppHelper.placeholderResId[0]);

                    AppHelper.startPresetAnimation(
                            context,
                            notificationView.findViewById(R.id.notification_layout));
                    break;

                case QUIZ:

                    notificationView =
                            LayoutInflater.from(context)
                                    .inflate(R.layout.notification_quiz, null);

                    // Three separate Intent objects for the same target class, one per click area.
                    // They share the level id and source extras but differ in the answer extra, so
                    // each must be its own object.
                    Intent intent0 =
                            new Intent(context,
                                    AppHelper.getNotifyTargetClass(context, EntryPoint.QUIZ));

                    Intent intent1 =
                            new Intent(context,
                                    AppHelper.getNotifyTargetClass(context, EntryPoint.QUIZ));

                    Intent intent2 =
                            new Intent(context,
                                    AppHelper.getNotifyTargetClass(context, EntryPoint.QUIZ));

                    // A quiz item built at random by AppHelper. When none is available, the layout
                    // just inflated is discarded.
                    ConfQuizItem confQuizItem =
                            AppHelper.buildRandomQuizItem();

                    if (confQuizItem == null) {
                        // Nothing to show without a quiz item
                        notificationView = null;
                        break;
                    }

                    ((TextView) notificationView.findViewById(R.id.notification_content))
                            .setText(confQuizItem.quizTitle);

                    ((TextView) notificationView.findViewById(R.id.positive_button_text))
                            .setText(confQuizItem.quizAnswer.get(0));

                    ((TextView) notificationView.findViewById(R.id.negative_button_text))
                            .setText(confQuizItem.quizAnswer.get(1));

                    ImageView quizImg =
                            notificationView.findViewById(R.id.notification_image);

                    AppHelper.loadNotifyImage(
                            context,
                            EntryPoint.QUIZ,
                            R.drawable.icon_notify_quiz,
                            quizImg);

                    // Every extra below is set the same way on all three intents, except
                    // Key_Quiz_Level_ANSWER, which only intent1 and intent2 carry.
                    intent0.putExtra("nt_t", 3);
                    intent1.putExtra("nt_t", 3);
                    intent2.putExtra("nt_t", 3);

                    // context can be any Context, and Android requires FLAG_ACTIVITY_NEW_TASK to
                    // start an activity from one that is not itself an activity.
                    intent0.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    intent0.putExtra("Key_Target_Activity", "QuizActivity");
                    intent1.putExtra("Key_Target_Activity", "QuizActivity");
                    intent2.putExtra("Key_Target_Activity", "QuizActivity");

                    // getCurQuizLevel() is called once per intent, so all three carry the level
                    // that is current at this moment.
                    intent0.putExtra(
                            "Key_Quiz_Level_ID",
                            ModelQuiz.getCurQuizLevel().level_id);

                    intent1.putExtra(
                            "Key_Quiz_Level_ID",
                            ModelQuiz.getCurQuizLevel().level_id);

                    intent2.putExtra(
                            "Key_Quiz_Level_ID",
                            ModelQuiz.getCurQuizLevel().level_id);

                    // The answer extras mirror the button labels: intent1 carries answer 0, the
                    // positive button text, and intent2 carries answer 1, the negative button
                    // text. quizAnswer therefore needs at least two entries. intent0, used for the
                    // card body, carries no answer.
                    intent1.putExtra(
                            "Key_Quiz_Level_ANSWER",
                            confQuizItem.quizAnswer.get(0));

                    intent2.putExtra(
                            "Key_Quiz_Level_ANSWER",
                            confQuizItem.quizAnswer.get(1));

                    intent0.putExtra(
                            "Key_Enter_From",
                            "Value_Enter_From_Notification");

                    intent1.putExtra(
                            "Key_Enter_From",
                            "Value_Enter_From_Notification");

                    intent2.putExtra(
                            "Key_Enter_From",
                            "Value_Enter_From_Notification");

                    // The last IntentClickListener argument differs per target: 2 for the body, 3
                    // for the positive button and 0 for the negative button. The close button's
                    // ActionClickListener gets 1.
                    notificationView.findViewById(R.id.positive_action_layout)
                            .setOnClickListener(
                                    new IntentClickListener(context, intent0, notificationView, 2));

                    notificationView.findViewById(R.id.positive_button)
                            .setOnClickListener(
                                    new IntentClickListener(context, intent1, notificationView, 3));

                    notificationView.findViewById(R.id.negative_button)
                            .setOnClickListener(
                                    new IntentClickListener(context, intent2, notificationView, 0));

                    notificationView.findViewById(R.id.close_btn)
                            .setOnClickListener(
                                    new ActionClickListener(context, notificationView, 1));
                    break;

                case PSYCHOLOGICAL_TEST:

                    notificationView =
                            LayoutInflater.from(context)
                                    .inflate(R.layout.notification_layout_psycho, null);

                    // Moves one past the last recorded test type and wraps over the configured
                    // list; for example, with three tests and a stored 2, index becomes 0. The
                    // list must be non-empty, because % by a zero size throws ArithmeticException.
                    index =
                            (PrefPsychologicalTest.getLastRecordPsychoTestType(context) + 1) %
                                    ModelPsychologicalTest.confPsychologicalData.data.size();

                    PsychologicalTestPojo psychologicalTestPojo =
                            ModelPsychologicalTest.confPsychologicalData.data.get(index);

                    // The chosen position is saved as soon as it is picked, before any view work.
                    // The same index is also sent as KEY_NOTIFICATION_TYPE below.
                    PrefPsychologicalTest.saveCurUsedPsychoTestType(context, index);

                    String psychoTestType = psychologicalTestPojo.type;

                    PsychoTestNotificationPojo notificationPojo =
                            psychologicalTestPojo.notificationPojo;

                    View imgWindow = notificationView.findViewById(R.id.notification_window_0);
                    View rectWindow = notificationView.findViewById(R.id.notification_window_1);
                    View emojiWindow = notificationView.findViewById(R.id.notification_window_2);
                    View imageTextWindow = notificationView.findViewById(R.id.notification_window_3);

                    // All four window variants are hidden first, and each type check below shows
                    // one of them. A type that matches none of the four constants leaves all four
                    // hidden.
                    imgWindow.setVisibility(View.GONE);
                    rectWindow.setVisibility(View.GONE);
                    emojiWindow.setVisibility(View.GONE);
                    imageTextWindow.setVisibility(View.GONE);

                    TextView typeText = notificationView.findViewById(R.id.notification_title);

                    // Content index 0 is read for every type, so each configured notification
                    // needs at least one content string. Types 1, 2 and 4 also read index 1.
                    String mainContent =
                            notificationPojo.getContent().get(0);

                    typeText.setText(psychoTestType);

                    if (notificationPojo.getType()
                            == PsychologicalConst.NOTIFICATION_TYPE_1) {

                        imgWindow.setVisibility(View.VISIBLE);

                        String subContent =
                                notificationPojo.getContent().get(1);

                        TextView title = notificationView.findViewById(R.id.notification_content_one);
                        TextView contentText = notificationView.findViewById(R.id.notification_content_two);

                        title.setText(mainContent);
                        contentText.setText(subContent);

                        // Each highlight string found in a text gets a color_1a1a1a foreground
                        // span over its first occurrence only, since indexOf finds the earliest
                        // match. The span is set on a SpannableString built from the plain text.
                        // For example, the highlight "calm" in "Stay calm, calm down" colors
                        // characters 5 up to 9, end exclusive.
                        for (String highlight :
                                notificationPojo.getHighlightStr()) {

                            if (mainContent.contains(highlight)) {

                                SpannableString spannable =
                                        new SpannableString(mainContent);

                                colorSpan =
                                        new ForegroundColorSpan(
                                                ContextCompat.getColor(
                                                        MainApplication.instance,
                                                        R.color.color_1a1a1a));

                                int start = mainContent.indexOf(highlight);

                                spannable.setSpan(
                                        colorSpan,
                                        start,
                                        start + highlight.length(),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                title.setText(spannable);
                            }

                            if (subContent.contains(highlight)) {

                                SpannableString spannable =
                                        new SpannableString(subContent);

                                colorSpan =
                                        new ForegroundColorSpan(
                                                ContextCompat.getColor(
                                                        MainApplication.instance,
                                                        R.color.color_1a1a1a));

                                int start = subContent.indexOf(highlight);

                                spannable.setSpan(
                                        colorSpan,
                                        start,
                                        start + highlight.length(),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                contentText.setText(spannable);
                            }
                        }
                    }

                    // Type 2 repeats the type-1 steps against the two text views of the rect
                    // window.
                    if (notificationPojo.getType()
                            == PsychologicalConst.NOTIFICATION_TYPE_2) {

                        rectWindow.setVisibility(View.VISIBLE);

                        String subContent =
                                notificationPojo.getContent().get(1);

                        TextView title = notificationView.findViewById(R.id.notification_window_2_0);
                        TextView contentText = notificationView.findViewById(R.id.notification_window_2_1);

                        title.setText(mainContent);
                        contentText.setText(subContent);

                        for (String highlight :
                                notificationPojo.getHighlightStr()) {

                            if (mainContent.contains(highlight)) {

                                SpannableString spannable =
                                        new SpannableString(mainContent);

                                colorSpan =
                                        new ForegroundColorSpan(
                                                ContextCompat.getColor(
                                                        MainApplication.instance,
                                                        R.color.color_1a1a1a));

                                int start = mainContent.indexOf(highlight);

                                spannable.setSpan(
                                        colorSpan,
                                        start,
                                        start + highlight.length(),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                title.setText(spannable);
                            }

                            if (subContent.contains(highlight)) {

                                SpannableString spannable =
                                        new SpannableString(subContent);

                                colorSpan =
                                        new ForegroundColorSpan(
                                                ContextCompat.getColor(
                                                        MainApplication.instance,
                                                        R.color.color_1a1a1a));

                                int start = subContent.indexOf(highlight);

                                spannable.setSpan(
                                        colorSpan,
                                        start,
                                        start + highlight.length(),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                contentText.setText(spannable);
                            }
                        }
                    }

                    // Type 3 has a single text view, so only mainContent is highlighted and
                    // content index 1 is not read.
                    if (notificationPojo.getType()
                            == PsychologicalConst.NOTIFICATION_TYPE_3) {

                        emojiWindow.setVisibility(View.VISIBLE);

                        TextView contentText = notificationView.findViewById(R.id.notification_content_emoji);
                        contentText.setText(mainContent);

                        for (String highlight :
                                notificationPojo.getHighlightStr()) {

                            if (mainContent.contains(highlight)) {

                                SpannableString spannable =
                                        new SpannableString(mainContent);

                                colorSpan =
                                        new ForegroundColorSpan(
                                                ContextCompat.getColor(
                                                        MainApplication.instance,
                                                        R.color.color_1a1a1a));

                                int start = mainContent.indexOf(highlight);

                                spannable.setSpan(
                                        colorSpan,
                                        start,
                                        start + highlight.length(),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                contentText.setText(spannable);
                            }
                        }
                    }

                    if (notificationPojo.getType()
                            == PsychologicalConst.NOTIFICATION_TYPE_4) {

                        imageTextWindow.setVisibility(View.VISIBLE);

                        ImageView iv =
                                notificationView.findViewById(R.id.psycho_image);

                        // psycho_image first receives the bundled ic_psycho_note_front drawable.
                        // The image block further down may replace it when the first configured
                        // image is local and resolves.
                        iv.setImageDrawable(
                                MainApplication.instance
                                        .getResources()
                                        .getDrawable(R.drawable.ic_psycho_note_front));

                        String subContent =
                                notificationPojo.getContent().get(1);

                        TextView title = notificationView.findViewById(R.id.notification_content_img_txt);
                        TextView contentText = notificationView.findViewById(R.id.notification_content_img_txt_1);

                        title.setText(mainContent);
                        contentText.setText(subContent);

                        for (String highlight :
                                notificationPojo.getHighlightStr()) {

                            if (mainContent.contains(highlight)) {

                                SpannableString spannable =
                                        new SpannableString(mainContent);

                                colorSpan =
                                        new ForegroundColorSpan(
                                                ContextCompat.getColor(
                                                        MainApplication.instance,
                                                        R.color.color_1a1a1a));

                                int start = mainContent.indexOf(highlight);

                                spannable.setSpan(
                                        colorSpan,
                                        start,
                                        start + highlight.length(),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                title.setText(spannable);
                            }

                            if (subContent.contains(highlight)) {

                                SpannableString spannable =
                                        new SpannableString(subContent);

                                colorSpan =
                                        new ForegroundColorSpan(
                                                ContextCompat.getColor(
                                                        MainApplication.instance,
                                                        R.color.color_1a1a1a));

                                int start = subContent.indexOf(highlight);

                                spannable.setSpan(
                                        colorSpan,
                                        start,
                                        start + highlight.length(),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                contentText.setText(spannable);
                            }
                        }
                    }

                    // notificationContent is the same object as notificationPojo above, read again
                    // from psychologicalTestPojo.
                    PsychoTestNotificationPojo notificationContent =
                            psychologicalTestPojo.notificationPojo;

                    // Looks up psycho_image again, this time typed as RadiusImageView; for type 4
                    // it is the view that was given ic_psycho_note_front above.
                    RadiusImageView mainImg =
                            notificationView.findViewById(R.id.psycho_image);

                    if (notificationContent.getType()
                            == PsychologicalConst.NOTIFICATION_TYPE_1
                            || notificationContent.getType()
                            == PsychologicalConst.NOTIFICATION_TYPE_2
                            || notificationContent.getType()
                            == PsychologicalConst.NOTIFICATION_TYPE_3) {

                        PsychoNotificationImgPojo notificationImg =
                                notificationContent.getImgList().get(0);

                        // A local image is resolved by name to a drawable resource in the app
                        // package. getIdentifier returns 0 for an unknown name, and then the view
                        // keeps its current drawable.
                        if (notificationImg.isLocal) {

                            int drawableId =
                                    context.getResources()
                                            .getIdentifier(
                                                    notificationImg.path,
                                                    "drawable",
                                                    MainApplication.instance.getPackageName());

                            if (drawableId != 0) {
                                mainImg.setImageDrawable(context.getResources().getDrawable(drawableId));
                            }

                        } else {

                            // Remote images load with a placeholder chosen by type: types 1 and 3
                            // use ic_anxiety_test_notification and type 2 uses
                            // ic_dpressed_test_notification, each with the image's version.
                            if (notificationContent.getType()
                                    == PsychologicalConst.NOTIFICATION_TYPE_1) {

                                AppHelper.loadImageWithSize(
                                        context,
                                        notificationImg.path,
                                        mainImg,
                                        R.drawable.ic_anxiety_test_notification,
                                        notificationImg.imgVersion);
                            }

                            if (notificationContent.getType()
                                    == PsychologicalConst.NOTIFICATION_TYPE_2) {

                                AppHelper.loadImageWithSize(
                                        context,
                                        notificationImg.path,
                                        mainImg,
                                        R.drawable.ic_dpressed_test_notification,
                                        notificationImg.imgVersion);
                            }

                            if (notificationContent.getType()
                                    == PsychologicalConst.NOTIFICATION_TYPE_3) {

                                AppHelper.loadImageWithSize(
                                        context,
                                        notificationImg.path,
                                        mainImg,
                                        R.drawable.ic_anxiety_test_notification,
                                        notificationImg.imgVersion);
                            }
                        }
                    }

                    if (notificationContent.getType()
                            == PsychologicalConst.NOTIFICATION_TYPE_4) {

                        List<PsychoNotificationImgPojo> imgList =
                                notificationContent.getImgList();

                        // Type 4 reads three images unconditionally, so imgList needs at least
                        // three entries. The first goes into psycho_image and the next two fill
                        // the two item views.
                        PsychoNotificationImgPojo img1 = imgList.get(0);
                        PsychoNotificationImgPojo img2 = imgList.get(1);
                        PsychoNotificationImgPojo img3 = imgList.get(2);

                        // A first image that is not local is not loaded, so psycho_image keeps the
                        // ic_psycho_note_front drawable set earlier.
                        if (img1.isLocal) {

                            int drawableId =
                                    context.getResources()
                                            .getIdentifier(
                                                    img1.path,
                                                    "drawable",
                                                    MainApplication.instance.getPackageName());

                            if (drawableId != 0) {
                                mainImg.setImageDrawable(context.getResources().getDrawable(drawableId));
                            }
                        }

                        ImageView img =
                                notificationView.findViewById(R.id.notification_item_img_txt);

                        if (img2.isLocal) {

                            int drawableId =
                                    context.getResources()
                                            .getIdentifier(
                                                    img2.path,
                                                    "drawable",
                                                    MainApplication.instance.getPackageName());

                            if (drawableId != 0) {
                                img.setImageDrawable(context.getResources().getDrawable(drawableId));
                            }

                        } else {

                            // A remote second image loads into the first item view with
                            // ic_psycho_self_note_1 as its placeholder.
                            AppHelper.loadImageWithSize(
                                    context,
                                    img2.path,
                                    img,
                                    R.drawable.ic_psycho_self_note_1,
                                    img2.imgVersion);
                        }

                        // img is reused for the second item view, which gets the third image.
                        img =
                                notificationView.findViewById(R.id.notification_item_img_txt_2);

                        if (img3.isLocal) {

                            int drawableId =
                                    context.getResources()
                                            .getIdentifier(
                                                    img3.path,
                                                    "drawable",
                                                    MainApplication.instance.getPackageName());

                            if (drawableId != 0) {
                                img.setImageDrawable(context.getResources().getDrawable(drawableId));
                            }

                        } else {

                            AppHelper.loadImageWithSize(
                                    context,
                                    img3.path,
                                    img,
                                    R.drawable.ic_psycho_note_3_0,
                                    img3.imgVersion);
                        }
                    }

                    Intent innerIntent =
                            new Intent(
                                    context,
                                    AppHelper.getNotifyTargetClass(
                                            context,
                                            EntryPoint.PSYCHOLOGICAL_TEST));

                    innerIntent.putExtra(
                            "Key_Target_Activity",
                            "PsychologicalQuestionActivity");

                    innerIntent.putExtra(
                            "Key_Enter_From",
                            "Value_Enter_From_Notification");

                    // The rotation index chosen above goes out as KEY_NOTIFICATION_TYPE, linking
                    // the opened question screen to the test that was shown.
                    innerIntent.putExtra(
                            PsychologicalConst.KEY_NOTIFICATION_TYPE,
                            index);

                    // Intent extras are keyed, so this value replaces the generic Key_Enter_From
                    // set just above, and the target sees
                    // Value_Enter_From_PSYCHO_NOTIFICATION_WINDOW.
                    innerIntent.putExtra(
                            "Key_Enter_From",
                            "Value_Enter_From_PSYCHO_NOTIFICATION_WINDOW");

                    // This IntentClickListener constructor takes the intent first and no trailing
                    // number, unlike the one the quiz listeners use.
                    notificationView.findViewById(R.id.positive_action_layout)
                            .setOnClickListener(
                                    new IntentClickListener(
                                            innerIntent,
                                            context,
                                            notificationView));

                    notificationView.findViewById(R.id.close_btn)
                            .setOnClickListener(
                                    new ActionClickListener(context, notificationView, 4));
                    break;
            }

            // A non-null view here means a case finished filling its layout. It is attached with
            // the params built before the switch, then the bell sound is loaded and logNotifyShown
            // is called with argument 3.
            if (notificationView != null) {

                windowManager.addView(notificationView, params);

                // A new SoundPool that allows up to 10 streams is created for each floating
                // notification added.
                final SoundPool soundPool =
                        new SoundPool.Builder()
                                .setMaxStreams(10)
                                .build();

                // load returns an id right away while loading runs asynchronously. The listener
                // registered next receives completion and is given that id.
                int soundId =
                        soundPool.load(
                                context,
                                R.raw.bell_3,
                                1);

                soundPool.setOnLoadCompleteListener(
                        new SoundLoadListener(soundId));

                AppHelper.logNotifyShown(context, entryPoint, 3);
            }

        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {

            // Android 9 and below: the notification is shown in an activity
            Intent intent =
                    new Intent(
                            context,
                            NotificationActivity.class);

            // context can be any Context, so FLAG_ACTIVITY_NEW_TASK is required to start
            // NotificationActivity from one that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // entryPoint itself is not passed on this route; the activity receives dailyIndex as
            // FUNC_POSITION.
            intent.putExtra("FUNC_POSITION", dailyIndex);

            context.startActivity(intent);

        } else {

            // Reached on Android 10 and later when overlay permission is missing or the remote
            // flag is off.
            DailyNotificationBuilder.buildNotification(context, entryPoint);
        }

        // Stores the next position, dailyIndex + 1, so 3 stores 4. The static field itself is left
        // unchanged.
        PrefStore.save(
                context,
                "FILE_NAME_DAILY_NOTIFY",
                "KEY_NAME_DAILY_NOTIFY_INDEX",
                dailyIndex + 1,
                0);

        // Records when this call ran as a millisecond timestamp. It is written on every route,
        // even when no floating view was added.
        PrefStore.save(
                context,
                "FILE_NAME_DAILY_NOTIFY",
                "KEY_NAME_DAILY_NOTIFY",
                System.currentTimeMillis(),
                System.currentTimeMillis());
    }
}
