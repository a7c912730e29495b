/*
 * Shows, after a chapter is read, how far the user has got through the current book, with previous
 * and next buttons and a native ad. onCreate reads the book from the intent and queries
 * read_complete rows for the configured version and that book on the calling thread. It turns the
 * row count into a percentage. contentLayout starts hidden; showContent reveals it with a layout
 * animation and requests the first native ad, after which onAdLoaded may replace a placeholder ad.
 * prepareBack releases the ad slot, cancels the scheduled task and clears the shared ad content
 * URL.
 */
package com.code.bibleproject.activity;

import app.ads.AdLoadListener;
import app.ads.AdRequestHelper;
import app.ads.NativeAdSlot;
import app.ads.RecommendNadView;
import app.ads2.AdLoader2;
import app.ads2.AdUtils;
import readstatus.AppConfig;
import locator.BibleLocator;
import app.ui.ButtonClickListener;
import audio.AudioPrefs;
import app.util2.AppUtils;
import eligibility.AdEligibility;
import app.listeners.AnimationEndListener;
import app.listeners.BaseActivity;
import app.listeners.ReadResultClickListener;
import locale.LocaleConfig;
import app.renrarix.RenraRixView;
import reading.ProgressDao;
import progress.ReadingRecord;
import app.db.dao.AnimationListener;
import app.tasks.DelayedTask;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.code.bibleproject.R;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.read_complete_db.ReadCompleteDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.ScheduledFuture;

public class ReadResultActivity extends BaseActivity implements AdLoadListener {
    public final static int NONE = 0;

    public ProgressBar progressBar;
    public TextView progressText;
    public LinearLayout contentLayout;
    public View nextButton;

    public int bookNumber;
    public int chapterNumber;

