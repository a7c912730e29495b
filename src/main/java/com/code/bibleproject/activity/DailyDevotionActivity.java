/*
 * Shows one day's devotion (title, text, verse, prayer, image) for the date passed in DATE_YEAR,
 * DATE_MONTH and DATE_DAY. The user can favorite it, share it, jump to the verse in the Bible
 * reader, and mark it done. onCreate reads the date, loads the content item and stored progress,
 * fills the views and starts the banner ad, while onClick handles the buttons. Completing once per
 * instance updates the counters and progress, closes this screen and opens ResultPageActivity with
 * the same date. prepareBack releases both ad slots and clears the ad content URL set in onCreate.
 */
package com.code.bibleproject.activity;

import app.ads.util.CallbackDispatcher;

import app.ads.AdRequestHelper;
import app.ads.NativeAdSlot;

import app.util.AppHelper;

import app.listeners.BaseActivity;

import app.ads2.AdLoader2;
import app.ads2.AdUtils;

import androidx.work.B_2;

import app.jigsaw.TaskRunnable;

import app.notification.DailyNotificationBuilder;

import app.util2.AppUtils;

import analytics.Analytics;

import config.AppConfig;

import eligibility.AdEligibility;

import entry.EntryPoint;

import prayer.PrayerCountStore;

import prefs.PrefStore;

import calendar.CalendarDate;

import utils.ActivityUtils;

import progress.DailyProgress;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.code.bibleproject.R;
import com.code.bibleproject.daily_img.basic.ImgInfo;
import com.code.bibleproject.dailydevotion.DevotionHelper;
import com.code.bibleproject.dailydevotion.bean.ConfDevotionItem;
import com.code.bibleproject.remote.PrefRemoteConfig;

import java.util.Locale;
import java.util.Objects;

