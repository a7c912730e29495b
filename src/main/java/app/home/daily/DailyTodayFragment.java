/*
 * Drives the app's daily home screen: it shows today's verse, morning or night prayer, quiz
 * prompts, psychology test cards, a five-task progress bar and ad and subscription entries, and
 * routes each tap to its activity. onViewCreated looks up the views once, stores them in fields
 * and registers the fragment as the shared click listener. onResume rebuilds all screen state from
 * the stored progress, preferences and date each time the page returns, and its fields feed
 * onClick. onClick relies on that refresh, since the favorite toggle and share card use the date,
 * half of day and prayer data set there. onPause and onDestroy close the usage timer, clear the ad
 * content URL and release the held ad and scheduled check.
 */
package app.home.daily;

import app.ads.AdRequestHelper;
import app.ads.NativeAdSlot;
import app.ads.RecommendGameNadView;
import app.ads.RecommendNadView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ads2.AdUtils;
import analytics.Analytics;
import calendar.CalendarDate;
import app.util2.AppUtils;
import config.AppConfig;
import locator.BibleLocator;
import app.ads.util.CallbackDispatcher;
import prefs.PrefStore;
import progress.DailyProgress;
import app.util.AppHelper;
import app.util.OverlayPermission;

import com.airbnb.lottie.LottieAnimationView;
import com.code.bibleproject.activity.ChatActivity;
import com.code.bibleproject.activity.DailyCommActivity;
import com.code.bibleproject.activity.DailyDevotionActivity;
import com.code.bibleproject.activity.FreePrayerActivity;
import com.code.bibleproject.activity.MainActivity;
import com.code.bibleproject.activity.MorningAndNightPrayerActivity;
import com.code.bibleproject.activity.MyPrayersActivity;
import com.code.bibleproject.activity.NotifyPermissionActivity;
import com.code.bibleproject.activity.PsychologicalQuestionActivity;
import com.code.bibleproject.activity.PsychologicalTestActivity;
import com.code.bibleproject.activity.QuizActivity;
import com.code.bibleproject.activity.ShareCardActivity;
import com.code.bibleproject.activity.VIPActivity;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.daily_img.basic.ImgInfo;
import com.code.bibleproject.dailydevotion.DevotionHelper;
import com.code.bibleproject.morning_night_prayer.MNPrayerHelper;
import com.code.bibleproject.morning_night_prayer.bean.ConfPrayerItem;
import com.code.bibleproject.psychologic.data.MgrPsychoTestData;
import com.code.bibleproject.psychologic.pojo.PsychologicalTestPojo;
import com.code.bibleproject.quiz.ModelQuiz;
import com.code.bibleproject.quiz.TFQuiz.ModelTFQuiz;
import com.code.bibleproject.quiz.TFQuiz.TFQuiz;
import com.code.bibleproject.remote.PrefRemoteConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.ScheduledFuture;