    public View prevButton;
    public View bannerView;
    public RenraRixView bannerAd;
    public FrameLayout adContainer;
    public NativeAdSlot adLoader;
    /**
     * Set by showContent; until then onAdLoaded does nothing.
     */
    public boolean adRequested;
    public boolean backHandled;
    public boolean destroyed;
    public View loadingView;
    public ScheduledFuture scheduledTask;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_read_result);
        AppUtils.setStatusBarColor(this, getResources().getColor(R.color.screen_bg), false);
        progressBar = findViewById(R.id.progressBar);
        progressText = findViewById(R.id.progressText);

        contentLayout = findViewById(R.id.contentLayout);
        nextButton = findViewById(R.id.nextButton);
        prevButton = findViewById(R.id.previousButton);

        bannerView = findViewById(R.id.bannerView);
        adContainer = findViewById(R.id.adContainer);

        loadingView = findViewById(R.id.mainLayout3);
        contentLayout.setVisibility(View.GONE);

        Intent intent = getIntent();
        // Missing extras give -1, and this value goes straight into the chapter count lookup and
        // the query.
        bookNumber = intent.getIntExtra("CURRENTBOOK", -1);
        chapterNumber = intent.getIntExtra("CURRENTCHAPTER", -1);

        BibleLocator locator = new BibleLocator(getApplicationContext());
        AppConfig config = locator.load();
        int currentBook = bookNumber;
        int totalCount = ModelBible.getTotalBookCount();
        int totalChapterCountOfCurrentBook = ModelBible.getChapterCount(currentBook);

        // Chapters of the current book already marked as read
        ProgressDao progressDao = new ProgressDao(getApplicationContext());
        AnimationListener readCompleteDao = progressDao.readCompleteDao;
        // The second argument is the number of placeholders; bind indices start at 1, and rows
        // come newest id first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM read_complete WHERE version=? and book=? ORDER BY id DESC", 2);
        query.bindLong(1, config.version);
        query.bindLong(2, currentBook);
        RoomDatabase database = (ReadCompleteDatabase_Impl) readCompleteDao.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, null);
        ArrayList<ReadingRecord> records;
        try {
            int idIndex = AudioPrefs.getColumnIndex(cursor, "id");
            int versionIndex = AudioPrefs.getColumnIndex(cursor, "version");
            int bookIndex = AudioPrefs.getColumnIndex(cursor, "book");
            int chapterIndex = AudioPrefs.getColumnIndex(cursor, "chapter");
            int dateIndex = AudioPrefs.getColumnIndex(cursor, "date");
            records = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ReadingRecord record = new ReadingRecord();
                record.id = cursor.getInt(idIndex);
                record.version = cursor.getInt(versionIndex);
                record.book = cursor.getInt(bookIndex);
                record.chapter = cursor.getInt(chapterIndex);
                record.date = cursor.getString(dateIndex);
                records.add(record);
            }
        } finally {
            cursor.close();
            query.release();
        }

        // Integer division truncates: 7 of 50 chapters gives 700/50 = 14%, and 2 of 3 gives 66%. A
        // count at or above the chapter total shows 100%, which also avoids dividing when the
        // total is 0.
        if (records.size() < totalChapterCountOfCurrentBook) {
            progressBar.setProgress((100 * records.size()) / totalChapterCountOfCurrentBook);
            progressText.setText(((100 * records.size()) / totalChapterCountOfCurrentBook) + "%");
        } else {
            progressBar.setProgress(100);
            progressText.setText("100%");
        }
        prevButton.setOnClickListener(new ButtonClickListener(this, 11));
        // The next button gets the book's chapter count, the locator, the total book count and the
        // config, so it can move past the current book.
        nextButton.setOnClickListener(new ReadResultClickListener(this, totalChapterCountOfCurrentBook, locator, totalCount, config));
        // A static value shared with the ad request code, set with the locale code and cleared
        // again in prepareBack.
        AdRequestHelper.contentUrl = getString(R.string.ad_url_1, LocaleConfig.localeCode);
        AdUtils.preloadAd(this);
        AdLoader2.preload(this);
        // Kept so prepareBack can cancel it if the user leaves before it runs.
        scheduledTask = AudioPrefs.schedule(this, loadingView, new DelayedTask(this, 19));
    }

    @Override
    public final void onAdLoaded() {
        // A new ad is loaded only after showContent has made the first request, and only when
        // there is no slot or the slot holds a RecommendNadView. Any other loaded ad is kept.
        if (adRequested && (adLoader == null || (adLoader instanceof RecommendNadView))) {
            if (adLoader != null) {
                adLoader.reset();
            }
            adLoader = AdUtils.loadNativeAd(adContainer, "N_BRP_E", this);
        }
    }

    @Override
    public final void prepareBack() {
        if (adLoader != null) adLoader.reset();
        destroyed = true;
        if (scheduledTask != null) {
            scheduledTask.cancel(true);
            scheduledTask = null;
        }
        AdRequestHelper.contentUrl = null;
    }

    public final void showContent() {
        contentLayout.setVisibility(View.VISIBLE);
        LayoutAnimationController layoutAnimationController = AnimationUtils.loadLayoutAnimation(this, R.anim.grid_layout_animation_1);
        layoutAnimationController.setOrder(LayoutAnimationController.ORDER_NORMAL);
        contentLayout.setLayoutAnimation(layoutAnimationController);
        contentLayout.setLayoutAnimationListener(new AnimationEndListener(this, 0));
        adLoader = AdUtils.loadNativeAd(adContainer, "N_BRP_E", this);
        adRequested = true;
    }

    @Override
    public final void onBackPressed() {
        // A visible banner ad is dismissed before the normal back handling closes the screen.
        if (bannerView.getVisibility() == View.VISIBLE) {
            if (bannerAd != null) {
                bannerAd.dismiss();
            }
        }
        super.onBackPressed();
        // Event 3 is recorded only when backHandled is still false after the default back
        // handling.
        if (!backHandled) {
            AdEligibility.recordEvent(3);
        }
    }
}
