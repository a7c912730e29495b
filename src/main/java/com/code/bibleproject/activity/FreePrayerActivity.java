/*
 * Runs a timed free-prayer session and records it per calendar day. onCreate logs the entry
 * source, cancels the free-prayer notification, creates the Dispatcher that recordPrayer later
 * reads, and starts the Lottie animation unless the splash path is in use. animateProgress drives
 * the progress bar toward 10000 and calls recordPrayer when the bar is full or 20000 ms have
 * passed since startTime. recordPrayer bumps today's count in the database, sets saved and opens
 * the result page if this screen is current. The saved flag then gates onBackPressed and the pray
 * button's move to the result page.
 */
package com.code.bibleproject.activity;

import app.jigsaw.AnimatorEndListener;

import app.listeners.BaseActivity;

import app.ads.callbacks.Dispatcher;

import app.ads2.AdLoader2;

import app.ads.applovin.AppCallbacks;

import app.db.callbacks.SearchHistoryInserter;

import app.ads.applovin.EntityUpdateAdapter;

import analytics.Analytics;

import entry.EntryPoint;

import app.freeprayer.PrayerDayRecord;

import utils.ActivityUtils;

import app.notification.DailyNotificationBuilder;

import prefs.PrefStore;

import app.quiz.QuizHost;

import app.util2.AppUtils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.work.B_2;

import com.airbnb.lottie.LottieAnimationView;
import com.code.bibleproject.R;
import com.code.bibleproject.app.MgrLifecycle;
import com.code.bibleproject.free_prayer.db.FreePrayDatabase_Impl;
import com.code.bibleproject.remote.PrefRemoteConfig;

import java.util.Calendar;
import java.util.Objects;