public class DailyTodayFragment extends Fragment implements View.OnClickListener {
    /**
     * URL of today's prayer image, refreshed in onResume only when image info exists, then reused
     * by the image loader and the share card.
     */
    public String imgUrl;
    public String bookChapterVerse;
    /**
     * Today's date as set in onResume; month is 1-based because the code adds 1 to Calendar.MONTH,
     * which counts from 0.
     */
    public int year;
    public int month;
    public int day;
    /**
     * True when the current half of the day's prayer (morning or night) has state 1; onClick uses
     * it to choose between free prayer and the guided prayer.
     */
    public boolean prayerComplete;
    public boolean isMorning;
    /**
     * Sum of the five task states from onResume; at least 1 is needed before the
     * notification-permission prompt may appear.
     */
    public int completedCount;
    public ImageView check1;
    public ImageView check2;
    public ImageView check3;
    public ImageView check4;
    public ImageView redDotVisible;
    public int imgVersion;
    public ImageView redDot;
    public LottieAnimationView redDotAnim;
    public View vipEntry;
    public ScrollView scrollView;
    public FrameLayout mContentFrameLayout;
    public TextView tfQuizTitle;
    public View quizfinish;
    public View quizfinsish3;
    public View quizfinishfirst;
    public View cardView;
    public View notifyView;
    public Context context;
    public ImageView favoriteView;
    /**
     * Native ad held by the fragment; reset and nulled in onDestroy, or in onResume when its frame
     * is off screen.
     */
    public NativeAdSlot loadedNativeAd;
    public boolean isFavorite;
    public boolean isShowGoogleAD;
    public long nativeAdShowTime;
    public LinearLayout prayerCard;
    public TextView prayerStatusText;
    /**
     * Pending overlay-permission check; at most one is kept, since onClick cancels the old one
     * before scheduling a new one.
     */
    public ScheduledFuture scheduledFutureTask;
    public ProgressBar progressBar;
    public TextView firstTestTypeText;
    public View ondotClickView;
    public TextView secondTestTypeText;
    public ImageView imgView;
    public TextView firstTestTypeText2;
    public ImageView imgProgress1;
    public TextView secondTestTypeText2;
    public ImageView imgProgress2;
    public ImageView firstTestImage;
    public ImageView imgProgress3;
    public ImageView secondTestImage;
    public ImageView imgProgress4;
    public ImageView firstTestImage2;
    public TextView bookChapterTextView;
    public ImageView secondTestImage2;
    public TextView verseTextView;
    public View psychoCardView;
    public TextView verseValueTextView;
    /**
     * Today's psychology test pair; the two card click handlers read index 0 and 1 and need at
     * least two entries.
     */
    public ArrayList<PsychologicalTestPojo> todayPsychoTests;
    public TextView bookNameTextView;
    public TextView quizTextView;
    public TextView ondotTextView;
    public TextView quizStartText;
    public View adView;
    public CallbackDispatcher callbackDispatcher;
    public AppConfig currentVerse;
    public BibleLocator bibleProvider;
    public String verseValue;
    /**
     * Resume timestamp; onPause subtracts it from the pause time to get the time spent on the
     * page.
     */
    public long mLeaveHomeTime = 0L;
    public long mEnterPageTime = 0L;
    /**
     * Set when the fragment is created, so a resume within 30 seconds of creation keeps the stored
     * true/false quiz index.
     */
    public long mLastChangeNewQuizTime = System.currentTimeMillis();
    /**
     * Reused buffer for getGlobalVisibleRect in onResume, which avoids allocating a Rect on each
     * resume.
     */
    public final Rect mRect = new Rect();

