/*
 * Shows the daily-plan home screen: a calendar plus five task cards (morning prayer, night prayer,
 * devotion, Bible reading, quiz), each with a pending icon and a done icon. onCreate binds the
 * views, sends every click to onClick, and reads the progress record for the date in
 * CalendarView.today through loader to set the icons. onResume repeats that read and refreshes the
 * visible calendar page, so progress made in the screens opened from here shows up on return.
 * onClick opens those screens with that date, moves the calendar pager, or starts
 * overlay-permission polling. The polling future is kept in refreshTask and cancelled in
 * prepareBack.
 */
package com.code.bibleproject.activity;

import app.jigsaw.TaskRunnable;

import app.ads.util.CallbackDispatcher;

import app.ads.DelayedRunnable;

import calendar.CalendarState;

import app.util.AppHelper;
import app.util.OverlayPermission;

import app.listeners.BaseActivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.work.B_2;

import app.ads.rewarded.ObjectWrapper;

import app.ads.loaders.AdLoaderHolder;

import app.util2.AppUtils;

import analytics.Analytics;

import com.code.bibleproject.R;
import com.code.bibleproject.dailycomm.customwidget.CalendarView;
import com.code.bibleproject.quiz.ModelQuiz;

import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ScheduledFuture;

import progress.DailyProgress;

import calendar.CalendarFragment;

