/*
 * Creates or edits one personal prayer entry along with a mood picked from nine buttons. The
 * intent's entity id selects an existing entry. Its mood can be overridden by an intent extra, and
 * highlightMood reflects the chosen mood on the buttons and the mood image. Saving writes through
 * the Room DAO inside a transaction, updating or inserting, then opens FreePrayerActivity and
 * finishes. A native ad loads into the mood panel, and onAdLoaded requests a new one when the slot
 * is missing or holds a RecommendNadView. The static ad content URL set in onCreate is cleared in
 * prepareBack.
 */
package com.code.bibleproject.activity;

import app.ads.AdRequestHelper;
import app.ads.AdLoadListener;
import app.ads.RecommendNadView;
import app.ads.NativeAdSlot;

import app.ads.applovin.EntityUpdateAdapter;
import app.ads.applovin.MyPrayer;
import app.ads.applovin.AppCallbacks;

import dbadapter.InsertAdapter;

import app.util.AppHelper;

import dao.NotesDaoHolder;

import app.listeners.MyPrayersClickListener;
import app.listeners.MoodSelectClickListener;
import app.listeners.BaseActivity;

import app.ads2.AdUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.room.RoomDatabase;

import com.code.bibleproject.R;
import com.code.bibleproject.my_prayer.db.MyPrayersDatabase_Impl;
import com.code.bibleproject.remote.PrefRemoteConfig;

import java.util.Calendar;
import java.util.Objects;

import app.notification.DailyNotificationBuilder;

import entry.EntryPoint;

import analytics.Analytics;

import config.AppConfig;

import app.util2.AppUtils;

public class MyPrayersActivity extends BaseActivity implements View.OnClickListener, AdLoadListener {
    /**
     * The two id arrays are parallel: index i is the i-th mood's button and its label, and the
     * same index selects AppHelper.iconResIds in highlightMood.
     */
    public static final int[] moodButtonIds = {R.id.mood_button_1, R.id.mood_button_2, R.id.mood_button_3, R.id.mood_button_4, R.id.mood_button_5, R.id.mood_button_6, R.id.mood_button_7, R.id.mood_button_8, R.id.mood_button_9};
    public static final int[] moodTextIds = {R.id.mood_text_1, R.id.mood_text_2, R.id.mood_text_3, R.id.mood_text_4, R.id.mood_text_5, R.id.mood_text_6, R.id.mood_text_7, R.id.mood_text_8, R.id.mood_text_9};

    public EditText prayerInput;
    public View saveButton;
    public int moodId;
    public int prayerId;
    public View moodPanel;
    public View moodFooter;
    public View prevButton;
    public View nextButton;
    public View closeButton;
    public ImageView moodImage;
    /**
     * Both arrays have nine slots, and the loops run to moodViews.length, so each id array needs
     * at least nine entries.
     */
    public final View[] moodViews = new View[9];
    public final TextView[] moodTexts = new TextView[9];
    public AppCallbacks prayerRepository;
    public MyPrayer currentPrayer;
    public NativeAdSlot adLoader;
    public FrameLayout adContainer;
    public boolean adRequested;

    @Override
    public final void prepareBack() {
        if (adLoader != null) {
            adLoader.reset();
        }
        AdRequestHelper.contentUrl = null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_prayer);
        DailyNotificationBuilder.cancelNotification(this, EntryPoint.MOOD_RECORD);
        prayerRepository = new AppCallbacks(this);
        Intent intent = getIntent();
        // -1 means no saved prayer was passed, so this screen creates a new entry.
        prayerId = intent.getIntExtra("MY_PRAYER_ENTITY_ID", -1);
        /* Log start */
        {
            // The entry source picks the analytics event. A notification entry also reports a
            // remote-config flag as 1 or 0, and an unknown source logs nothing.
            String from = intent.getStringExtra("Key_Enter_From");
            if (Objects.equals(from, "Value_Enter_From_Today")) {
                Analytics.logEvent(this, "", null);
            } else if (Objects.equals(from, "Value_Enter_From_Notification")) {
                Bundle params = new Bundle();
                params.putInt("", intent.getIntExtra("", 0));
                params.putInt("", PrefRemoteConfig.getForceMoodRecordNotificationEnterSplash(this) ? 1 : 0);
                Analytics.logEvent(this, "", params);
            } else if (Objects.equals(from, "Value_Enter_From_MN_Prayers_List")) {
                Analytics.logEvent(this, "", null);
            } else if (Objects.equals(from, "Value_Enter_From_My_Prayer_Collection")) {
                Analytics.logEvent(this, "", null);
            }
        }
        /* Log end */
        currentPrayer = prayerRepository.getPrayerById(prayerId);
        // The mood comes from the saved entry, and an intent extra other than -1 overrides it.
        // Example: a saved mood of 3 with an extra of 5 gives 5. With neither, moodId keeps its
        // default of 0, and the first mood is highlighted.
        if (currentPrayer != null) moodId = currentPrayer.moodId;
        if (intent.getIntExtra("MY_PRAYER_CUR_MOOD_ID", -1) != -1) {
            moodId = intent.getIntExtra("MY_PRAYER_CUR_MOOD_ID", -1);
        }
        // This static URL is read by later ad requests until prepareBack sets it back to null.
        AdRequestHelper.contentUrl = getString(R.string.CONTENT_URL_MY_PRAYER_FIRST, AppConfig.version);
        AppUtils.setStatusBarColor(this, getResources().getColor(R.color.colorForeground), true);
        {
            saveButton = findViewById(R.id.done_button);
            prayerInput = findViewById(R.id.prayer_input);
            moodPanel = findViewById(R.id.mood_panel);
            moodFooter = findViewById(R.id.bottom_container);
            nextButton = findViewById(R.id.next_button);
            moodImage = findViewById(R.id.cur_mood_image);
            prevButton = moodPanel.findViewById(R.id.prev_mood_button);
            closeButton = moodPanel.findViewById(R.id.back_button);
            adContainer = moodPanel.findViewById(R.id.native_ad_container);
            findViewById(R.id.back_button).setOnClickListener(this);
            saveButton.setOnClickListener(this);
        }
        if (prayerId != -1) {
            MyPrayer prayer = prayerRepository.getPrayerById(prayerId);
            // Prefills the input with the saved text, so editing starts from the stored prayer.
            if (prayer != null) prayerInput.setText(prayer.prayer);
        }

