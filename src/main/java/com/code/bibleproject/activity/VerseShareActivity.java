/*
 * Shows one recommended Bible verse with a cover image and a native ad. The verse location comes
 * from intent extras and falls back to book 1, chapter 1, verse 1 when ModelBible has no such
 * verse. The cover image URL comes from today's morning or night prayer config. onCreate also sets
 * the static AdRequestHelper.contentUrl from the verse location, loads the native ad, and only
 * then sets adReady, which lets onAdLoaded replace the ad later. prepareBack releases the ad
 * handle and clears contentUrl; the share path calls it before finishing.
 */
package com.code.bibleproject.activity;

import app.ads.AdLoadListener;
import app.ads.AdRequestHelper;
import app.ads.NativeAdSlot;
import app.ads.RecommendNadView;

import app.util.AppHelper;

import app.notification.DailyNotificationBuilder;

import app.listeners.BaseActivity;

import app.ads2.AdUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.code.bibleproject.R;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.daily_img.basic.ImgInfo;
import com.code.bibleproject.morning_night_prayer.MNPrayerHelper;
import com.code.bibleproject.morning_night_prayer.bean.ConfPrayerItem;
import com.code.bibleproject.remote.PrefRemoteConfig;

import entry.EntryPoint;

import config.AppConfig;

import calendar.CalendarDate;

import locator.BibleLocator;

import eligibility.AdEligibility;

import analytics.Analytics;

import app.util2.AppUtils;

public class VerseShareActivity extends BaseActivity implements
        View.OnClickListener,
        AdLoadListener
{
    public FrameLayout adContainer;
    public NativeAdSlot adHandle;
    public boolean adReady;
    public int bookId;
    public int chapterNum;
    public View backButton;
    public TextView verseText;
    public TextView referenceText;
    public View shareButton;
    public int verseNum;
    public ImageView coverImage;
    public String verseContent;
    public String bookName;

    @Override
    public final void prepareBack() {
        // The handle can still be null if no ad was loaded.
        if (this.adHandle != null) {
            this.adHandle.reset();
        }
        // contentUrl is static, so it stays set after this activity ends unless cleared here.
        AdRequestHelper.contentUrl = null;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Event 7 is tracked only when adShown is false; either way, MainActivity is then opened
        // at position 0.
        if (!adShown) {
            AdEligibility.track(7);
        }
        MainActivity.launchAtPosition(0, this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == 2131363846) {
            onBackPressed();
        } else if (id == R.id.share_button_layout_root) {
            Intent intent = new Intent(VerseShareActivity.this, ResultPageActivity.class);
            intent.putExtra("Key_Enter_From", "Value_Enter_From_Verse_Share");
            startActivity(intent);

            // Sharing finishes the screen without going through onBackPressed, so the ad and
            // contentUrl are released here first.
            prepareBack();

            finish();
        }

    }

    @Override
    public final void onAdLoaded() {
        // adReady is false until the end of onCreate, so callbacks during the first load are
        // ignored. After that, a new ad is loaded only when there is no handle or the handle is a
        // RecommendNadView; any other loaded ad is kept. The old handle is reset before it is
        // replaced.
        if (this.adReady) {
            if (this.adHandle == null || adHandle instanceof RecommendNadView) {
                if (this.adHandle != null) {
                    this.adHandle.reset();
                }
                this.adHandle = AdUtils.loadNativeAd(this.adContainer, "N_VS_SH", this);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.ac_verse_share);
        DailyNotificationBuilder.cancelNotification(this, EntryPoint.RECOMMEND_BIBLE_VERSE);
        AppUtils.setStatusBarColor(this, getResources().getColor(R.color.bg_popup), true);

        backButton = findViewById(2131363846);
        coverImage = findViewById(R.id.cover_image_view);
        shareButton = findViewById(R.id.share_button_layout_root);
        verseText = findViewById(R.id.bible_content_text_view);
        referenceText = findViewById(R.id.bible_date_text_view);
        adContainer = findViewById(R.id.ad_view);

        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        Intent intent = getIntent();
        String get = intent.getStringExtra("Key_Enter_From");
        // isEmpty guards against a missing extra before equals is called.
        if (!TextUtils.isEmpty(get) && get.equals("Value_Enter_From_Notification")) {
            Bundle bundle = new Bundle();
            bundle.putInt("nt_t", intent.getIntExtra("nt_t", 0));
            // 走splash的通知标识
            bundle.putInt("nps", PrefRemoteConfig.getForceRecommendVerseNotificationEnterSplash(VerseShareActivity.this) ? 1 : 0);
            Analytics.logEvent(this.getApplicationContext(), "ET_VE_SH", bundle);
        }

        // A missing extra defaults each part of the location to 1.
        bookId = intent.getIntExtra("RECOMMEND_BOOK", 1);
        chapterNum = intent.getIntExtra("RECOMMEND_CHAPTER", 1);
        verseNum = intent.getIntExtra("RECOMMEND_VERSE", 1);

        new BibleLocator(this.getApplicationContext()).init();

        // 经文不存在时回退到第一卷第一章第一节
        if (!ModelBible.checkVerseDataExists(bookId, chapterNum, verseNum)) {
            bookId = 1;
            chapterNum = 1;
            verseNum = 1;
            verseContent = ModelBible.getVerseValue(bookId, chapterNum, verseNum);
            bookName = ModelBible.getBookName(bookId);
        } else {
            verseContent = ModelBible.getVerseValue(bookId, chapterNum, verseNum);
            bookName = ModelBible.getBookName(bookId);
        }

        verseText.setText(verseContent);
        // Formats as the book name followed by chapter:verse, for example "bookName 3:16".
        referenceText.setText(bookName + " " + chapterNum + ":" + verseNum);

        CalendarDate today = AppHelper.today();
        boolean isMorning = AppHelper.isMorningNow();

        ConfPrayerItem confPrayerItem = MNPrayerHelper.getConfPrayerItem(today, isMorning);

        // With no prayer config or no image info, an empty URL and version 0 are passed, along
        // with bg_prayer_default as the drawable.
        String imgUrl = "";
        int imgConfVersion = 0;
        if (confPrayerItem != null) {
            ImgInfo imgInfo = MNPrayerHelper.getConfPrayerItem_ImgInfo(confPrayerItem, isMorning);
            if (imgInfo != null) {
                imgUrl = imgInfo.getImgUrl();
                imgConfVersion = imgInfo.getImgConfVersion();
            }
        }
        AppHelper.loadImageWithSize(this.getApplicationContext(), imgUrl, coverImage,
                R.drawable.bg_prayer_default, imgConfVersion);

        // Builds the ad content URL from the base URL and the final book, chapter and verse, after
        // the 1:1:1 fallback has been applied.
        AdRequestHelper.contentUrl = this.getString(R.string.ae_url_4, AppConfig.baseUrl, bookId, chapterNum, verseNum);
        AdUtils.preloadAd(this);
        this.adHandle = AdUtils.loadNativeAd(this.adContainer, "N_VS_SH", this);
        // Set only after the first load call, so onAdLoaded may reload from now on.
        this.adReady = true;

    }
}
