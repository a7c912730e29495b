/*
 * Shows one dated morning or night prayer: onCreate reads the date and part of day from the launch
 * intent, loads the configured prayer item with its verse, prayer text, card image and Bible
 * reference, reads its favorite and done state, fills the views and starts the native ad loads.
 * Every click goes through onClick, which switches on the view id. Marking the prayer done bumps
 * the counters, records progress through dataHelper, opens ResultPageActivity and finishes this
 * screen. The static AdRequestHelper.contentUrl is set in onCreate and cleared in prepareBack, so
 * those two calls work as a pair. refreshStatus relies on the date fields and isMorning that
 * onCreate fills first.
 */
package com.code.bibleproject.activity;

import app.ads.AdRequestHelper;
import app.ads.NativeAdSlot;

import app.ads.util.CallbackDispatcher;

import app.util.AppHelper;

import app.listeners.CountdownLabelTimer;
import app.listeners.BaseActivity;

import app.ads2.AdLoader2;
import app.ads2.AdUtils;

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

import androidx.work.B_2;

import com.code.bibleproject.R;
import com.code.bibleproject.daily_img.basic.ImgInfo;
import com.code.bibleproject.morning_night_prayer.MNPrayerHelper;
import com.code.bibleproject.morning_night_prayer.bean.ConfPrayerItem;
import com.code.bibleproject.remote.PrefRemoteConfig;

import analytics.Analytics;

import eligibility.AdEligibility;

import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import prefs.PrefStore;

import utils.ActivityUtils;

import app.util2.AppUtils;

import progress.DailyProgress;

import config.AppConfig;

import app.notification.DailyNotificationBuilder;

import entry.EntryPoint;

import json.JsonMapper;

import app.jigsaw.TaskRunnable;

public class MorningAndNightPrayerActivity extends BaseActivity implements View.OnClickListener {
    public CallbackDispatcher dataHelper;
    public boolean isDoneToday;
    public ScrollView scrollView;
    public FrameLayout adContainer;
    public FrameLayout adContainer2;
    public int year;
    public int month;
    public int day;
    public String bookChapterVerse;
    public String verseText;
    public String prayerText;
    public String imgUrl;
    public int imgConfVersion;
    public boolean isMorning;
    public boolean isFavorite;
    public ImageView favoriteIcon;
    public ImageView cardImage;
    public int book;
    public int chapter;
    public int verse;
    public View contentView;
    public NativeAdSlot adLoader;
    public NativeAdSlot adLoader2;
    public TextView bookChapterLink;
    public TextView bookChapterVerseText;
    public TextView verseTextView;
    public TextView verseTextView2;
    public TextView prayerTextView;
    public Button doneButton;
    public final Rect visibleRect = new Rect();
    public boolean adLoaded;
    public boolean hasPendingLoad;

    /**
     * Packs the extras that onCreate reads back. For refreshStatus to see the date as today, month
     * must be 1-based, matching the Calendar.MONTH + 1 it is compared with.
     */
    public static void start2(Context context, int year, int month, int day, boolean isMorning, String enterFrom) {
        Intent intent = new Intent(context, MorningAndNightPrayerActivity.class);
        intent.putExtra("DATE_YEAR", year);
        intent.putExtra("DATE_MONTH", month);
        intent.putExtra("DATE_DAY", day);
        intent.putExtra("Morning_And_Night_Prayer_IS_MORNING", isMorning);
        intent.putExtra("Key_Enter_From", enterFrom);
        context.startActivity(intent);
    }