        for (int i = 0; i <= moodViews.length-1; i++) {
            moodViews[i] = moodPanel.findViewById(moodButtonIds[i]);
            moodViews[i].setClipToOutline(true);
            moodTexts[i] = moodPanel.findViewById(moodTextIds[i]);
            // Each listener carries its button's index, which selects the same position in the
            // mood arrays.
            moodViews[i].setOnClickListener(new MoodSelectClickListener(this, i));
        }
        AppUtils.applyStatusBarPadding(moodPanel, this);
        AppUtils.applyStatusBarPadding(moodFooter, this);
        // Both buttons share the listener class and are told apart by the values 0 and 1.
        prevButton.setOnClickListener(new MyPrayersClickListener(this, 0));
        nextButton.setOnClickListener(new MyPrayersClickListener(this, 1));
        // closeButton was found by R.id.back_button, so its clicks reach the back_button case in
        // onClick and call onBackPressed.
        closeButton.setOnClickListener(this);
        // An existing entry opens with the mood panel hidden. INVISIBLE keeps its layout space,
        // unlike GONE. A new entry opens with the panel showing.
        if (currentPrayer != null) {
            moodPanel.setVisibility(View.INVISIBLE);
        } else {
            moodPanel.setVisibility(View.VISIBLE);
        }

        highlightMood(moodId);
        AdUtils.preloadAd(this);
        adLoader = AdUtils.loadNativeAd(adContainer, "", this);
        // adRequested is set only after loadNativeAd returns, so an onAdLoaded call made during
        // that request returns early.
        adRequested = true;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        if (!MainActivity.isActive) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Resets all nine moods to the unselected style, then highlights the one at value. A value
     * outside 0..8, such as -1, leaves every mood plain and the mood image unchanged.
     */
    public final void highlightMood(int value) {
        for (int i = 0; i <= moodViews.length-1; i++) {
            moodViews[i].setBackgroundResource(R.drawable.drawable_gray_rect_1dp_white_4dp);
            moodTexts[i].setTextColor(getResources().getColor(R.color.fontMedium));
        }
        if (value >= 0 && value <= moodViews.length-1) {
            moodViews[value].setBackgroundResource(R.drawable.drawable_blue_rect_2dp_white_4dp);
            moodTexts[value].setTextColor(getResources().getColor(R.color.colorPrimary));
            moodImage.setImageResource(AppHelper.iconResIds[value]);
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
            case R.id.done_button:
                String prayer = prayerInput.getText().toString();
                // The entry's date is today's date, with the month made 1-based by adding one to
                // Calendar.MONTH.
                int year = Calendar.getInstance().get(Calendar.YEAR);
                int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
                int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                if (currentPrayer != null) {
                    currentPrayer.prayer = prayer;
                    currentPrayer.moodId = moodId;
                    NotesDaoHolder dao = (NotesDaoHolder) prayerRepository.target;
                    RoomDatabase database = (MyPrayersDatabase_Impl) dao.database;
                    // The update runs in a Room transaction. endTransaction sits in finally, so a
                    // failing update rolls back because setTransactionSuccessful is never reached.
                    database.assertNotSuspendingTransaction();
                    database.beginTransaction();
                    try {
                        dao.updateAdapter.handle(currentPrayer);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } else {
                    // A new entry gets the current time along with the text, the date and moodId,
                    // and is inserted in the same kind of transaction as the update.
                    currentPrayer = new MyPrayer(prayer, year, month, System.currentTimeMillis(), day, moodId);
                    NotesDaoHolder dao = (NotesDaoHolder) prayerRepository.target;
                    RoomDatabase database = (MyPrayersDatabase_Impl) dao.database;
                    database.assertNotSuspendingTransaction();
                    database.beginTransaction();
                    try {
                        dao.insertAdapter.insertAndReturnId(currentPrayer);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                }
                Intent intent = new Intent(this, FreePrayerActivity.class);
                intent.putExtra("Key_Enter_From", "Value_Enter_From_My_Prayer");
                startActivity(intent);
                // Finishing removes the editor from the back stack after the save.
                finish();
                break;
        }
    }

    @Override
    public final void onAdLoaded() {
        // Calls that arrive before onCreate has requested an ad are ignored.
        if (!adRequested) {
            return;
        }
        // A missing slot, or one holding a RecommendNadView, is reset and replaced with a fresh
        // native ad request that uses this activity as listener. Any other loaded slot is kept.
        if (adLoader == null || adLoader instanceof RecommendNadView) {
            if (adLoader != null) {
                adLoader.reset();
            }
            adLoader = AdUtils.loadNativeAd(adContainer, "", this);
        }
    }
}
