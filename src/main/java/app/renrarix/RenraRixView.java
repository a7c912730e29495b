/*
 * Builds and drives the daily progress popup. initViews looks up today's DailyProgress record and
 * turns its five state fields into done flags and a completed count. It then wires the five item
 * rows, the progress bar, the close button, the animations and the background image. show() makes
 * the root visible and slides the content in, while dismiss() hides it and calls onDismiss.
 * RenraRixClickListener reads activity, prayerTime and the done flags directly and calls dismiss,
 * so initViews must run before any button can be tapped.
 */
package app.renrarix;

import app.jigsaw.ClickActionListener;

import app.ads.util.CallbackDispatcher;

import app.util.AppHelper;

import app.listeners.QuizCountDownTimer;
import app.ads.VoidCallback;

import app.tasks.DelayedTask;

import app.util2.AppUtils;

import androidx.work.B_2;

import progress.DailyProgress;

import calendar.CalendarDate;

import app.animation.AnimationFrameListener;

import anim.EaseInterpolator;

import app.executor.BackgroundExecutor;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.code.bibleproject.R;
import com.code.bibleproject.customView.RadiusImageView;
import com.code.bibleproject.daily_img.basic.ImgInfo;
import com.code.bibleproject.morning_night_prayer.MNPrayerHelper;
import com.code.bibleproject.morning_night_prayer.bean.ConfPrayerItem;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class RenraRixView {
    public View rootView;
    public ProgressBar progressBar;
    public View titleView;

    /**
     * Number of the five tasks marked done, from 0 to 5.
     */
    public int completedCount;
    /**
     * Index of the item whose completion animation is driven, or -1 for none. Any other value must
     * be 0 to 4, because it indexes animViews.
     */
    public int selectedIndex;
    public boolean morningDone;
    public boolean nightDone;
    public boolean devotionDone;
    public boolean quizDone;
    public boolean readDone;
    
    public Animation slideAnimation;
    public CallbackDispatcher configLoader;
    /**
     * Today's date as read when the views were built; the prayer click handlers launch their
     * screens for this date.
     */
    public CalendarDate prayerTime;
    public Activity activity;
    public VoidCallback onDismiss;
    /**
     * hidden and shown are separate flags: dismiss sets hidden and clears shown, while show sets
     * only shown.
     */
    public boolean hidden;
    public boolean shown;
    public RadiusImageView imageView;
    public View contentView;
    /**
     * The order here must match action codes 0 to 4 in RenraRixClickListener and bindItem's
     * special cases for 3 and 4. The other arrays are sized 5 to match.
     */
    public int[] itemIds = {R.id.daily_morning_prayer_layout, R.id.daily_evening_prayer_layout, R.id.daily_devotion_layout, R.id.daily_quiz_layout, R.id.daily_read_bible_layout};
    public View[] itemViews = new View[5];
    public TextView[] labelViews = new TextView[5];
    public Button[] actionButtons = new Button[5];
    public LottieAnimationView[] animViews = new LottieAnimationView[5];
    public View btnAccess;

    public RenraRixView(View rootView, int selectedIndex) {
        this.rootView = rootView;
        this.selectedIndex = selectedIndex;
        // The root view's context must be an Activity, or this cast throws ClassCastException.
        this.activity = (Activity) rootView.getContext();
        initViews();
    }

    public void dismiss() {
        shown = false;
        hidden = true;
        rootView.setVisibility(View.GONE);
        if (onDismiss != null) onDismiss.invoke();
    }

    public void initViews() {
        Activity act = activity;

        // init slide animation
        slideAnimation = AnimationUtils.loadAnimation(act, R.anim.slide);
        slideAnimation.setInterpolator(new EaseInterpolator());

        // init config loader
        configLoader = new CallbackDispatcher(act);

        // query daily progress
        prayerTime = AppHelper.today();
        // The loader's target is cast to B_2 to fetch the progress record for one calendar day; a
        // null result leaves all five flags false.
        B_2 progressDao = (B_2) configLoader.target;
        DailyProgress progress = progressDao.t(prayerTime.year, prayerTime.month, prayerTime.day);
        if (progress != null) {
            // A task counts as done only when its state equals exactly 1.
            morningDone = progress.morningPrayerState == 1;
            nightDone = progress.nightPrayerState == 1;
            devotionDone = progress.dailyDevotionState == 1;
            quizDone = progress.quizState == 1;
            readDone = progress.bibleReadingState == 1;
        }
        completedCount = (morningDone ? 1 : 0) + (nightDone ? 1 : 0)
                + (devotionDone ? 1 : 0) + (quizDone ? 1 : 0) + (readDone ? 1 : 0);

        // find views
        View v = rootView;

        // apply status bar padding
        View headerLayout = v.findViewById(R.id.layout_header);
        AppUtils.applyStatusBarPadding(headerLayout, act);

        progressBar = v.findViewById(R.id.pb_today_progress_bar);
        progressBar.setMax(1000);
        // The bar spans 1000 units, 200 per task. When an item is selected, one completed task is
        // held back: 3 done with selectedIndex 2 gives 2 × 200 = 400.
        int currentProgress = selectedIndex != -1 ? completedCount - 1 : completedCount;
        progressBar.setProgress(currentProgress * 200);

        View morningLayout = v.findViewById(R.id.daily_morning_prayer_layout);
        View morningItem = morningLayout.findViewById(R.id.item_daily_progress_item);
        morningItem.setClipToOutline(true);

        View eveningLayout = v.findViewById(R.id.daily_evening_prayer_layout);
        View eveningItem = eveningLayout.findViewById(R.id.item_daily_progress_item);
        eveningItem.setClipToOutline(true);

        View devotionLayout = v.findViewById(R.id.daily_devotion_layout);
        View devotionItem = devotionLayout.findViewById(R.id.item_daily_progress_item);
        devotionItem.setClipToOutline(true);

        View quizLayout = v.findViewById(R.id.daily_quiz_layout);
        View quizItem = quizLayout.findViewById(R.id.item_daily_progress_item);
        quizItem.setClipToOutline(true);

        View readLayout = v.findViewById(R.id.daily_read_bible_layout);
        View readItem = readLayout.findViewById(R.id.item_daily_progress_item);
        readItem.setClipToOutline(true);

        // close button
        View closeBtn = v.findViewById(R.id.btn_daily_progress_content_close);
        closeBtn.setOnClickListener(new ClickActionListener(this, 15));
        imageView = v.findViewById(R.id.iv_daily_progress_bg);
        contentView = v.findViewById(R.id.layout_daily_progress_content);
        titleView = v.findViewById(R.id.layout_header);
        btnAccess = v.findViewById(R.id.btn_daily_progress_close);

        // find item views
        for (int i = 0; i < itemIds.length; i++) {
            View item = v.findViewById(itemIds[i]);
            itemViews[i] = item;
            labelViews[i] = item.findViewById(R.id.tv_daily_progress_label);
            actionButtons[i] = item.findViewById(R.id.daily_btn_daily_progress_access);
            animViews[i] = item.findViewById(R.id.daily_progress_item_anim_view);
        }

        // bind data for each item
        bindItem(0, act.getString(R.string.morning_prayer), new RenraRixClickListener(this, 0), morningDone);
        bindItem(1, act.getString(R.string.night_prayer), new RenraRixClickListener(this, 1), nightDone);
        bindItem(2, act.getString(R.string.daily_devotion), new RenraRixClickListener(this, 2), devotionDone);
        // The quiz and reading labels are formatted with a done count of 0 or 1 out of 1 before
        // bindItem styles their parenthesised part.
        bindItem(3, String.format(Locale.getDefault(), act.getString(R.string.do_quizzes), quizDone ? 1 : 0, 1), new RenraRixClickListener(this, 3), quizDone);
        bindItem(4, String.format(Locale.getDefault(), act.getString(R.string.read_bible_today), readDone ? 1 : 0, 1), new RenraRixClickListener(this, 4), readDone);

        // animate selected item
        if (selectedIndex != -1) {
            CalendarDate today = AppHelper.today();
            // The animation listener receives the count that configLoader sums for today, not
            // completedCount.
            int completedCountFromDb = configLoader.sumCounts(today);
            animViews[selectedIndex].addAnimatorUpdateListener(new AnimationFrameListener(completedCountFromDb, 1, this));
        }

        // night prayer time update (for timer)
        if (AppHelper.isMorningNow()) {
            new QuizCountDownTimer(this, AppHelper.millisUntilNextPeriod(), 2).start();
        }

        contentView.post(new com.applovin.impl.communicator.a_2(this, 28));

        CalendarDate ct = AppHelper.today();
        boolean isMorning = AppHelper.isMorningNow();
        ConfPrayerItem item = MNPrayerHelper.getConfPrayerItem(ct, isMorning);
        ImgInfo imgInfo = null;
        String imgUrl = "";
        int imgConfVersion = 0;
        // Without a configured prayer item or its image info, the URL stays empty and the version
        // stays 0. The default drawable is passed as the placeholder in every case.
        if (item != null) {
            imgInfo = MNPrayerHelper.getConfPrayerItem_ImgInfo(item, isMorning);
            if (imgInfo != null) {
                imgUrl = imgInfo.getImgUrl();
                imgConfVersion = imgInfo.getImgConfVersion();
            }
        }
        AppHelper.loadImageWithSize(act.getApplicationContext(), imgUrl, imageView, R.drawable.daily_add_default, imgConfVersion);
    }

    public void bindItem(int index, String text, View.OnClickListener listener, boolean completed) {
        // Items 3 and 4 get the accent colour and 90% size on the span from the first '(' through
        // the first ')' inclusive. Here 0x21 is SPAN_EXCLUSIVE_EXCLUSIVE and 17 is
        // SPAN_INCLUSIVE_EXCLUSIVE.
        if (index == 3 || index == 4) {
            TextView tv = labelViews[index];
            int color = activity.getResources().getColor(R.color.colorAccent);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            tv.setText(text);
            SpannableStringBuilder sb = new SpannableStringBuilder(tv.getText().toString());
            String full = sb.toString();
            int s = full.indexOf("(");
            int e = full.indexOf(")");
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.9f);
            sb.setSpan(colorSpan, s, e + 1, 0x21);
            sb.setSpan(sizeSpan, s, e + 1, 17);
            tv.setText(sb);
        } else {
            labelViews[index].setText(text);
        }
        actionButtons[index].setOnClickListener(listener);
        // A done item swaps its button for the animation view. The selected item's animation is
        // left at progress 0, and every other done item's animation is set to 1, its end.
        if (completed) {
            actionButtons[index].setVisibility(View.INVISIBLE);
            animViews[index].setVisibility(View.VISIBLE);
            if (index == selectedIndex) {
                animViews[index].setProgress(0f);
            } else {
                animViews[index].setProgress(1f);
            }
        } else {
            actionButtons[index].setVisibility(View.VISIBLE);
            animViews[index].setVisibility(View.INVISIBLE);
        }
    }

    public void show() {
        shown = true;
        rootView.setVisibility(View.VISIBLE);
        contentView.startAnimation(slideAnimation);
        // Once the slide starts, a DelayedTask with code 24 is scheduled on the shared background
        // executor to run 600 ms later.
        BackgroundExecutor.instance.schedule(new DelayedTask(this, 24), 600, TimeUnit.MILLISECONDS);
    }

    /**
     * Leaves every field unset except those with initialisers; initViews is not called, so no
     * views are looked up.
     */
    public RenraRixView() {
    }
}