    /**
     * Releases both native ad slots that may have been created in onCreate. It then clears the
     * shared static content URL, so later ad requests from other screens no longer carry this
     * prayer's URL.
     */
    @Override
    public final void prepareBack() {
        if (adLoader != null) {
            adLoader.reset();
        }
        if (adLoader2 != null) {
            adLoader2.reset();
        }
        AdRequestHelper.contentUrl = null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_morning_and_night_prayer);
        // The user has reached the prayer screen, so the pending daily notification for this entry
        // point is dismissed.
        DailyNotificationBuilder.cancelNotification(this, EntryPoint.MORNING_NIGHT_PRAYER);
        {
            Intent intent = getIntent();
            if (intent != null) {
                // The entry source picks the analytics event to send. Entries from a notification
                // or the toggle also report a remote-config flag as 1 or 0. An unknown or missing
                // source logs nothing.
                String from = intent.getStringExtra("Key_Enter_From");
                if (Objects.equals(from, "Value_Enter_From_Daily_Comm_Pop")) {
                    Analytics.logEvent(this, "", null);
                } else if (Objects.equals(from, "Value_Enter_From_Daily_Comm")) {
                    Analytics.logEvent(this, "", null);
                } else if (Objects.equals(from, "Value_Enter_From_Favorite")) {
                    Analytics.logEvent(this, "", null);
                } else if (Objects.equals(from, "Value_Enter_From_Notification")) {
                    Bundle params = new Bundle();
                    params.putInt("", intent.getIntExtra("", 0));
                    params.putInt("", PrefRemoteConfig.getForceMNNotificationEnterSplash(this) ? 1 : 0);
                    Analytics.logEvent(this, "", params);
                } else if (Objects.equals(from, "Value_Enter_From_Toggle")) {
                    Bundle params = new Bundle();
                    params.putInt("", PrefRemoteConfig.getForceFixedMNNotificationEnterSplash(this) ? 1 : 0);
                    Analytics.logEvent(this, "", params);
                } else if (Objects.equals(from, "Value_Enter_From_Today")) {
                    Analytics.logEvent(this, "", null);
                } else if (Objects.equals(from, "Value_Enter_From_Quit")) {
                    Analytics.logEvent(this, "", null);
                }
            }
        }
        {
            Intent intent = getIntent();
            // Missing extras default to -1 for the date and to false for isMorning, which means
            // the night prayer. A -1 date never equals today in refreshStatus.
            this.year = intent.getIntExtra("DATE_YEAR", -1);
            this.month = intent.getIntExtra("DATE_MONTH", -1);
            this.day = intent.getIntExtra("DATE_DAY", -1);
            isMorning = intent.getBooleanExtra("Morning_And_Night_Prayer_IS_MORNING", false);
        }
        dataHelper = new CallbackDispatcher(this);
        {
            // item.book is read with no null check, so this lookup must return an item for every
            // date and period passed in.
            ConfPrayerItem item = MNPrayerHelper.getConfPrayerItem(year, month, day, isMorning);
            prayerText = MNPrayerHelper.getConfPrayerItem_Prayer(item);
            book = item.book;
            chapter = item.chapter;
            verse = item.verse;
            isFavorite = MNPrayerHelper.getConfPrayerItem_IsFavorite(year, month, day, isMorning);
            ImgInfo imgInfo = MNPrayerHelper.getConfPrayerItem_ImgInfo(item, isMorning);
            // When there is no image info, imgUrl stays null and imgConfVersion stays 0. Those
            // values are passed as they are to loadImageWithSize below, with R.drawable.bg as its
            // placeholder.
            if (imgInfo != null) {
                imgUrl = imgInfo.getImgUrl();
                imgConfVersion = imgInfo.getImgConfVersion();
            }
            verseText = MNPrayerHelper.getConfPrayerItem_VerseText(item);
            bookChapterVerse = MNPrayerHelper.getConfPrayerItem_BookChapterVerse(item);
        }
        {
            // A status of 1 means the prayer of that part of the day is already done
            DailyProgress progress = ((B_2) dataHelper.target).t(year, month, day);
            // With no progress record, isDoneToday stays false and the done button stays in its
            // active style.
            if (progress != null) isDoneToday = isMorning ? progress.morningPrayerState == 1 : progress.nightPrayerState == 1;
        }
        {
            int key = isMorning ? R.string.CONTENT_URL_PRAYER_MORNING : R.string.CONTENT_URL_PRAYER_NIGHT;
            // The URL is formatted from the app version and the prayer's date. It stays in the
            // static AdRequestHelper.contentUrl for ad requests until prepareBack clears it.
            String contentUrl = getString(key, AppConfig.version, year, month, day);
            if (isMorning) AdRequestHelper.contentUrl = contentUrl;
            else AdRequestHelper.contentUrl = contentUrl;
        }
        AppUtils.setStatusBarColor(this, getResources().getColor(R.color.colorForeground), true);
        {
            favoriteIcon = findViewById(R.id.biblereading_favorite_image);
            scrollView = findViewById(R.id.scrollview);
            adContainer = findViewById(R.id.ad_container);
            adContainer2 = findViewById(R.id.ad_container2);
            TextView bookChapterButton = findViewById(R.id.n_back_biblereading_page);
            bookChapterLink = findViewById(R.id.back_biblereading_page);
            bookChapterVerseText = findViewById(R.id.book_chapter_verse);
            verseTextView = findViewById(R.id.verse_text);
            verseTextView2 = findViewById(R.id.verse_text2);
            prayerTextView = findViewById(R.id.prayer_text);
            doneButton = findViewById(R.id.mark_done_button);
            cardImage = findViewById(R.id.card);
            // Five views register this activity as their listener, and onClick tells them apart by
            // id.
            bookChapterLink.setOnClickListener(this);
            findViewById(R.id.back_button).setOnClickListener(this);
            findViewById(R.id.biblereading_favorite_icon).setOnClickListener(this);
            findViewById(R.id.share_button).setOnClickListener(this);
            doneButton.setOnClickListener(this);
            contentView = findViewById(R.id.content);
        }
        AppHelper.loadImageWithSize(this, imgUrl, cardImage, R.drawable.bg, imgConfVersion);
        Locale.getDefault();
        bookChapterLink.setText(bookChapterVerse + " >>");
        bookChapterVerseText.setText(bookChapterVerse);
        verseTextView.setText(verseText);
        verseTextView2.setText(verseText);
        prayerTextView.setText(prayerText);
        // A prayer that is already done gets its completed style, and its countdown or completed
        // label, as soon as the screen opens.
        if (isDoneToday) {
            refreshStatus();
        }
        if (isFavorite) {
            favoriteIcon.setImageResource(R.drawable.ic_favorite_red);
        } else {
            favoriteIcon.setImageResource(R.drawable.ic_favorite_outline);
        }
        // adLoaded becomes true only when loadNativeAd hands back a slot object.
        adLoader = AdUtils.loadNativeAd(adContainer, "", this);
        if (adLoader != null) {
            adLoaded = true;
        }
        // post queues the task on the UI thread, so it runs after onCreate has returned rather
        // than during it.
        scrollView.post(new TaskRunnable(this, 22));
        AdLoader2.loadAds(this);
        AdUtils.preloadAd(this);
    }

    /**
     * Turns the done button light blue, then picks its label. Example: a morning prayer for today,
     * opened while AppHelper.isMorningNow() is true, starts a CountdownLabelTimer for
     * millisUntilNextPeriod() with the morning session name. A night prayer for today, opened
     * during the morning, shows completed_daily_task instead. Any other date always shows
     * completed_daily_task.
     */
    public final void refreshStatus() {
        doneButton.setBackgroundResource(R.drawable.drawable_blue_light_rounded_rectangle);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        String sessionName = getResources().getString(isMorning ? R.string.morning_prayer_done : R.string.night_prayer_done);
        // Only today's prayer can show a countdown. The fields hold the prayer's date, and the
        // local variables hold the current date.
        if (this.year == year && this.month == month && this.day == day) {
            if (isMorning) {
                if (AppHelper.isMorningNow()) {
                    long timeDiff = AppHelper.millisUntilNextPeriod();
                    new CountdownLabelTimer(this, timeDiff, sessionName).start();
                } else {
                    doneButton.setText(R.string.completed_daily_task);
                }
            } else {
                if (AppHelper.isMorningNow()) {
                    doneButton.setText(R.string.completed_daily_task);
                } else {
                    long timeDiff = AppHelper.millisUntilNextPeriod();
                    new CountdownLabelTimer(this, timeDiff, sessionName).start();
                }
            }
        } else {
            doneButton.setText(R.string.completed_daily_task);
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // adShown comes from the base class. When no ad was shown on this screen,
        // AdEligibility.markAdShown receives 4.
        if (!adShown) {
            AdEligibility.markAdShown(4);
        }
        // When MainActivity.isActive is false, going back also starts MainActivity, so the user
        // has a main screen to land on.
        if (!MainActivity.isActive) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.back_button:
                onBackPressed();
                break;
            case R.id.mark_done_button: {
                // Completion is recorded once per screen. A second tap only shows the already-done
                // toast.
                if (!isDoneToday) {
                    isDoneToday = true;
                    // Reads the stored counter, adds one, writes it back, and logs the new value
                    // as a string.
                    int amount = (Integer) PrefStore.getInt(this, "", "", 0) + 1;
                    PrefStore.putInt(this, "", "", amount, 0);
                    Analytics.logCount(this, amount + "");
                    ActivityUtils.recordEntry(this, EntryPoint.MORNING_NIGHT_PRAYER);
                    Analytics.logEvent(this, isMorning ? "" : "", null);
                    refreshStatus();
                    // The type passed to markProgress is 2 for morning and 3 for night. This is
                    // the progress that onCreate later reads back as morningPrayerState or
                    // nightPrayerState.
                    int type = isMorning ? 2 : 3;
                    dataHelper.markProgress(year, month, day, type);
                    if (isMorning) {
                        // Morning and night totals are kept as separate keys in
                        // FILE_NAME_PRAYER_COUNT. Each is read through JsonMapper, incremented by
                        // one and stored.
                        int morningCount = JsonMapper.getMorningCount(this) + 1;
                        PrefStore.putInt(this, "FILE_NAME_PRAYER_COUNT", "KEY_NAME_MORNING_PRAYER_COUNT", morningCount, 0);
                    } else {
                        int nightCount = JsonMapper.getNightCount(this) + 1;
                        PrefStore.putInt(this, "FILE_NAME_PRAYER_COUNT", "KEY_NAME_NIGHT_PRAYER_COUNT", nightCount, 0);
                    }
                    Intent intent = new Intent(this, ResultPageActivity.class);
                    intent.putExtra("YEAR", year);
                    intent.putExtra("MONTH", month);
                    intent.putExtra("DAY", day);
                    intent.putExtra("IS_MORNING", isMorning);
                    intent.putExtra("Key_Enter_From", "Value_Enter_From_Morning_Night_Prayer");
                    startActivity(intent);
                    // Finishing here takes this screen off the back stack, so going back from the
                    // result page does not return to it.
                    finish();
                } else {
                    Toast.makeText(this, getString(R.string.tips_task_done), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.biblereading_favorite_icon:
                // The icon and the stored flag are updated first, and the field is flipped last,
                // so the field, the store and the icon stay in step.
                if (isFavorite) {
                    favoriteIcon.setImageResource(R.drawable.ic_favorite_outline);
                    MNPrayerHelper.setConfPrayerItem_IsFavorite(year, month, day, false, isMorning);
                } else {
                    favoriteIcon.setImageResource(R.drawable.ic_favorite_red);
                    MNPrayerHelper.setConfPrayerItem_IsFavorite(year, month, day, true, isMorning);
                }
                isFavorite = !isFavorite;
                break;
            case R.id.share_button: {
                // Shares the same reference, verse and card image that this screen shows.
                ShareCardActivity.launch(this, year, month, day, bookChapterVerse, verseText, imgUrl, imgConfVersion);
                break;
            }
            case R.id.back_biblereading_page:
                // Opens the reader at the prayer's own book, chapter and verse.
                MainActivity.launchBibleReadFrom(this, book, chapter, verse, "Value_Enter_From_Morning_Night_Prayer");
                break;
        }
    }
}