public class FreePrayerActivity
        extends BaseActivity
        implements View.OnClickListener {

    public Button prayButton;
    public LottieAnimationView prayAnimation;
    public ProgressBar progressBar;
    public ObjectAnimator progressAnimator;
    /**
     * Reference time for animateProgress, which gives the whole session 20000 ms measured from
     * this value.
     */
    public long startTime; // timer
    public boolean prayed;
    /**
     * Set on the first pray tap so the stored prayer count rises only once per activity instance.
     */
    public boolean counted;
    public Dispatcher store;
    /**
     * Set only by recordPrayer after the day record is written; onBackPressed and the pray button
     * act on it.
     */
    public boolean saved = false;
    public static final int NONE = 0;

    @Override
    public final void onCreate(Bundle bundle) {

        AdLoader2.prepareActivity(this);

        super.onCreate(bundle);
        setContentView(R.layout.activity_free_prayer);

        DailyNotificationBuilder.cancelNotification(this, EntryPoint.FREE_PRAYER);

        Intent intent = getIntent();

        if (intent != null) {

            String key = intent.getStringExtra(
                    "Key_Enter_From");

            if (Objects.equals(
                    key,
                    "Value_Enter_From_Today")) {
                Analytics.logEvent(
                        this,
                        "E_F_P_F_TD",
                        null);
            } else if (Objects.equals(
                    key,
                    "Value_Enter_From_Notification")) {

                int intExtra = intent.getIntExtra(
                        "nt_t",
                        0);

                Bundle params = new Bundle();

                params.putInt(
                        "nt_t",
                        intExtra);

                // nps is 1 when the remote config flag for notification entries is on, otherwise
                // 0.
                params.putInt(
                        "nps",
                        PrefRemoteConfig.getForceFreePrayerNotificationEnterSplash(
                                this) ? 1 : 0);

                Analytics.logEvent(
                        this,
                        "E_F_P_F_N",
                        params);

            } else if (Objects.equals(
                    key,
                    "Value_Enter_From_Toggle")) {

                Bundle params = new Bundle();

                params.putInt(
                        "nps",
                        PrefRemoteConfig.getForceFixedFreePrayerNotificationEnterSplash(
                                this) ? 1 : 0);

                Analytics.logEvent(
                        this,
                        "E_F_P_F_TG",
                        params);

            } else if (Objects.equals(
                    key,
                    "Value_Enter_From_My_Prayer")) {
                Analytics.logEvent(
                        this,
                        "E_F_P_F_M_P",
                        null);
            } else if (Objects.equals(
                    key,
                    "Value_Enter_From_MN_Result_Page")) {
                Analytics.logEvent(
                        this,
                        "E_F_P_F_MN_PP",
                        null);
            }
        }

        // Must be set here because recordPrayer casts store.target and reads its fields to reach
        // the database.
        store = new Dispatcher(this);

        AppUtils.setStatusBarColor(
                this,
                getResources().getColor(
                        R.color.jigsaw_24),
                false);

        prayButton = findViewById(
                R.id.btn_pray);
        prayAnimation = findViewById(
                R.id.iv_pray);

        progressBar = findViewById(
                R.id.iv_progress_bar);

        findViewById(R.id.iv_result).setOnClickListener(
                this);

        prayButton.setOnClickListener(
                this);

        prayAnimation.addAnimatorListener(
                new QuizHost(
                        this, 1)

        );

        // When arriving through the splash screen, the animation is not auto-played here;
        // adCallback is set instead.
        if (SplashActivity.navigated) {

            adCallback = new AppCallbacks(
                    this,
                    27);

        } else if (ActivityUtils.canAutoPlay(this)) {
            prayAnimation.playAnimation();
        }
    }

    @Override
    public final void onBackPressed() {

        // Until recordPrayer has set saved, back has no effect here; once saved is set, it opens
        // MainActivity when that is not active and otherwise finishes.
        if (saved) {
            if (!MainActivity.isActive) {
                startActivity(
                        new Intent(
                                this,
                                MainActivity.class));
            } else {
                finish();
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
// Method to handle click events
    public void onClick(View view) {

        View view1 = view;

        int id = view1.getId();

        if (id == R.id.iv_result) {

            onBackPressed();

        } else if (id == R.id.btn_pray) {

            // The count is read with a default of 0 and written back plus one, so the first tap
            // ever stores 1.
            if (!counted) {

                PrefStore.put(
                        this,
                        "FILE_NAME_PRAYER_COUNT",
                        "KEY_NAME_FREE_PRAYER_COUNT",
                        ((Integer) PrefStore
                                .get(this,
                                        "FILE_NAME_PRAYER_COUNT",
                                        "KEY_NAME_FREE_PRAYER_COUNT",
                                        0))
                                .intValue()
                                + 1, 0);

                prayed = true;

                prayButton.setBackgroundResource(
                        R.drawable.bg_round_2);
                prayButton.setText(
                        R.string.thank_you);
                prayButton.setTextColor(
                        getResources().getColor(
                                R.color.white));

                counted = true;
            }

            // Tapping after recordPrayer has finished opens the result page, the same move
            // recordPrayer makes when this screen is current.
            if (saved) {

                Intent intent = new Intent(
                        this,
                        ResultPageActivity.class);

                intent.putExtra(
                        "Key_Enter_From",
                        "Value_Enter_From_FREE_Prayer");

                startActivity(intent);

                finish();
            }
        }
    }

    public final void recordPrayer() {

        int j;

        ActivityUtils.markCompleted(
                this,
                EntryPoint.FREE_PRAYER);

        Analytics.logEvent(
                this,
                "FNS_FP",
                null);

        Calendar calendar = Calendar.getInstance();

        int year = calendar.get(
                Calendar.YEAR);

        // Calendar.MONTH counts from 0, so January becomes 1 here.
        int month = calendar
                .get(Calendar.MONTH)
                + 1;

        int day = calendar.get(
                Calendar.DAY_OF_MONTH);

        B_2 dayRepository = (B_2) store.target;

        PrayerDayRecord dayEntity = dayRepository.x(
                year,
                month,
                day);

        // j records which path to take below: 1 when the lookup returned no record for today and a
        // new one is built, 0 when an existing record will be updated.
        if (dayEntity == null) {
            j = 1;

            dayEntity = new PrayerDayRecord(
                    year,
                    month,
                    day);

        } else {
            j = 0;
        }

        // The increment applies to both new and found records before either one is written.
        dayEntity.count++;

        FreePrayDatabase_Impl roomDB = (FreePrayDatabase_Impl) dayRepository.c;

        if (j != 0) {

            // The insert runs in its own transaction; setTransactionSuccessful must come before
            // endTransaction, or Room rolls the write back.
            roomDB.assertNotSuspendingTransaction();
            roomDB.beginTransaction();

            try {

                SearchHistoryInserter insertionAdapter = (SearchHistoryInserter) dayRepository.d;

                insertionAdapter.insertAndReturnId(
                        dayEntity);

                roomDB.setTransactionSuccessful();

            } finally {

                roomDB.endTransaction();
            }
        } else {

            roomDB.assertNotSuspendingTransaction();

            // The update path uses the same transaction pattern with the adapter taken from
            // dayRepository.f.
            roomDB.beginTransaction();

            try {

                EntityUpdateAdapter adapter = (EntityUpdateAdapter) dayRepository.f;

                adapter.handle(
                        dayEntity);

                roomDB.setTransactionSuccessful();

            } finally {

                roomDB.endTransaction();

            }
        }

        // saved is set only after the write commits, because an exception from the transaction
        // leaves this method before this line, so back and the pray button only act on a stored
        // record.
        this.saved = true;

        Activity activity = MgrLifecycle.currentActivity;

        // The result page opens here only when MgrLifecycle.currentActivity's class name contains
        // FreePrayerActivity; otherwise saved alone lets the pray button open it later.
        if (activity != null
                && activity.getLocalClassName()
                .contains("FreePrayerActivity")) {

            Intent intent = new Intent(
                    this,
                    ResultPageActivity.class);

            intent.putExtra(
                    "Key_Enter_From",
                    "Value_Enter_From_FREE_Prayer");

            startActivity(
                    intent);

            finish();
        }
    }

    public final void animateProgress(int i) {

        // Listeners are removed before cancel so the old animator's end listener cannot fire for a
        // cancelled run.
        Animator currentAnimator = this.progressAnimator;

        if (currentAnimator != null) {

            currentAnimator.removeAllListeners();
            this.progressAnimator.cancel();
        }

        // A start value already at the 10000 maximum records the prayer at once, with no
        // animation.
        if (i >= 10000) {

            recordPrayer();

        } else {

            this.progressAnimator = ObjectAnimator.ofInt(
                    progressBar,
                    "progress",
                    new int[]{
                            i, 10000});

            // j is what is left of 20000 ms since startTime: after 5000 ms it is 15000, which
            // gives a 5000 ms animation from j/3; once 20000 ms have passed it is 0 or less and
            // the prayer is recorded directly.
            long j = 20000L - (System.currentTimeMillis() - startTime);

            if (j <= 0) {

                recordPrayer();

            } else {

                // Quick mode from AdLoader2 fixes the duration at 667 ms no matter how much time
                // is left.
                this.progressAnimator.setDuration(
                        AdLoader2.isQuickMode(
                                this) ? 667 : j / 3);
                this.progressAnimator.setInterpolator(
                        new DecelerateInterpolator());
                this.progressAnimator.addListener(
                        new AnimatorEndListener(
                                this,
                                2));

                this.progressAnimator.start();
            }
        }
    }

    @Override
    public final void prepareBack() {

    }
}