    /**
     * Inflates the layout with attachToRoot false because the fragment framework attaches the
     * returned view itself.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131558558, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // context is set first because the BibleLocator, the preset animation and all later
        // lookups and intents use it.
        context = requireContext();

        FragmentActivity activity = getActivity();

        // Apply status bar padding to top container
        View topContainer = view.findViewById(2131363764);
        // Pads the top container by the status bar height so its content is not drawn under the
        // status bar.
        AppUtils.applyStatusBarPadding(topContainer, activity);

        // onResume reads today's progress through this dispatcher's target, so it must exist
        // before the first resume.
        callbackDispatcher = new CallbackDispatcher(getContext());

        bibleProvider = new BibleLocator(context);
        // The daily verse is loaded once here and loaded again in each onResume, so the text stays
        // current after the date changes.
        currentVerse = bibleProvider.getDailyVerse();
        prayerCard = view.findViewById(2131363286);
        prayerStatusText = view.findViewById(2131362109);
        quizTextView = view.findViewById(2131362033);
        favoriteView = view.findViewById(2131362733);
        progressBar = view.findViewById(2131363317);
        RelativeLayout imgRelativeLayout = view.findViewById(2131363762);
        imgView = view.findViewById(2131363763);
        ondotClickView = view.findViewById(2131363290);
        imgProgress1 = view.findViewById(2131363305);
        imgProgress2 = view.findViewById(2131363306);
        imgProgress3 = view.findViewById(2131363307);
        imgProgress4 = view.findViewById(2131363308);
        redDot = view.findViewById(2131362152);
        redDotAnim = view.findViewById(2131362153);
        check1 = view.findViewById(2131363293);
        check3 = view.findViewById(2131363458);
        check2 = view.findViewById(2131362322);
        check4 = view.findViewById(2131363439);
        redDotVisible = view.findViewById(2131362604);
        TextView progressText = view.findViewById(2131363777);
        bookChapterTextView = view.findViewById(2131362108);
        verseTextView = view.findViewById(2131362114);
        verseValueTextView = view.findViewById(2131362037);
        bookNameTextView = view.findViewById(2131362717);
        ondotTextView = view.findViewById(2131362285);
        tfQuizTitle = view.findViewById(2131363750);
        quizfinsish3 = view.findViewById(2131362197);
        quizfinishfirst = view.findViewById(2131362200);
        quizfinish = view.findViewById(2131363749);
        notifyView = view.findViewById(2131363766);
        cardView = view.findViewById(2131363765);
        // setClipToOutline clips the card's children to the view's outline, so content stays
        // inside a rounded background.
        cardView.setOnClickListener(this);
        cardView.setClipToOutline(true);

        // All these views share the fragment as listener; onClick tells them apart only by view
        // id, so a new clickable view needs a matching branch there.
        view.findViewById(2131363809).setOnClickListener(this);
        view.findViewById(2131362283).setOnClickListener(this);
        view.findViewById(2131362034).setOnClickListener(this);
        view.findViewById(2131363098).setOnClickListener(this);
        view.findViewById(2131362032).setOnClickListener(this);
        view.findViewById(2131363778).setOnClickListener(this);
        view.findViewById(2131362282).setOnClickListener(this);
        view.findViewById(2131362187).setOnClickListener(this);
        view.findViewById(2131363780).setOnClickListener(this);
        view.findViewById(2131363781).setOnClickListener(this);
        view.findViewById(2131363363).setOnClickListener(this);
        view.findViewById(2131363328).setOnClickListener(this);
        view.findViewById(2131363330).setOnClickListener(this);
        view.findViewById(2131362283).setClipToOutline(true);
        view.findViewById(2131362034).setClipToOutline(true);
        view.findViewById(2131363098).setClipToOutline(true);
        view.findViewById(2131362032).setClipToOutline(true);
        view.findViewById(2131362282).setClipToOutline(true);
        view.findViewById(2131362187).setClipToOutline(true);
        view.findViewById(2131363780).setClipToOutline(true);
        view.findViewById(2131363363).setClipToOutline(true);
        view.findViewById(2131363328).setClipToOutline(true);
        view.findViewById(2131363330).setClipToOutline(true);

        vipEntry = view.findViewById(2131363871);
        vipEntry.setOnClickListener(this);
        view.findViewById(2131362154).setOnClickListener(this);
        view.findViewById(2131363546).setOnClickListener(this);
        view.findViewById(2131362734).setOnClickListener(this);

        ondotClickView.setOnClickListener(this);
        prayerCard.setOnClickListener(this);

        TextView tvhome3 = view.findViewById(2131363785);
        // Fills the two format strings with fixed arguments (1, 1 and 1000) instead of live data.
        tvhome3.setText(String.format(getResources().getString(2131886928), 1, 1));
        TextView tvhome2 = view.findViewById(2131363784);
        tvhome2.setText(String.format(getResources().getString(2131886864), 1000));
        view.findViewById(2131363781).setOnClickListener(this);
        adView = view.findViewById(2131363783);
        AppHelper.startPresetAnimation(context, view.findViewById(2131363287));

        scrollView = view.findViewById(2131363776);
        mContentFrameLayout = view.findViewById(2131363105);

        quizStartText = view.findViewById(2131363779);
        view.findViewById(2131363363).setOnClickListener(this);
        view.findViewById(2131363327).setOnClickListener(this);
        view.findViewById(2131363329).setOnClickListener(this);

        firstTestImage = view.findViewById(2131363767);
        psychoCardView = view.findViewById(2131363318);
        firstTestImage2 = view.findViewById(2131363768);
        secondTestImage = view.findViewById(2131363769);
        secondTestImage2 = view.findViewById(2131363770);
        firstTestTypeText = view.findViewById(2131363771);
        firstTestTypeText2 = view.findViewById(2131363772);
        secondTestTypeText = view.findViewById(2131363773);
        secondTestTypeText2 = view.findViewById(2131363774);
        // Posting to the scroll view defers the task with code 0 until after the view hierarchy
        // has been laid out.
        scrollView.post(new DelayedTaskRunnable(this, 0));
    }

    /**
     * Each branch opens a screen or toggles state; most passes an enter-from label so the target
     * screen knows it came from this page, and several log an analytics event.
     */
    @Override
    public final void onClick(View view) {
        int viewId = view.getId();

        if (viewId == 2131362154) {
            ChatActivity.startChat(getActivity(), "Value_Enter_From_Today_Title");

        } else if (viewId == 2131363286) {
            if (prayerComplete) {
                Intent intent = new Intent(context, FreePrayerActivity.class);
                intent.putExtra("Key_Enter_From", "Value_Enter_From_Today");
                startActivity(intent);

            } else {
                // Month gets +1 because Calendar.MONTH is zero-based, so January arrives as 1.
                int currentYear1 = Calendar.getInstance().get(Calendar.YEAR);
                int currentMonth1 = Calendar.getInstance().get(Calendar.MONTH) + 1;
                int currentDay1 = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                boolean isMorning = AppHelper.isMorningNow();
                String enterLabel = "Value_Enter_From_Today";
                MorningAndNightPrayerActivity.start2(getContext(), currentYear1, currentMonth1, currentDay1, isMorning, enterLabel);

            }
        } else if (viewId == 2131362187) {
            ChatActivity.startChat(getActivity(), "Value_Enter_From_Today_List");

        } else if (viewId == 2131362283) {
            DailyDevotionActivity.start(getContext(), AppHelper.today(), "Value_Enter_From_Today");

        } else if (viewId == 2131362034) {
            MainActivity.launchAtPosition(1, context);
            Analytics.logEvent(getContext(), "ET_RD_TD", null);

        } else if (viewId == 2131363098) {
            Intent intent = new Intent(context, MyPrayersActivity.class);
            intent.putExtra("Key_Enter_From", "Value_Enter_From_Today");
            startActivity(intent);

        } else if (viewId == 2131362032) {
            MainActivity.launchAtPosition(2, context);
            Analytics.logEvent(getContext(), "E_Q_F_F_TD", null);

        } else if (viewId == 2131363778) {
            MainActivity.launchAtPosition(2, context);
            Analytics.logEvent(getContext(), "E_Q_F_F_TD_T", null);

        } else if (viewId == 2131362282) {
            Intent intent = new Intent(context, DailyCommActivity.class);
            intent.putExtra("Key_Enter_From", "Value_Enter_From_Today");
            startActivity(intent);

        } else if (viewId == 2131363780 || viewId == 2131363781) {
            Intent intent = new Intent(context, VIPActivity.class);
            intent.putExtra("Key_Enter_From", "Value_Enter_From_Today");
            startActivity(intent);

        } else if (viewId == 2131363546) {
            ShareCardActivity.launch(context, year, month, day, bookChapterVerse, verseValue, imgUrl, imgVersion);

        } else if (viewId == 2131362734) {
            // The icon and stored flag change before isFavorite flips, so the stored value is the
            // new state; year, month, day and isMorning come from the last onResume.
            if (isFavorite) {
                favoriteView.setImageResource(2131231606);
                MNPrayerHelper.setConfPrayerItem_IsFavorite(year, month, day, false, isMorning);
            } else {
                favoriteView.setImageResource(2131231876);
                MNPrayerHelper.setConfPrayerItem_IsFavorite(year, month, day, true, isMorning);
            }
            isFavorite = !isFavorite;

        } else if (viewId == 2131363871) {
            Intent intent = new Intent(context, VIPActivity.class);
            intent.putExtra("Key_Enter_From", "Value_Enter_From_Today_Title");
            startActivity(intent);

        } else if (viewId == 2131363765 || viewId == 2131363809) {
            // Asks for the overlay permission when missing, otherwise hides the tip, and in both
            // cases restarts the delayed check so only one is pending.
            Analytics.logEvent(context, "TD_A_O_G_S", null);
            FragmentActivity activity = getActivity();
            if (!OverlayPermission.isGranted(activity)) {
                OverlayPermission.request(activity, true);
            } else {
                notifyView.setVisibility(View.GONE);
            }
            if (scheduledFutureTask != null) {
                scheduledFutureTask.cancel(true);
                scheduledFutureTask = null;
            }
            scheduledFutureTask = OverlayPermission.scheduleCheck(context, new DelayedTaskRunnable(this, 1));

        } else if (viewId == 2131363363) {
            startActivity(new Intent(getContext(), PsychologicalTestActivity.class));
            Analytics.logEvent(getContext(), "ET_PT_P", null);
        } else {
            // The psychology card taps are guarded by a size check and a catch, so a missing or
            // short test list does nothing instead of crashing.
            try {
                if (viewId == 2131363328 || viewId == 2131363327) {
                    // Both cards need at least two tests, even the first card, which reads index
                    // 0.
                    if (todayPsychoTests != null && todayPsychoTests.size() > 1) {
                        PsychologicalQuestionActivity.launch(getActivity(), todayPsychoTests.get(0).getId(), 0, 0, "Value_Enter_From_Today");
                    }
                } else if (viewId == 2131363330 || viewId == 2131363329) {
                    if (todayPsychoTests != null && todayPsychoTests.size() > 1) {
                        PsychologicalQuestionActivity.launch(getActivity(), todayPsychoTests.get(1).getId(), 0, 0, "Value_Enter_From_Today");
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the held native ad and cancels any pending overlay check; cancel(true) also
        // interrupts it if it is already running.
        if (loadedNativeAd != null) {
            loadedNativeAd.reset();
            loadedNativeAd = null;
        }
        if (scheduledFutureTask != null) {
            scheduledFutureTask.cancel(true);
            scheduledFutureTask = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Time on page is pause time minus resume time; for a resume at 10,000 ms and a pause at
        // 70,000 ms, 60,000 ms is passed to addDailyUsageCapped, then both stamps are cleared.
        mEnterPageTime = System.currentTimeMillis();
        AppUtils.addDailyUsageCapped(getContext(), mEnterPageTime - mLeaveHomeTime);
        mLeaveHomeTime = 0;
        mEnterPageTime = 0;
        // Clears the shared ad content URL; onResume sets it again before preloading an ad.
        AdRequestHelper.contentUrl = null;
    }

    /**
     * Rebuilds the whole page: quiz label, devotion title, task progress, red dot, verse, prayer
     * card, subscription entries, psychology and true/false quiz cards, then permission prompts
     * and ads.
     */
    @Override
    public final void onResume() {
        super.onResume();
        mLeaveHomeTime = System.currentTimeMillis();

        ForegroundColorSpan iconColor = new ForegroundColorSpan(getResources().getColor(2131100933));
        ForegroundColorSpan yellowColor = new ForegroundColorSpan(getResources().getColor(2131100947));

        quizTextView.setText(String.format(Locale.getDefault(), getString(2131886335), ModelQuiz.getCurQuizLevel().level_id));

        // Styles the formatted quiz label: the text before "(" gets one color, and the bracketed
        // part gets a second color at 90% size.
        SpannableStringBuilder sb = new SpannableStringBuilder(quizTextView.getText().toString());

        String content = sb.toString();
        // The label must contain "(" before ")"; indexOf returns -1 when a bracket is missing, and
        // setSpan rejects that range. With "(" at 6 and ")" at 9, both spans cover 6 to 10
        // end-exclusive, so both brackets are styled.
        int leftBracketIndex = content.indexOf("(");
        int rightBracketIndex = content.indexOf(")");

        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.9f);
        sb.setSpan(iconColor, 0, leftBracketIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(yellowColor, leftBracketIndex, rightBracketIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(sizeSpan, leftBracketIndex, rightBracketIndex + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        quizTextView.setText(sb);

        // Falls back to a fixed string resource when today's devotion has no title.
        String devotionTitle = DevotionHelper.getDailyDevotionItem_Title(DevotionHelper.getConfDevotionItem(AppHelper.today()));
        if (!TextUtils.isEmpty(devotionTitle)) {
            ondotTextView.setText(devotionTitle);
        } else {
            ondotTextView.setText(2131886514);
        }

        // Date and half of day are read fresh on every resume, so a page left open past midnight
        // or noon shows the new day's tasks.
        year = Calendar.getInstance().get(Calendar.YEAR);
        month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        isMorning = AppHelper.isMorningNow();

        // The dispatcher's target is cast to read today's progress; a null result is treated below
        // as nothing done.
        DailyProgress dailyProgress = ((androidx.work.B_2) this.callbackDispatcher.target).t(year, month, day);
        ImageView[] progressImageViews = new ImageView[]{imgProgress1, imgProgress2, imgProgress3, imgProgress4};

        if (dailyProgress == null) {
            completedCount = 0;
            progressBar.setProgress(0);
            for (int i = 0; i < progressImageViews.length; i++) {
                progressImageViews[i].setImageResource(2131231737);
            }
        } else {
            // Five daily tasks, each worth 20% of the progress bar
            int total = dailyProgress.morningPrayerState + dailyProgress.nightPrayerState + dailyProgress.bibleReadingState
                    + dailyProgress.quizState + dailyProgress.dailyDevotionState;
            completedCount = total;
            // All icons turn done only at 5, but the loop below gives the same for 4: at total 4
            // the bar is 80 and i < 4 marks all four icons done. At total 2 the bar is 40 and
            // icons 0 and 1 are done.
            if (total == 5) {
                progressBar.setProgress(100);
                for (int i = 0; i < progressImageViews.length; i++) {
                    progressImageViews[i].setImageResource(2131231736);
                }
            } else {
                progressBar.setProgress(total * 20);
                // The first total icons are set to done and the rest are reset to pending.
                for (int i = 0; i < progressImageViews.length; i++) {
                    progressImageViews[i].setImageResource(i < total ? 2131231736 : 2131231737);
                }
            }
        }

        // A check view becomes INVISIBLE once its task has state 1 and stays VISIBLE while
        // pending; INVISIBLE keeps its layout space so the rows don't shift.
        if (dailyProgress != null) {
            boolean prayerMorning = dailyProgress.morningPrayerState == 1;
            boolean prayerNight = dailyProgress.nightPrayerState == 1;
            boolean readingDone = dailyProgress.bibleReadingState == 1;
            boolean dailyMessage = dailyProgress.quizState == 1;
            boolean devotionRead = dailyProgress.dailyDevotionState == 1;

            // The first check follows only the current half of the day, morning or night prayer.
            if (isMorning) {
                check1.setVisibility(prayerMorning ? View.INVISIBLE : View.VISIBLE);
            } else {
                check1.setVisibility(prayerNight ? View.INVISIBLE : View.VISIBLE);
            }
            check3.setVisibility(dailyMessage ? View.INVISIBLE : View.VISIBLE);
            check2.setVisibility(readingDone ? View.INVISIBLE : View.VISIBLE);
            check4.setVisibility(devotionRead ? View.INVISIBLE : View.VISIBLE);
        } else {
            check1.setVisibility(View.VISIBLE);
            check2.setVisibility(View.VISIBLE);
            check3.setVisibility(View.VISIBLE);
            check4.setVisibility(View.VISIBLE);
        }

        // The remote cooldown is in hours, so 24 hours becomes 86,400,000 ms. Math.abs makes a
        // stored time in the future also count as in cooldown.
        long redDotCooldown = PrefRemoteConfig.getChatRedDotCDHours(context) * 3600 * 1000L;
        boolean redDotInCooldown = Math.abs(System.currentTimeMillis() - (Long) PrefStore.get(context, "r_t_r_d", "k_e_c_t", 0L)) <= redDotCooldown;
        // Within the cooldown the plain dot shows; after it the animated dot and the extra
        // indicator show.
        if (redDotInCooldown) {
            redDotAnim.setVisibility(View.GONE);
            redDot.setVisibility(View.VISIBLE);
            redDotVisible.setVisibility(View.GONE);
        } else {
            redDotAnim.setVisibility(View.VISIBLE);
            redDot.setVisibility(View.GONE);
            redDotVisible.setVisibility(View.VISIBLE);
        }

        if (dailyProgress != null) {
            int prayerStatus = isMorning ? dailyProgress.morningPrayerState : dailyProgress.nightPrayerState;
            prayerComplete = prayerStatus == 1;
        } else {
            prayerComplete = false;
        }

        // Only non-empty book names and verse texts are written, so on a failed lookup the views
        // keep their previous text.
        currentVerse = bibleProvider.getDailyVerse();
        String verseText = ModelBible.getVerseValue(currentVerse.book, currentVerse.chapter, currentVerse.verse);
        String bookName = ModelBible.getBookName(currentVerse.book);

        if (!TextUtils.isEmpty(bookName)) {
            // Formats book name, chapter and verse with the default locale, for example a name
            // followed by "3:16".
            bookNameTextView.setText(String.format(Locale.getDefault(), "%s %d:%d", bookName, currentVerse.chapter, currentVerse.verse));
        }
        if (!TextUtils.isEmpty(verseText)) {
            verseValueTextView.setText(verseText.trim());
        }

        // The prayer card shows a done string when prayerComplete, otherwise a morning or night
        // prompt chosen by isMorning.
        if (prayerComplete) {
            prayerStatusText.setText(getString(2131886821));
        } else {
            prayerStatusText.setText(getString(isMorning ? 2131886676 : 2131886726));
        }

        CalendarDate today = AppHelper.today();
        boolean isMorningNow = AppHelper.isMorningNow();
        ConfPrayerItem confPrayerItem = MNPrayerHelper.getConfPrayerItem(today, isMorningNow);
        isFavorite = MNPrayerHelper.getConfPrayerItem_IsFavorite(today, isMorningNow);
        // When imgInfo is null, imgUrl and imgVersion keep their values from an earlier resume,
        // and the image loader and share card use those.
        ImgInfo imgInfo = MNPrayerHelper.getConfPrayerItem_ImgInfo(confPrayerItem, isMorning);
        if (imgInfo != null) {
            imgUrl = imgInfo.getImgUrl();
            imgVersion = imgInfo.getImgConfVersion();
        }
        verseValue = MNPrayerHelper.getConfPrayerItem_VerseText(confPrayerItem);
        bookChapterVerse = MNPrayerHelper.getConfPrayerItem_BookChapterVerse(confPrayerItem);
        bookChapterTextView.setText(bookChapterVerse);
        verseTextView.setText(verseValue);
        favoriteView.setImageResource(isFavorite ? 2131231876 : 2131231606);
        AppHelper.loadImageWithSize(context, imgUrl, imgView, 2131231995, imgVersion);

        // The returned flag hides both the ad view and the subscription entry when true and shows
        // both when false.
        boolean isVIP = com.facebook.appevents.h_2.y(context);
        if (isVIP) {
            adView.setVisibility(View.GONE);
            vipEntry.setVisibility(View.GONE);
        } else {
            adView.setVisibility(View.VISIBLE);
            vipEntry.setVisibility(View.VISIBLE);
        }

        quizStartText.setText(getString(2131886128, ModelQuiz.getCurQuizLevel().level_id));
        // Any failure here, such as a null list or fewer than two tests, hides the whole
        // psychology card and passes the error message on, so a bad list never reaches the card
        // views.
        try {
            todayPsychoTests = MgrPsychoTestData.getTodayCardItem();
            psychoCardView.setVisibility(View.VISIBLE);
            firstTestTypeText.setText(todayPsychoTests.get(0).type);
            firstTestTypeText2.setText(todayPsychoTests.get(0).type);
            secondTestTypeText.setText(todayPsychoTests.get(1).type);
            secondTestTypeText2.setText(todayPsychoTests.get(1).type);
            firstTestImage.setImageDrawable(getContext().getResources().getDrawable(2131232007));
            firstTestImage2.setImageDrawable(getContext().getResources().getDrawable(2131232007));
            secondTestImage.setImageDrawable(getContext().getResources().getDrawable(2131232008));
            secondTestImage2.setImageDrawable(getContext().getResources().getDrawable(2131232008));
        } catch (Exception exception) {
            psychoCardView.setVisibility(View.GONE);
            com.facebook.applinks.b_2.b(getContext(), "Error Show Psycho Card :" + exception.getMessage());
        }

        int quizLevelCount;

        // Move on to the next true/false quiz at most once every 30 seconds
        long now = System.currentTimeMillis();
        long timeSinceLastChange = now - mLastChangeNewQuizTime;
        long BetweenTime = 30 * 1000;
        // Advancing wraps with modulo: with count 10, a stored 9 becomes (9 + 1) % 10 = 0. A count
        // of zero would make the modulo throw ArithmeticException.
        if (timeSinceLastChange >= BetweenTime) {
            quizLevelCount = (android.support.v4.media.session.a_2.l(this.context) + 1) % ModelTFQuiz.getTFQuizCount();
            android.support.v4.media.session.a_2.v(quizLevelCount, this.context);
            mLastChangeNewQuizTime = System.currentTimeMillis();
        }

        // The modulo by count keeps even a stale stored value in range, so LevelId runs 1..count.
        // For example, stored 0 gives 1, and stored 9 with count 10 gives 10. The same LevelId is
        // passed to all three quiz intents.
        int LevelId = (android.support.v4.media.session.a_2.l(this.context) % ModelTFQuiz.getTFQuizCount()) + 1;
        // The quiz title shown and the index sent to QuizActivity both come from LevelId, so the
        // screen opens the question the card shows.
        TFQuiz tfQuiz = ModelTFQuiz.getPopTFQuiz(LevelId);
        Intent trueIntent = new Intent(this.context, QuizActivity.class);
        Intent falseIntent = new Intent(this.context, QuizActivity.class);
        Intent dontKnowIntent = new Intent(this.context, QuizActivity.class);
        trueIntent.putExtra("Key_Enter_From", "Value_Enter_From_Today_TFQuiz");
        falseIntent.putExtra("Key_Enter_From", "Value_Enter_From_Today_TFQuiz");
        dontKnowIntent.putExtra("Key_Enter_From", "Value_Enter_From_Today_TFQuiz");
        trueIntent.putExtra("Key_TFQuiz_Index", LevelId);
        falseIntent.putExtra("Key_TFQuiz_Index", LevelId);
        dontKnowIntent.putExtra("Key_TFQuiz_Index", LevelId);
        // Each intent also carries the current regular quiz level id, read again for each of the
        // three.
        trueIntent.putExtra("Key_Quiz_Level_ID", ModelQuiz.getCurQuizLevel().level_id);
        falseIntent.putExtra("Key_Quiz_Level_ID", ModelQuiz.getCurQuizLevel().level_id);
        dontKnowIntent.putExtra("Key_Quiz_Level_ID", ModelQuiz.getCurQuizLevel().level_id);
        // quizfinish opens the question unanswered, quizfinsish3 answers true (1) and quizfinishfirst
        // false (0). The listener's last argument (0, 1, 2) tells the three buttons apart.
        falseIntent.putExtra("Key_TFQuiz_Index_ANSWER", 1);
        dontKnowIntent.putExtra("Key_TFQuiz_Index_ANSWER", 0);
        quizfinish.setOnClickListener(new NextTfQuizListener(this, trueIntent, 0));
        quizfinsish3.setOnClickListener(new NextTfQuizListener(this, falseIntent, 1));
        quizfinishfirst.setOnClickListener(new NextTfQuizListener(this, dontKnowIntent, 2));
        tfQuizTitle.setText(tfQuiz.title);

        // The overlay tip shows only when OverlayPermission.shouldShowTip says so; each showing
        // logs an event.
        if (OverlayPermission.shouldShowTip(context)) {
            notifyView.setVisibility(View.VISIBLE);
            Analytics.logEvent(context, "TD_A_O_S", null);
        } else {
            notifyView.setVisibility(View.GONE);
        }

        // The notification prompt needs notifications off, at least one completed task, and more
        // than two days (172,800,000 ms) since the last prompt, whose time is saved right after
        // launch.
        if (!AppHelper.areNotificationsEnabled(context) && completedCount >= 1) {
            long lastTime = (Long) PrefStore.get(context, "FILE_NAME_DAILY_NOTIFY", "KEY_NAME_DAILY_NOTIFY_PERMISSION", 0L);
            if (System.currentTimeMillis() - lastTime > 2 * 24 * 60 * 60 * 1000L) {
                Intent intent1 = new Intent(context, NotifyPermissionActivity.class);
                startActivity(intent1);
                PrefStore.put(context, "FILE_NAME_DAILY_NOTIFY", "KEY_NAME_DAILY_NOTIFY_PERMISSION", System.currentTimeMillis(), System.currentTimeMillis());
            }
        }
        // Sets the shared ad content URL and preloads an ad while isShowGoogleAD is false; onPause
        // clears the URL again.
        if (!isShowGoogleAD) {
            AdRequestHelper.contentUrl = getString(2131886136, AppConfig.shareUrl);
            AdUtils.preloadAd(getActivity());
        }
        try {
            // A held recommendation ad whose frame has no visible area on screen is reset and
            // dropped, and isShowGoogleAD goes back to false; any exception here is swallowed.
            if (loadedNativeAd != null) {
                if (isShowGoogleAD && (loadedNativeAd instanceof RecommendGameNadView
                        || loadedNativeAd instanceof RecommendNadView)) {
                    if (!mContentFrameLayout.getGlobalVisibleRect(mRect)) {
                        loadedNativeAd.reset();
                        loadedNativeAd = null;
                        isShowGoogleAD = false;
                    }
                }
            }
        } catch (Exception ignored) {

        }
    }

}
