/*
 * Shows a full-screen card for one scheduled notification and sends taps on it to the matching
 * feature screen. onCreate reads the FUNC_POSITION extra, maps it through
 * DailyNotifier.functionTypes to an EntryPoint, and switches on that value's ordinal. Each branch
 * picks a layout, fills the title, subtitle and content, loads an image and builds the Intent kept
 * in the intent field; the click listeners are constructed with this activity. Most branches
 * assign the shared text fields first and then call bindTextViews and setupClickListeners, which
 * read those fields and the views of activity_notification. Every path ends by tinting the status
 * bar, loading a sound into a SoundPool and logging that the notification was shown.
 */
package com.code.bibleproject.activity;

import androidx.core.content.ContextCompat;

import app.util.AppHelper;

import app.listeners.NotificationClickListener;
import app.listeners.SoundLoadCompleteListener;
import app.listeners.NotificationIntentClickListener;
import app.listeners.BaseActivity;

import app.notification2.DailyNotifier;

import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util2.AppUtils;

import com.code.bibleproject.R;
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

import entry.EntryPoint;

import analytics.Analytics;
import prefs.PrefStore;
import calendar.CalendarDate;
import repository.PlanRepository;
import greeting.GreetingHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class NotificationActivity extends BaseActivity {

    /**
     * Used when the launching Intent carries no FUNC_POSITION extra, so it selects the first entry
     * of DailyNotifier.functionTypes.
     */
    public static final int DEFAULT_POSITION = 0;
    /**
     * Looked up in most branches; the quiz branch sets it only when a quiz item exists, and the
     * psychological test branch uses its own local view, leaving this field null.
     */
    public RadiusImageView imageView;
    /**
     * Filled per branch and pushed to the views by bindTextViews; they start empty, so a branch
     * that finds no data shows blank text instead of null.
     */
    public String content = "";
    public String title = "";
    public String subtitle = "";
    /**
     * Created at the end of onCreate, after whichever layout the branch chose.
     */
    public SoundPool soundPool;
    /**
     * Captured once when the activity object is built, so year, month, day and isMorning describe
     * that moment even if the clock passes midnight or the morning boundary while the screen is
     * open.
     */
    public final CalendarDate today = AppHelper.today();
    public final int year = today.year;
    public final int month = today.month;
    public final int day = today.day;
    public final boolean isMorning = AppHelper.isMorningNow();

    /**
     * Resolved in onCreate from the position extra and also passed to the shown-notification log.
     */
    public EntryPoint funcType;
    //if the image is loaded from a url, these two variables describe it
    public int imageVersion;
    /**
     * Stays empty unless the devotion, prayer or recommended verse branch finds image info; the
     * URL and imageVersion are always passed together to loadImageWithSize.
     */
    public String imageUrl = "";
    /**
     * Starts as an empty Intent so the prayer and psychological test branches can call setClass on
     * it; the other branches replace it with a new Intent.
     */
    public Intent intent = new Intent();

    //the picture of the plan entry
    public String picture = "";

    /**
     * Empty override without a super call, so the BaseActivity implementation of prepareBack does
     * not run for this screen.
     */
    @Override
    public final void prepareBack() {
        //do nothing
    }

    // the second argument of the click listeners selects the action to run
    public final void setupClickListeners() {
        // One listener with action 5 serves both the content and back areas, so tapping either
        // runs the same action; the float area gets action 6.
        final NotificationClickListener clickListener = new NotificationClickListener(this, 5);
        // Needs the activity_notification layout to be set already, since content_layout,
        // back_layout and float_layout are looked up by id here.
        AppHelper.startPresetAnimation(this, findViewById(R.id.content_layout));
        findViewById(R.id.content_layout).setOnClickListener(clickListener);
        findViewById(R.id.back_layout).setOnClickListener(clickListener);
        findViewById(R.id.float_layout).setOnClickListener(new NotificationClickListener(this, 6));
    }

    /**
     * Must run after setContentView and after the branch has assigned title, subtitle and content,
     * because it copies the current field values once; later changes to the fields do not reach
     * the views.
     */
    public final void bindTextViews() {
        ((TextView) findViewById(R.id.item_desc)).setText(content);
        ((TextView) findViewById(R.id.item_title)).setText(title);
        ((TextView) findViewById(R.id.alert_title)).setText(subtitle);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives DEFAULT_POSITION.
        int position = getIntent().getIntExtra("FUNC_POSITION", DEFAULT_POSITION);
        // Modulo 9 keeps a non-negative position within the first nine entries, e.g. position 11
        // gives index 2.
        funcType = DailyNotifier.functionTypes[position % 9];

        // Cases match ordinal numbers, not constant names, so reordering or inserting EntryPoint
        // constants changes which branch runs; an ordinal with no case falls to default, which
        // sets no layout.
        switch (funcType.ordinal()) {
            case 5: { // reading plans
                setContentView(R.layout.activity_notification);
                imageView = findViewById(R.id.pic_image);

                subtitle = getString(R.string.choose_a_plan);

                // Prefers the plan the user already has in progress; a random plan is only used
                // when there is none.
                PlanEntry planEntry = PlanRepository.getCurrentPlan(this);
                if (planEntry == null) {
                    // have no started plan. pick a random plan to push
                    ArrayList<PlanEntry> allPlansDesc = PlanRepository.getAllPlans();
                    // With no plans at all the branch stops here, after the layout and subtitle
                    // are set, so title, content, image and click listeners are never set up.
                    if (allPlansDesc.size() == 0) {
                        break;
                    } else {
                        // nextInt(size) yields 0 to size-1, e.g. three plans give index 0, 1 or 2.
                        int index = new Random().nextInt(allPlansDesc.size());
                        planEntry = allPlansDesc.get(index);
                    }
                }
                // Always true at this point, because the empty-list case has already left the
                // switch.
                if (planEntry != null) {
                    // Combines the reading program label with the plan's total days, e.g. 30 days
                    // gives the label followed by ": 30", formatted with the device locale.
                    title = String.format(Locale.getDefault(), "%s: %d", getString(R.string.reading_program), planEntry.getTotalDays());
                    content = planEntry.getTitle();
                    picture = planEntry.getPicture();
                }

                // getNotifyTargetClass picks the class to open for this entry point; the extras
                // then name the target screen and mark the entry as coming from a notification.
                intent = new Intent(this, AppHelper.getNotifyTargetClass(this, EntryPoint.PLAN));
                intent.putExtra("Key_Target_Activity", "StartPlanActivity");
                // planEntry is non-null here for the reason above; its id is passed under this
                // key.
                intent.putExtra("e_s_p_a_i_k", planEntry.getId());
                intent.putExtra("Key_Enter_From", "Value_Enter_From_Notification");

                bindTextViews();
                setupClickListeners();

                // Runs last so it uses the picture taken from the chosen plan, with the first
                // entry of placeholderResId as the placeholder argument.
                AppHelper.loadImageInto(this, picture, imageView, AppHelper.placeholderResId[0]);
                break;
            }
            case 11: { // daily greetings
                setContentView(R.layout.activity_notification);
                imageView = findViewById(R.id.pic_image);
                title = getString(R.string.daily_greeting_title);
                // The random index is stored in the static GreetingHelper.greetingIndex and reused
                // for the intent extra below, so the card and the chat screen receive the same
                // index; Random.nextInt throws IllegalArgumentException if the greetings list is
                // empty.
                content = GreetingHelper.getGreeting(GreetingHelper.greetingIndex = new Random().nextInt(GreetingHelper.greetings.size()));
                subtitle = getString(R.string.daily_greeting_subtitle);
                intent = new Intent(this, AppHelper.getNotifyTargetClass(this, EntryPoint.CHAT));

                intent.putExtra("Key_Target_Activity", "ChatActivity");
                intent.putExtra("Key_Enter_From", "Value_Enter_From_Notification");
                intent.putExtra("Key_Greeting_String_Index", GreetingHelper.greetingIndex);

                // The same helper serves the greeting, free prayer, quiz and mood branches, each
                // passing its own entry point and bundled drawable.
                AppHelper.loadNotifyImage(this, EntryPoint.CHAT, R.drawable.ic_notify_image_daily_greetings, imageView);

                bindTextViews();
                setupClickListeners();
                break;
            }
            case 10: { // daily devotion
                setContentView(R.layout.activity_notification);
                // Reads the date again instead of using the today field; this same value goes into
                // the DATE_YEAR, DATE_MONTH and DATE_DAY extras, so the target screen gets the day
                // whose devotion is shown.
                CalendarDate calendarDate = AppHelper.today();
                ConfDevotionItem devotionItem = DevotionHelper.getConfDevotionItem(calendarDate);
                imageView = findViewById(R.id.pic_image);
                title = getString(R.string.daily_devotional_title);
                content = DevotionHelper.getDailyDevotionItem_Devotion(devotionItem);
                subtitle = getString(R.string.notification_subtitle_daily_devotion);
                // The devotion item supplies both the image URL and its config version, which are
                // passed together to loadImageWithSize.
                ImgInfo imgInfo = DevotionHelper.getDailyDevotionItem_ImgInfo(devotionItem);
                imageUrl = imgInfo.getImgUrl();
                imageVersion = imgInfo.getImgConfVersion();

                intent = new Intent(this, AppHelper.getNotifyTargetClass(this, EntryPoint.DAILY_DEVOTION));
                intent.putExtra("Key_Target_Activity", "DailyDevotionActivity");
                intent.putExtra("DATE_YEAR", calendarDate.year);
                intent.putExtra("DATE_MONTH", calendarDate.month);
                intent.putExtra("DATE_DAY", calendarDate.day);
                intent.putExtra("Key_Enter_From", "Value_Enter_From_Notification");
                AppHelper.loadImageWithSize(this, imageUrl, imageView, AppHelper.placeholderResId[0], imageVersion);
                bindTextViews();
                setupClickListeners();
                break;
            }
            case 3: { // morning and night prayer
                setContentView(R.layout.activity_notification);
                imageView = findViewById(R.id.pic_image);

                // isMorning was fixed when the activity was created; it selects both the subtitle
                // and whether the morning or night prayer item is looked up.
                subtitle = getString(isMorning ? R.string.scheduled_time_morning_prayer : R.string.scheduled_time_night_prayer);
                //get the image and texts from the prayer item
                ConfPrayerItem dailyPrayerItem = MNPrayerHelper.getConfPrayerItem(year, month, day, isMorning);
                // Without a prayer item for the day, title, content and imageUrl stay empty, but
                // the intent and listeners are still set up below.
                if (dailyPrayerItem != null) {
                    ImgInfo info = MNPrayerHelper.getConfPrayerItem_ImgInfo(dailyPrayerItem, isMorning);
                    if (info != null) {
                        imageUrl = info.getImgUrl();
                        imageVersion = info.getImgConfVersion();
                    }
                    content = MNPrayerHelper.getConfPrayerItem_VerseText(dailyPrayerItem);
                    title = MNPrayerHelper.getConfPrayerItem_BookChapterVerse(dailyPrayerItem);
                }
                // Reuses the field's initial Intent and only sets its target class instead of
                // creating a new one.
                intent.setClass(this, AppHelper.getNotifyTargetClass(this, EntryPoint.MORNING_NIGHT_PRAYER));
                intent.putExtra("Key_Target_Activity", "MorningAndNightPrayerActivity");

                // Date extras come from the today field, matching the date used for the lookup
                // above.
                intent.putExtra("DATE_YEAR", today.year);
                intent.putExtra("DATE_MONTH", today.month);
                intent.putExtra("DATE_DAY", today.day);
                intent.putExtra("Morning_And_Night_Prayer_IS_MORNING", isMorning);
                intent.putExtra("Key_Enter_From", "Value_Enter_From_Notification");
                bindTextViews();
                setupClickListeners();
                AppHelper.loadImageWithSize(this, imageUrl, imageView, AppHelper.placeholderResId[0], imageVersion);
                break;
            }
            case 6: { // free prayer
                setContentView(R.layout.activity_notification);
                imageView = findViewById(R.id.pic_image);
                // nextInt(12) yields 0 to 11, and the same index picks from descResIds and
                // quoteResIds, so both arrays need at least 12 entries in matching order.
                int index = new Random().nextInt(12);
                title = getString(AppHelper.descResIds[index]);
                content = getString(AppHelper.quoteResIds[index]);
                subtitle = getString(R.string.bible_prayer);
                intent = new Intent(this, AppHelper.getNotifyTargetClass(this, EntryPoint.FREE_PRAYER));
                intent.putExtra("Key_Target_Activity", "FreePrayerActivity");
                intent.putExtra("Key_Enter_From", "Value_Enter_From_Notification");
                AppHelper.loadNotifyImage(this, EntryPoint.FREE_PRAYER, R.drawable.ic_notify_image_free_prayers, imageView);
                bindTextViews();
                setupClickListeners();
                break;
            }
            case 4: { // quiz
                // Uses its own layout, so bindTextViews and setupClickListeners are not called;
                // views and listeners are wired here directly.
                setContentView(R.layout.quiz_types_layout);
                intent = new Intent(this, AppHelper.getNotifyTargetClass(this, EntryPoint.QUIZ));
                // Three intents to the same target: the intent field gets no answer extra, while
                // intent1 and intent2 each add one answer choice for the two answer areas.
                Intent intent1 = new Intent(this, AppHelper.getNotifyTargetClass(this, EntryPoint.QUIZ));
                Intent intent2 = new Intent(this, AppHelper.getNotifyTargetClass(this, EntryPoint.QUIZ));
                ConfQuizItem quizItem = AppHelper.buildRandomQuizItem();
                // When no quiz item is built, the layout stays unfilled with no image and no click
                // listeners.
                if (quizItem != null) {
                    ((TextView) findViewById(R.id.item_desc)).setText(quizItem.quizTitle);
                    ((TextView) findViewById(R.id.quiz_answer1)).setText(quizItem.quizAnswer.get(0));
                    ((TextView) findViewById(R.id.quiz_answer2)).setText(quizItem.quizAnswer.get(1));

                    imageView = findViewById(R.id.pic_image);
                    AppHelper.loadNotifyImage(this, EntryPoint.QUIZ, R.drawable.ic_notify_image_quiz, imageView);
                    intent.putExtra("nt_t", 2);
                    intent1.putExtra("nt_t", 2);
                    intent2.putExtra("nt_t", 2);

                    intent.putExtra("Key_Target_Activity", "QuizActivity");
                    intent1.putExtra("Key_Target_Activity", "QuizActivity");

                    intent2.putExtra("Key_Target_Activity", "QuizActivity");
                    // getCurQuizLevel is called once per intent, and all three intents receive its
                    // level_id.
                    intent.putExtra("Key_Quiz_Level_ID", ModelQuiz.getCurQuizLevel().level_id);

                    intent1.putExtra("Key_Quiz_Level_ID", ModelQuiz.getCurQuizLevel().level_id);

                    intent2.putExtra("Key_Quiz_Level_ID", ModelQuiz.getCurQuizLevel().level_id);
                    // The answer text itself is the extra, so the first answer string travels with
                    // intent1 and the second with intent2.
                    intent1.putExtra("Key_Quiz_Level_ANSWER", quizItem.quizAnswer.get(0));

                    intent2.putExtra("Key_Quiz_Level_ANSWER", quizItem.quizAnswer.get(1));

                    intent.putExtra("Key_Enter_From", "Value_Enter_From_Notification");
                    intent1.putExtra("Key_Enter_From", "Value_Enter_From_Notification");
                    intent2.putExtra("Key_Enter_From", "Value_Enter_From_Notification");
                    // The back area uses action 3 and the float area action 4, while each answer
                    // area gets its own intent with index 0 or 1; quizAnswer needs at least two
                    // entries for the reads above.
                    findViewById(R.id.back_layout).setOnClickListener(new NotificationClickListener(this, 3));
                    findViewById(R.id.quiz_answer1_layout).setOnClickListener(new NotificationIntentClickListener(this, intent1, 0));
                    findViewById(R.id.quiz_answer2_layout).setOnClickListener(new NotificationIntentClickListener(this, intent2, 1));
                    findViewById(R.id.float_layout).setOnClickListener(new NotificationClickListener(this, 4));
                }
                break;
            }
            case 9: { // daily mood
                // This layout also skips bindTextViews; only item_desc is filled, so title and
                // subtitle stay empty.
                setContentView(R.layout.activity_mood_notification);
                imageView = findViewById(R.id.pic_image);
                content = getString(R.string.what_kind_mood);
                intent = new Intent(this, AppHelper.getNotifyTargetClass(this, EntryPoint.MOOD_RECORD));
                intent.putExtra("Key_Target_Activity", "MyPrayersActivity");
                intent.putExtra("Key_Enter_From", "Value_Enter_From_Notification");
                AppHelper.loadNotifyImage(this, EntryPoint.MOOD_RECORD, R.drawable.ic_notify_image_daily_mood, imageView);
                ((TextView) findViewById(R.id.item_desc)).setText(content);
                // Action 7 is shared by the open_mood button and the back area; the content area
                // uses action 8 and the float area action 9.
                final NotificationClickListener clickListener = new NotificationClickListener(this, 7);
                final NotificationClickListener openClickListener = new NotificationClickListener(this, 8);
                findViewById(R.id.content_layout).setOnClickListener(openClickListener);
                findViewById(R.id.open_mood).setOnClickListener(clickListener);
                findViewById(R.id.back_layout).setOnClickListener(clickListener);
                findViewById(R.id.float_layout).setOnClickListener(new NotificationClickListener(this, 9));
                break;
            }
            case 8: { // recommended verse
                setContentView(R.layout.activity_notification);
                imageView = findViewById(R.id.pic_image);
                title = getString(R.string.recommend_verse_title);
                subtitle = getString(R.string.recommend_verse_content);
                // Analytics.getVerseIndex supplies the position in the shared verse list to use
                // for this card.
                int index_ = Analytics.getVerseIndex(this.getApplicationContext());
                List<VerseRecommend> versesPool = ModelVerseShare.verseShareData.verse_list;
                // A null list or any index outside the list falls back to 0, e.g. index 15 with 10
                // verses becomes 0.
                if (versesPool == null || index_ < 0 || index_ >= versesPool.size()) {
                    index_ = 0;
                }

                // Defaults of book 1, chapter 1, verse 1 are used when the list is null.
                int book_ = 1;
                int chapter_ = 1;
                int verse_ = 1;
                // Reads the same static list as versesPool, so index_ is already in range for it.
                List<VerseRecommend> verse_list = ModelVerseShare.verseShareData.verse_list;
                if (verse_list != null) {
                    VerseRecommend verseRecommend = verse_list.get(index_);
                    book_ = verseRecommend.getBook();
                    chapter_ = verseRecommend.getChapter();
                    verse_ = verseRecommend.getVerse();
                    // Stores the following index with wrap-around, e.g. with 10 verses and index 9
                    // it stores 0.
                    PrefStore.saveInt(this.getApplicationContext(), "FILE_NAME_VERSE_SHARE",
                            "KEY_VERSE_SHARE_LAST_SHARE_VERSE", (index_ + 1) % ModelVerseShare.verseShareData.verse_list.size(), 0);
                }

                // If the chosen reference is missing from the loaded Bible data, both the
                // displayed content and the reference extras switch to 1:1:1, so the card and the
                // target screen agree.
                if (ModelBible.checkVerseDataExists(book_, chapter_, verse_)) {
                    content = ModelBible.getVerseValue(book_, chapter_, verse_);
                } else {
                    content = ModelBible.getVerseValue(1, 1, 1);
                    book_ = 1;
                    chapter_ = 1;
                    verse_ = 1;
                }
                CalendarDate calendarDate = AppHelper.today();
                // This local isMorning shadows the field and is read from the clock again; only
                // the image is taken from the prayer item, not its text.
                boolean isMorning = AppHelper.isMorningNow();
                ConfPrayerItem prayerItem = MNPrayerHelper.getConfPrayerItem(calendarDate, isMorning);
                if (prayerItem != null) {
                    ImgInfo info = MNPrayerHelper.getConfPrayerItem_ImgInfo(prayerItem, isMorning);
                    if (info != null) {
                        imageUrl = info.getImgUrl();
                        imageVersion = info.getImgConfVersion();
                    }
                }

                // The book, chapter and verse extras carry the final reference, after any fallback
                // above.
                intent = new Intent(this, AppHelper.getNotifyTargetClass(this, EntryPoint.RECOMMEND_BIBLE_VERSE));
                intent.putExtra("Key_Target_Activity", "VerseShareActivity");
                intent.putExtra("Key_Enter_From", "Value_Enter_From_Notification");
                intent.putExtra("RECOMMEND_BOOK", book_);
                intent.putExtra("RECOMMEND_CHAPTER", chapter_);
                intent.putExtra("RECOMMEND_VERSE", verse_);

                bindTextViews();
                setupClickListeners();
                AppHelper.loadImageWithSize(this, imageUrl, imageView, AppHelper.placeholderResId[0], imageVersion);
                break;
            }
            case 17: { // psychological test
                // No bindTextViews or setupClickListeners here; the layout holds four alternative
                // blocks, and the notification type decides which one is shown.
                setContentView(R.layout.layout_psychological_test_homepage);
                int type_id = PrefPsychologicalTest.getLastRecordPsychoTestType(this);

                // Cycles through the configured test types, e.g. with 4 types and last type 3 the
                // next is 0; an empty data list makes the modulo throw ArithmeticException.
                int next_type_id = (type_id + 1) % ModelPsychologicalTest.confPsychologicalData.data.size();
                PsychologicalTestPojo pojo = ModelPsychologicalTest.confPsychologicalData.data.get(next_type_id);
                PsychoTestNotificationPojo pojo2 = pojo.notificationPojo;
                // Records the chosen type as the current one before the screen is built.
                PrefPsychologicalTest.saveCurUsedPsychoTestType(this, next_type_id);
                intent.setClass(this, AppHelper.getNotifyTargetClass(this, EntryPoint.PSYCHOLOGICAL_TEST));
                intent.putExtra("Key_Target_Activity", "PsychologicalQuestionActivity");
                // The same type id goes to the target screen under this key, so it receives the
                // test type shown on this card.
                intent.putExtra(PsychologicalConst.KEY_NOTIFICATION_TYPE, next_type_id);
                intent.putExtra("Key_Enter_From", "Value_Enter_From_PSYCHO_NOTIFICATION_ACTIVITY");

                View layout1 = findViewById(R.id.layout_type1);
                View layout2 = findViewById(R.id.layout_type2);
                View layout3 = findViewById(R.id.layout_type3);
                View layout4 = findViewById(R.id.layout_type4);
                // All four blocks are hidden first and the type checks below make the matching one
                // visible; a type outside the four constants leaves all of them hidden.
                layout1.setVisibility(View.GONE);
                layout2.setVisibility(View.GONE);
                layout3.setVisibility(View.GONE);
                layout4.setVisibility(View.GONE);

                // This local TextView shadows the title String field.
                TextView title = (TextView) findViewById(R.id.title);
                title.setText(pojo.type);
                // The content list needs entry 0 for every type and entry 1 for types 1, 2 and 4.
                String main_title = pojo2.getContent().get(0);

                if (pojo2.getType() == PsychologicalConst.NOTIFICATION_TYPE_1) {
                    layout1.setVisibility(View.VISIBLE);
                    String main_title_1 = pojo2.getContent().get(1);
                    TextView content_title = (TextView) findViewById(R.id.content_title_1);
                    TextView content_title0 = (TextView) findViewById(R.id.content_title_01);
                    content_title.setText(main_title);
                    content_title0.setText(main_title_1);
                    // For each highlight string found in a line, a new SpannableString is built
                    // from the plain line and only the first occurrence (indexOf) is coloured
                    // orange, e.g. "Are you calm?" with "calm" colours indices 8 to 11 because the
                    // end index 12 is exclusive.
                    for (String t : pojo2.getHighlightStr()) {
                        if (main_title.contains(t)) {
                            SpannableString spannableString = new SpannableString(main_title);
                            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MainApplication.instance, R.color.subtitle_orange)), main_title.indexOf(t), main_title.indexOf(t) + t.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            content_title.setText(spannableString);
                        }
                        if (main_title_1.contains(t)) {
                            SpannableString spannableString = new SpannableString(main_title_1);
                            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MainApplication.instance, R.color.subtitle_orange)), main_title_1.indexOf(t), main_title_1.indexOf(t) + t.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            content_title0.setText(spannableString);
                        }
                    }
                }

                // Same steps as type 1, applied to the type 2 block and its two text views.
                if (pojo2.getType() == PsychologicalConst.NOTIFICATION_TYPE_2) {
                    layout2.setVisibility(View.VISIBLE);
                    String main_title_1 = pojo2.getContent().get(1);
                    TextView content_title = (TextView) findViewById(R.id.content_title_2);
                    TextView content_title0 = (TextView) findViewById(R.id.content_title_02);

                    content_title.setText(main_title);
                    content_title0.setText(main_title_1);
                    for (String t : pojo2.getHighlightStr()) {
                        if (main_title.contains(t)) {
                            SpannableString spannableString = new SpannableString(main_title);
                            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MainApplication.instance, R.color.subtitle_orange)), main_title.indexOf(t), main_title.indexOf(t) + t.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            content_title.setText(spannableString);
                        }
                        if (main_title_1.contains(t)) {
                            SpannableString spannableString = new SpannableString(main_title_1);
                            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MainApplication.instance, R.color.subtitle_orange)), main_title_1.indexOf(t), main_title_1.indexOf(t) + t.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            content_title0.setText(spannableString);
                        }
                    }
                }
                // Type 3 shows a single line, so only content entry 0 is used and highlighted.
                if (pojo2.getType() == PsychologicalConst.NOTIFICATION_TYPE_3) {
                    layout3.setVisibility(View.VISIBLE);
                    TextView content_title = (TextView) findViewById(R.id.content_title_003);
                    content_title.setText(main_title);
                    for (String t : pojo2.getHighlightStr()) {
                        if (main_title.contains(t)) {
                            SpannableString spannableString = new SpannableString(main_title);
                            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MainApplication.instance, R.color.subtitle_orange)), main_title.indexOf(t), main_title.indexOf(t) + t.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            content_title.setText(spannableString);
                        }
                    }

                }

                if (pojo2.getType() == PsychologicalConst.NOTIFICATION_TYPE_4) {
                    layout4.setVisibility(View.VISIBLE);
                    ImageView back_image = (ImageView) findViewById(R.id.back_image);
                    // Type 4 first sets a bundled background on back_image; a local first image
                    // further down can replace it.
                    back_image.setImageDrawable(MainApplication.instance.getResources().getDrawable(R.drawable.iv_welcome_four_bg));
                    String main_title_1 = pojo2.getContent().get(1);
                    TextView content_title = (TextView) findViewById(R.id.content_title_4);
                    TextView content_title0 = (TextView) findViewById(R.id.content_title_04);
                    content_title.setText(main_title);
                    content_title0.setText(main_title_1);
                    for (String t : pojo2.getHighlightStr()) {
                        if (main_title.contains(t)) {
                            SpannableString spannableString = new SpannableString(main_title);
                            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MainApplication.instance, R.color.subtitle_orange)), main_title.indexOf(t), main_title.indexOf(t) + t.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            content_title.setText(spannableString);
                        }
                        if (main_title_1.contains(t)) {
                            SpannableString spannableString = new SpannableString(main_title_1);
                            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MainApplication.instance, R.color.subtitle_orange)), main_title_1.indexOf(t), main_title_1.indexOf(t) + t.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            content_title0.setText(spannableString);
                        }
                    }

                }

                // back_image is looked up again for image loading; the cast requires the view with
                // this id to be a RadiusImageView.
                RadiusImageView iv_main = (RadiusImageView) findViewById(R.id.back_image);
                if (pojo2.getType() == PsychologicalConst.NOTIFICATION_TYPE_1 || pojo2.getType() == PsychologicalConst.NOTIFICATION_TYPE_2 || pojo2.getType() == PsychologicalConst.NOTIFICATION_TYPE_3) {
                    PsychoNotificationImgPojo notificationImgPojo = pojo2.getImgList().get(0);
                    // Local images are resolved by resource name in drawable; getIdentifier
                    // returns 0 when no such drawable exists, and the view then keeps its current
                    // image.
                    if (notificationImgPojo.isLocal) {
                        int id = getResources().getIdentifier(notificationImgPojo.path, "drawable", MainApplication.instance.getPackageName());
                        if (id != 0) {
                            iv_main.setImageDrawable(getResources().getDrawable(id));
                        }
                    } else {
                        // Remote images load with a per-type placeholder: types 1 and 3 share one
                        // drawable, type 2 uses another.
                        if (pojo2.getType() == PsychologicalConst.NOTIFICATION_TYPE_1) {
                            AppHelper.loadImageWithSize(this, notificationImgPojo.path, iv_main, R.drawable.iv_welcome_one_bg, notificationImgPojo.imgVersion);

                        }

                        if (pojo2.getType() == PsychologicalConst.NOTIFICATION_TYPE_2) {
                            AppHelper.loadImageWithSize(this, notificationImgPojo.path, iv_main, R.drawable.iv_welcome_second_bg, notificationImgPojo.imgVersion);

                        }
                        if (pojo2.getType() == PsychologicalConst.NOTIFICATION_TYPE_3) {
                            AppHelper.loadImageWithSize(this, notificationImgPojo.path, iv_main, R.drawable.iv_welcome_one_bg, notificationImgPojo.imgVersion);

                        }
                    }

                }

                if (pojo2.getType() == PsychologicalConst.NOTIFICATION_TYPE_4) {
                    // Type 4 needs at least three image entries; the first is applied only when it
                    // is local, while the middle and bottom ones can also load from a remote path.
                    List<PsychoNotificationImgPojo> imgList = pojo2.getImgList();
                    PsychoNotificationImgPojo imgPojo0 = imgList.get(0);
                    PsychoNotificationImgPojo imgPojo1 = imgList.get(1);
                    PsychoNotificationImgPojo imgPojo2 = imgList.get(2);

                    if (imgPojo0.isLocal) {
                        int id = getResources().getIdentifier(imgPojo0.path, "drawable", MainApplication.instance.getPackageName());
                        if (id != 0) {
                            iv_main.setImageDrawable(getResources().getDrawable(id));
                        }
                    }
                    ImageView iv_middle = (ImageView) findViewById(R.id.back_image_4_middle);
                    if (imgPojo1.isLocal) {
                        int id = getResources().getIdentifier(imgPojo1.path, "drawable", MainApplication.instance.getPackageName());
                        if (id != 0) {
                            iv_middle.setImageDrawable(getResources().getDrawable(id));
                        }
                    } else {
                        AppHelper.loadImageWithSize(this, imgPojo1.path, iv_middle, R.drawable.iv_welcome_four_bg_2, imgPojo1.imgVersion);
                    }

                    ImageView iv_bottom = (ImageView) findViewById(R.id.back_image_4_buttom);
                    if (imgPojo2.isLocal) {
                        int id = getResources().getIdentifier(imgPojo2.path, "drawable", MainApplication.instance.getPackageName());
                        if (id != 0) {
                            iv_bottom.setImageDrawable(getResources().getDrawable(id));
                        }
                    } else {
                        AppHelper.loadImageWithSize(this, imgPojo2.path, iv_bottom, R.drawable.iv_welcome_four_bg_3, imgPojo2.imgVersion);
                    }

                }
                // A view holds one click listener, so the action 0 listener set last on
                // back_layout is the one that stays; the float area keeps action 2.
                final NotificationClickListener clickListener1 = new NotificationClickListener(this, 1);
                findViewById(R.id.back_layout).setOnClickListener(clickListener1);
                findViewById(R.id.float_layout).setOnClickListener(new NotificationClickListener(this, 2));
                findViewById(R.id.back_layout).setOnClickListener(new NotificationClickListener(this, 0));

                break;
            }
            // Unrecognised types set no layout but still reach the common steps below.
            default:
                break;
        }
        // Runs after every branch, including default.
        AppUtils.setStatusBarColor(this, getResources().getColor(R.color.main_green), false);
        // Allows up to 10 sounds to play at the same time.
        soundPool = new SoundPool.Builder().setMaxStreams(10).build();
        // SoundPool.load returns the id immediately and loads in the background; the listener is
        // given that id and is notified when loading completes.
        int soundID = soundPool.load(this, R.raw.sound_secret_note, 1);
        soundPool.setOnLoadCompleteListener(new SoundLoadCompleteListener(soundID));
        // Logs the resolved funcType together with the value 2.
        AppHelper.logNotifyShown(this, funcType, 2);
    }

}