// 每日读经 首页
public class DailyCommActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Pending and done icons form pairs: icon N pairs with state field N in updateIndicators, and
     * after any update exactly one icon of each pair is visible.
     */
    public ImageView pendingIcon1, pendingIcon2, pendingIcon3, pendingIcon4, pendingIcon5;
    public ImageView doneIcon1, doneIcon2, doneIcon3, doneIcon4, doneIcon5;
    public TextView titleView;
    public View prevButton, nextButton;
    public CalendarView calendarView;

    /**
     * Created in onCreate before the first progress read; onResume reads through it too, so it has
     * to exist before any resume.
     */
    public CallbackDispatcher loader;

    /**
     * Sets each pair from its state value: 1 shows the done icon and hides the pending one, and
     * any other value does the reverse. A null record marks all five as pending. For example,
     * quizState 1 with the rest 0 shows the fifth done icon and four pending icons.
     */
    public final void updateIndicators(DailyProgress act) {
        if (act == null) {
            doneIcon1.setVisibility(View.INVISIBLE);
            doneIcon2.setVisibility(View.INVISIBLE);
            doneIcon3.setVisibility(View.INVISIBLE);
            doneIcon4.setVisibility(View.INVISIBLE);
            doneIcon5.setVisibility(View.INVISIBLE);

            pendingIcon1.setVisibility(View.VISIBLE);
            pendingIcon2.setVisibility(View.VISIBLE);
            pendingIcon3.setVisibility(View.VISIBLE);
            pendingIcon4.setVisibility(View.VISIBLE);
            pendingIcon5.setVisibility(View.VISIBLE);
        } else {
            int done1 = act.morningPrayerState;
            int done2 = act.nightPrayerState;
            int done3 = act.dailyDevotionState;
            int done4 = act.bibleReadingState;
            int done5 = act.quizState;
            doneIcon1.setVisibility(done1 == 1 ? View.VISIBLE : View.INVISIBLE);
            doneIcon2.setVisibility(done2 == 1 ? View.VISIBLE : View.INVISIBLE);
            doneIcon3.setVisibility(done3 == 1 ? View.VISIBLE : View.INVISIBLE);
            doneIcon4.setVisibility(done4 == 1 ? View.VISIBLE : View.INVISIBLE);
            doneIcon5.setVisibility(done5 == 1 ? View.VISIBLE : View.INVISIBLE);

            pendingIcon1.setVisibility(done1 == 1 ? View.INVISIBLE : View.VISIBLE);
            pendingIcon2.setVisibility(done2 == 1 ? View.INVISIBLE : View.VISIBLE);
            pendingIcon3.setVisibility(done3 == 1 ? View.INVISIBLE : View.VISIBLE);
            pendingIcon4.setVisibility(done4 == 1 ? View.INVISIBLE : View.VISIBLE);
            pendingIcon5.setVisibility(done5 == 1 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.tv_book) {
            Intent intent = new Intent(DailyCommActivity.this, JigsawActivity.class);
            intent.putExtra("Key_Enter_From", "Value_Enter_From_Daily_Comm");
            startActivity(intent);
        } else if (id == R.id.iv_arrow_left) {
            // The arrows move the pager one page within 0 to fragments.size() - 1, so a tap at
            // either end does nothing.
            int currentIndex = calendarView.currentIndex;
            if (currentIndex > 0) {
                calendarView.viewPager.setCurrentItem(currentIndex - 1);
            }
        } else if (id == R.id.iv_arrow_right) {
            if (calendarView.currentIndex < calendarView.fragments.size() - 1) {
                calendarView.viewPager.setCurrentItem(calendarView.currentIndex + 1);
            }
        } else if (id == R.id.ly_morning) {
            // CalendarState months count from zero, like Calendar.MONTH (the night branch compares
            // them directly), so one is added before passing. For example, month 0 is sent as 1.
            CalendarState today = CalendarView.today;
            int y = today.year;
            int m = today.month + 1;
            int d = today.day;
            MorningAndNightPrayerActivity.start2(this, y, m, d, true, "Value_Enter_From_Daily_Comm");
        } else if (id == R.id.ly_night) {
            // Device's current date, used to check whether the calendar date is today.
            int curMonth = Calendar.getInstance().get(Calendar.MONTH);
            int curYear = Calendar.getInstance().get(Calendar.YEAR);
            int curDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            CalendarState today = CalendarView.today;
            int y = today.year;
            int m = today.month;
            int d = today.day;
            // The night prayer is gated on time of day only for today's date; any other date opens
            // directly.
            if (y == curYear && m == curMonth && d == curDay) {
                if (AppHelper.isMorningNow()) {
                    // Splits the remaining milliseconds into hours, minutes and seconds for a
                    // countdown. For example, 3,725,000 ms gives 1 h, the 125,000 ms left gives 2
                    // min, and the last 5,000 ms gives 5 s, shown as 01:02:05.
                    long remaining = AppHelper.millisUntilNextPeriod();
                    long rHour = remaining / (1000 * 60 * 60);
                    remaining -= rHour * 1000 * 60 * 60;
                    long rMin = remaining / (1000 * 60);
                    remaining -= rMin * 1000 * 60;
                    long rSec = remaining / (1000);
                    Toast.makeText(this, String.format(Locale.getDefault(), "%s %02d:%02d:%02d", getString(R.string.night_pray_tips), rHour, rMin, rSec), Toast.LENGTH_SHORT).show();
                    // 未到开启的时间
                } else {
                    // m is still zero-based here, hence m + 1.
                    MorningAndNightPrayerActivity.start2(this, y, m + 1, d, false, "Value_Enter_From_Daily_Comm");
                }
            } else {
                MorningAndNightPrayerActivity.start2(this, y, m + 1, d, false, "Value_Enter_From_Daily_Comm");
            }
        } else if (id == R.id.ly_devotion) {
            CalendarState today = CalendarView.today;
            int y = today.year;
            int m = today.month + 1;
            int d = today.day;
            Intent intent = new Intent(this, DailyDevotionActivity.class);
            intent.putExtra("DATE_YEAR", y);
            intent.putExtra("DATE_MONTH", m);
            intent.putExtra("DATE_DAY", d);
            intent.putExtra("Key_Enter_From", "Value_Enter_From_Daily_Comm");
            startActivity(intent);
        } else if (id == R.id.ly_read_day) {
            MainActivity.launchAtPosition(1, this);
            Analytics.logEvent(getApplicationContext(), "ET_RD_D_C", null);
        } else if (id == R.id.ly_quiz_day) {
            // Opens the quiz at the level ModelQuiz reports as current, which is not tied to the
            // calendar date.
            com.code.bibleproject.quiz.QuizLevel quiz = ModelQuiz.getCurQuizLevel();
            QuizActivity.start(DailyCommActivity.this, quiz.level_id, "Value_Enter_From_Daily_Comm");
        } else if (id == R.id.ly_daily_reminder) {
            Analytics.logEvent(this, "DC_A_O_G_S", null);
            // Without overlay permission the permission is requested; with it the reminder card is
            // hidden.
            if (!OverlayPermission.isGranted(this)) {
                OverlayPermission.requestPermission(this, true);
            } else {
                reminderView.setVisibility(View.GONE);
            }
            // Any earlier polling task is cancelled first, so repeated taps leave one poll running
            // and refreshTask always holds the latest future for prepareBack to cancel.
            if (refreshTask != null) {
                refreshTask.cancel(true);
                refreshTask = null;
            }
            refreshTask = OverlayPermission.schedulePolling(this, new TaskRunnable(this, 16));
        }
    }

    public View reminderView;

    /**
     * Future of the overlay-permission polling; null when none is pending.
     */
    public ScheduledFuture refreshTask;

    @Override
    public final void prepareBack() {
        // Stops the polling before leaving, so it does not keep running for a closed screen.
        if (refreshTask != null) {
            refreshTask.cancel(true);
            refreshTask = null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_comm);

        Intent intent = getIntent();
        if (intent != null) {
            String enterFrom = intent.getStringExtra("Key_Enter_From");
            // Logs which screen opened this one; an unknown or missing source logs nothing.
            if (Objects.equals(enterFrom, "Value_Enter_From_Today")) {
                Analytics.logEvent(this, "E_D_C_F_T", null);
            } else if (Objects.equals(enterFrom, "Value_Enter_From_Me_Prayer_Times")) {
                Analytics.logEvent(this, "E_D_C_F_M_P_T", null);
            } else if (Objects.equals(enterFrom, "Value_Enter_From_Me_Week")) {
                Analytics.logEvent(this, "E_D_C_F_M_W", null);
            }
        }

        AppUtils.setStatusBarColor(this, getResources().getColor(R.color.white), true);

        calendarView = findViewById(R.id.calendar_view);

        titleView = findViewById(R.id.tv_cur_month);
        prevButton = findViewById(R.id.iv_arrow_left);
        nextButton = findViewById(R.id.iv_arrow_right);

        pendingIcon1 = findViewById(R.id.iv_pending1);
        pendingIcon2 = findViewById(R.id.iv_pending2);
        pendingIcon3 = findViewById(R.id.iv_pending3);
        pendingIcon4 = findViewById(R.id.iv_pending4);
        pendingIcon5 = findViewById(R.id.iv_pending5);

        doneIcon1 = findViewById(R.id.iv_done1);
        doneIcon2 = findViewById(R.id.iv_done2);
        doneIcon3 = findViewById(R.id.iv_done3);
        doneIcon4 = findViewById(R.id.iv_done4);
        doneIcon5 = findViewById(R.id.iv_done5);

        reminderView = findViewById(R.id.ly_daily_reminder);

        View morningView = findViewById(R.id.ly_morning);
        View nightView = findViewById(R.id.ly_night);
        View devotionView = findViewById(R.id.ly_devotion);
        View dayView = findViewById(R.id.ly_read_day);
        View quizView = findViewById(R.id.ly_quiz_day);

        morningView.setOnClickListener(this);
        nightView.setOnClickListener(this);
        devotionView.setOnClickListener(this);
        dayView.setOnClickListener(this);
        quizView.setOnClickListener(this);
        reminderView.setOnClickListener(this);

        // Clips each card's drawing to its outline.
        morningView.setClipToOutline(true);
        nightView.setClipToOutline(true);
        devotionView.setClipToOutline(true);
        dayView.setClipToOutline(true);
        quizView.setClipToOutline(true);
        reminderView.setClipToOutline(true);

        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_book).setOnClickListener(this);
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        calendarView.setOnPageChangedCallBack(new AdLoaderHolder(this, 10));
        calendarView.setOnDateSelectCallBack(new ObjectWrapper(this, 11));

        // Each card gets a DelayedRunnable through View.post, which runs it on the UI thread once
        // the view is attached.
        morningView.post(new DelayedRunnable(24, this, morningView));
        nightView.post(new DelayedRunnable(24, this, nightView));
        devotionView.post(new DelayedRunnable(24, this, devotionView));
        quizView.post(new DelayedRunnable(24, this, quizView));
        dayView.post(new DelayedRunnable(24, this, dayView));

        // Has to be created before the progress read below, which casts loader.target to B_2.
        loader = new CallbackDispatcher(this);

        CalendarState today = CalendarView.today;
        int y = today.year;
        int m = today.month;
        int d = today.day;

        // The progress lookup takes month + 1, the same conversion used in onClick.
        DailyProgress progress = ((B_2) loader.target).t(y, m + 1, d);
        updateIndicators(progress);
    }

    @Override
    public final void onResume() {
        super.onResume();
        CalendarState today = CalendarView.today;
        int y = today.year;
        int m = today.month;
        int d = today.day;
        // Read again on every resume because screens opened from here change stored progress while
        // this one is paused; DailyDevotionActivity marks progress on completion, for example.
        updateIndicators(((B_2) loader.target).t(y, m + 1, d));
        // Redraws the visible calendar page so its day cells pick up the new progress.
        notifyData(calendarView.currentIndex);
        // The reminder card and its tip show only when OverlayPermission.isEnabled reports true,
        // and each resume that shows them logs an event.
        if (OverlayPermission.isEnabled(this)) {
            reminderView.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_daily_reminder_tip).setVisibility(View.VISIBLE);
            Analytics.logEvent(this, "DC_A_O_S", null);
        } else {
            reminderView.setVisibility(View.GONE);
            findViewById(R.id.tv_daily_reminder_tip).setVisibility(View.GONE);
        }
    }

    private void notifyData(int currentIndex) {
        // Assumes every entry in calendarView.fragments is a CalendarFragment and currentIndex is
        // in range; a page whose adapter is still null is skipped.
        CalendarFragment fragment = (CalendarFragment) calendarView.fragments.get(currentIndex);
        BaseAdapter adapter = fragment.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