// 每日灵修
public class DailyDevotionActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Passes date.year, month and day unchanged, and onCreate uses the month as received, so the
     * caller's month must already be in the form the content and progress lookups take
     * (DailyCommActivity sends calendar month plus one).
     */
    public static void start(Context context, CalendarDate date, String enterFrom) {
        Intent intent = new Intent(context, DailyDevotionActivity.class);
        intent.putExtra("DATE_YEAR", date.year);
        intent.putExtra("DATE_MONTH", date.month);
        intent.putExtra("DATE_DAY", date.day);
        intent.putExtra("Key_Enter_From", enterFrom);
        context.startActivity(intent);
    }

    /**
     * Each is -1 when its intent extra is missing.
     */
    public int year;
    public int month;
    public int day;

    public String titleText;
    public String devotionText;
    public String prayerText;
    public String imgUrl;
    public int imgConfVersion;
    public String verseText;
    public String bookChapterVerse;

    public int book;
    public int chapter;
    public int verseStart;

    /**
     * Mirrors the stored favorite flag; onClick toggles both together.
     */
    public boolean favorite;

    public TextView titleView;
    public TextView devotionView;
    public TextView readVerseView;
    public TextView bookChapterView;
    public TextView verseView;
    public TextView verseCopyView;
    public TextView prayerView;
    public ImageView favoriteIcon;
    public ImageView imageView;

    public Button finishButton;
    public View contentView;

    /**
     * True when stored progress shows a devotion state of 1 or after completion in this instance;
     * it blocks a second completion.
     */
    public boolean finished;

    public CallbackDispatcher loader;

    public FrameLayout adContainer;
    public FrameLayout secondAdContainer;
    public NativeAdSlot bannerAd;
    public NativeAdSlot secondBannerAd;
    public ScrollView scrollView;
    /**
     * Set only when the first banner slot was returned.
     */
    public boolean adLoaded;
    public boolean secondAdLoaded;

    @Override
    public final void prepareBack() {
        if (bannerAd != null) {
            bannerAd.reset();
            bannerAd = null;
        }
        if (secondBannerAd != null) {
            secondBannerAd.reset();
            secondBannerAd = null;
        }
        // Cleared so the page string built in onCreate does not stay set after this screen.
        AdRequestHelper.contentUrl = null;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // adShown is inherited; step 6 is recorded only when it is false.
        if (!adShown) {
            AdEligibility.recordStep(6);
        }
        // When MainActivity is not active it is started after this screen closes, so going back
        // lands on the main screen.
        if (!MainActivity.isActive) {
            Intent intent = new Intent(DailyDevotionActivity.this, MainActivity.class);
            startActivity(intent);
        }
    }

    public final Rect visibleRect = new Rect();

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.tv_complete) {
            // Completion runs once per instance; later taps only show a toast.
            if (!finished) {
                finished = true;
                // 灵修完成的计数
                int dailyCount = (int) PrefStore.getValue(this, "fn_aj", "kn_dd_tmr", 0);
                ++dailyCount;
                PrefStore.putValue(this, "fn_aj", "kn_dd_tmr", dailyCount, 0);
                Analytics.logCount(this, "DL_DV_" + dailyCount);
                ActivityUtils.recordEntry(this, EntryPoint.DAILY_DEVOTION);
                Analytics.logEvent(this, "FNS_Dl_DT", null);

                finishButton.setBackgroundResource(R.drawable.shape_corner_8_all_solid_gray);
                finishButton.setText(R.string.complete);

                // Records this date with code 4 through loader; DailyCommActivity reads that
                // progress on resume.
                loader.markProgress(year, month, day, 4);

                // Reads the current count from PrayerCountStore and stores count plus one under
                // KEY_NAME_DAILY_DEVOTION_COUNT.
                int prayerCount = PrayerCountStore.getPrayerCount(this) + 1;
                PrefStore.putValue(this, "FILE_NAME_PRAYER_COUNT", "KEY_NAME_DAILY_DEVOTION_COUNT", prayerCount, 0);

                // finish comes before starting the result page, so that page replaces this screen
                // and going back from it does not return here.
                finish();

                Intent intent = new Intent(DailyDevotionActivity.this, ResultPageActivity.class);
                intent.putExtra("YEAR", year);
                intent.putExtra("MONTH", month);
                intent.putExtra("DAY", day);
                intent.putExtra("Key_Enter_From", "Value_Enter_From_DAILY_DEVOTION");
                startActivity(intent);
            } else {
                Toast.makeText(this, getString(R.string.complete), Toast.LENGTH_SHORT).show();
            }
        } else if (R.id.tv_verse_book == id) {
            MainActivity.launchBibleReadFrom(this, book, chapter, verseStart, "Value_Enter_From_DAILY_DEVOTION");
        } else if (R.id.iv_favorite == id) {
            // The icon and stored flag are set from the old value, and then the field is flipped
            // to match them.
            if (favorite) {
                favoriteIcon.setImageResource(R.drawable.ic_daily_devotion_daily_favorite_normal);
                DevotionHelper.setDailyDevotionItem_IsFavorite(year, month, day, false);
            } else {
                favoriteIcon.setImageResource(R.drawable.ic_daily_devotion_daily_favorite_checked);
                DevotionHelper.setDailyDevotionItem_IsFavorite(year, month, day, true);
            }
            favorite = !favorite;
        } else if (id == R.id.ly_share) {
            ShareCardActivity.launch(this, year, month, day, bookChapterVerse, verseText, imgUrl, imgConfVersion);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_devotion);

        // Clears the devotion notification once the content is opened.
        DailyNotificationBuilder.cancelNotification(this, EntryPoint.DAILY_DEVOTION);

        Intent intent = getIntent();
        if (intent != null) {
            String enterFrom = intent.getStringExtra("Key_Enter_From");
            if (Objects.equals(enterFrom, "Value_Enter_From_Daily_Comm_Pop")) {
                Analytics.logEvent(this, "E_DL_DV_F_D_C_P", null);
            } else if (Objects.equals(enterFrom, "Value_Enter_From_Daily_Comm")) {
                Analytics.logEvent(this, "E_DL_DV_F_D_C", null);
            } else if (Objects.equals(enterFrom, "Value_Enter_From_Favorite")) {
                Analytics.logEvent(this, "E_DL_DV_F_FV", null);
            } else if (Objects.equals(enterFrom, "Value_Enter_From_Notification")) {
                // Notification entries add the notification number nt_t (0 when absent) and the
                // remote flag as 1 or 0.
                Bundle args = new Bundle();
                int devotionN = intent.getIntExtra("nt_t", 0);
                args.putInt("nt_t", devotionN);
                args.putInt("nps", PrefRemoteConfig.getForceDevotionNotificationEnterSplash(this) ? 1 : 0);
                Analytics.logEvent(this, "E_DL_DV_F_N", args);
            } else if (Objects.equals(enterFrom, "Value_Enter_From_Today")) {
                Analytics.logEvent(this, "E_DL_DV_F_TD", null);
            } else if (Objects.equals(enterFrom, "Value_Enter_From_MN_Result_Page")) {
                Analytics.logEvent(this, "E_DL_DV_F_RP", null);
            } else if (Objects.equals(enterFrom, "Value_Enter_From_Quit")) {
                Analytics.logEvent(this, "E_DL_DV_F_QT", null);
            }
        }

        intent = getIntent();
        year = intent.getIntExtra("DATE_YEAR", -1);
        month = intent.getIntExtra("DATE_MONTH", -1);
        day = intent.getIntExtra("DATE_DAY", -1);
        loader = new CallbackDispatcher(this);

        // load data
        ConfDevotionItem item = DevotionHelper.getConfDevotionItem(year, month, day);
        titleText = DevotionHelper.getDailyDevotionItem_Title(item);
        devotionText = DevotionHelper.getDailyDevotionItem_Devotion(item);
        prayerText = DevotionHelper.getDailyDevotionItem_Prayer(item);
        // item is dereferenced with no null check, so the lookup must return an item for this
        // date.
        book = item.getBook();
        chapter = item.getChapter();
        verseStart = item.getVerse_start();
        item.getVerse_end();
        favorite = DevotionHelper.getDailyDevotionItem_IsFavorite(item);

        ImgInfo info = DevotionHelper.getDailyDevotionItem_ImgInfo(item);

        imgUrl = info.getImgUrl();
        imgConfVersion = info.getImgConfVersion();
        verseText = DevotionHelper.getDailyDevotionItem_VerseText(item);
        bookChapterVerse = DevotionHelper.getDailyDevotionItem_BookChapterVerse(item);
        // Read with the month as received; a null record leaves finished false.
        DailyProgress progress = ((B_2) loader.target).t(year, month, day);
        if (progress != null) {
            finished = progress.dailyDevotionState == 1;
        }

        // Builds the ad page string from the app name and the date; prepareBack clears it.
        AdRequestHelper.contentUrl = getString(R.string.ad_page_daily_devotion, AppConfig.appName, year, month, day);

        AppUtils.setStatusBarColor(this, getResources().getColor(R.color.white), true);

        titleView = findViewById(R.id.tv_daily_devotion_main_text);
        devotionView = findViewById(R.id.tv_daily_devotion_devotion_text);
        readVerseView = findViewById(R.id.tv_verse_book);
        bookChapterView = findViewById(R.id.tv_verse_detail);
        verseView = findViewById(R.id.tv_verse_content);
        verseCopyView = findViewById(R.id.tv_directly_copy);
        prayerView = findViewById(R.id.tv_bottom_text);
        finishButton = findViewById(R.id.tv_complete);
        imageView = findViewById(R.id.iv_daily_devotion_image_ing);
        favoriteIcon = findViewById(R.id.iv_favorite_image);
        scrollView = findViewById(R.id.scroll_view);
        adContainer = findViewById(R.id.adContainer);
        secondAdContainer = findViewById(R.id.secondAdContainer);

        readVerseView.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_favorite).setOnClickListener(this);
        findViewById(R.id.ly_share).setOnClickListener(this);
        finishButton.setOnClickListener(this);

        contentView = findViewById(R.id.vertical_layout);

        // set data
        AppHelper.loadImageWithSize(this, imgUrl, imageView, R.drawable.ic_daily_devotion_image_loading, imgConfVersion);
        // The link label is the reference followed by " >>", e.g. "John 3:16 >>".
        readVerseView.setText(String.format(Locale.getDefault(), "%s >>", bookChapterVerse));
        bookChapterView.setText(bookChapterVerse);
        verseView.setText(verseText);
        verseCopyView.setText(verseText);
        prayerView.setText(prayerText);
        titleView.setText(titleText);
        devotionView.setText(devotionText);
        // Restores the completed look when the day was already done.
        if (finished) {
            finishButton.setBackgroundResource(R.drawable.shape_corner_8_all_solid_gray);
            finishButton.setText(R.string.complete);
        }
        if (favorite) {
            favoriteIcon.setImageResource(R.drawable.ic_daily_devotion_daily_favorite_checked);
        } else {
            favoriteIcon.setImageResource(R.drawable.ic_daily_devotion_daily_favorite_normal);
        }

        // Null when no ad slot is returned, in which case adLoaded stays false.
        bannerAd = AdUtils.loadNativeAd(adContainer, "N_DL_DV_T", this);
        if (bannerAd != null) {
            adLoaded = true;
        }

        // Posted to run on the UI thread once the scroll view is attached.
        scrollView.post(new TaskRunnable(this, 17));
        AdLoader2.loadAd(this);
        AdUtils.preloadAd(this);
    }
}
