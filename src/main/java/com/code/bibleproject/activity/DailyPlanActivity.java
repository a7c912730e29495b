/*
 * Shows one day of a reading plan and lets the user mark that day as done. onCreate reads the plan
 * id and the one-based day number from the launching intent, logs where the user came from, and
 * refreshes the plan's stored progress timestamp. It then builds one of three layouts from the day
 * item's chapter category: an expandable list of content groups for categories 0 and 2, or a flat
 * verse list for category 1 that steps through the day's chapters one at a time. A press on the
 * action button records completion through PlanRepository, and openResult hands off to
 * PlanResultActivity and closes this screen. The static currentVerseIndex carries the category-1
 * chapter position between onCreate and onClick.
 */
package com.code.bibleproject.activity;

import app.ads.AdRequestHelper;
import app.ads.NativeAdSlot;
import app.ads.callbacks.Dispatcher;
import app.ads2.AdLoader2;
import app.ads2.AdUtils;
import task.ActivityRunnable;
import app.listeners.BaseActivity;
import app.listeners.GroupClickBlocker;
import app.plan.adapter.PlanAdapter;
import app.plan.adapter.VerseExpandableAdapter;
import app.util2.AppUtils;
import image.ImageOptions;

import config.AppConfig;

import progress.PlanProgress;

import repository.PlanRepository;

import locator.BibleLocator;

import reading.ProgressDao;
import progress.ReadingRecord;

import eligibility.AdEligibility;
import entry.EntryPoint;
import analytics.Analytics;
import utils.ActivityUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.code.bibleproject.R;
import com.code.bibleproject.bible.DB.BibleEntity;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.customView.PlanExpandableListView;
import com.code.bibleproject.customView.PlanListView;
import com.code.bibleproject.plan.entry.PlanEntry;
import com.code.bibleproject.plan.entry.PlanItem;
import com.code.bibleproject.plan.entry.PlanItemContent;
import com.facebook.appevents.h_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class DailyPlanActivity extends BaseActivity implements View.OnClickListener{
    /**
     * One-based day number from the intent; the plan data is indexed with currentDay - 1, so day 1
     * reads element 0.
     */
    public int currentDay;
    public PlanExpandableListView expandableList;
    public PlanListView listView;
    /**
     * Replaced in onCreate by the day item's content list; in category 1 its size is the upper
     * bound for currentVerseIndex.
     */
    public List contentList = new ArrayList<>();
    public NestedScrollView scrollView;
    public PlanItem planItem;
    public ImageView backgroundImage;
    public LinearLayout contentLayout;
    public FrameLayout backButton, frameLayout;
    public Button actionButton;
    public TextView titleText;
    public PlanEntry planEntry;
    /**
     * Static, so it is shared by every instance of this activity. In category 1 it holds the
     * position of the next chapter to load: with three chapters it is 1 after onCreate, then 2 and
     * 3 after two Next presses, and at 3 (equal to the size) the button finishes the day.
     */
    public static int currentVerseIndex;
    public PlanAdapter verseAdapter;
    public PlanItemContent currentContent;
    /**
     * The adapter holds this same list object, so onClick clears and refills it in place and then
     * notifies the adapter instead of assigning a new list.
     */
    public List verseList;
    public ImageView imageView;
    public int planId;
    public int dayItemId;
    /**
     * Reset whenever a new chapter is loaded and in prepareBack; each use is guarded against null.
     */
    public NativeAdSlot pendingTask;
    /**
     * Cleared to false each time the category-1 view switches to another chapter.
     */
    public boolean chapterFinished = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_daily);


        // This block only logs analytics. Missing extras default to 0, and the same two extras are
        // read again below for the real setup.
        Intent initialIntent = getIntent();
        if (initialIntent != null) {
            int initialDay = initialIntent.getIntExtra("e_d_p_a_d_k", 0);
            int initialId = initialIntent.getIntExtra("e_d_p_a_i_k", 0);

            Bundle params = new Bundle();
            params.putInt("pd", initialDay);
            params.putInt("kpi", initialId);

            String key = initialIntent.getStringExtra("Key_Enter_From");
            // Objects.equals accepts a null key from a missing extra; such a key matches no
            // branch, so no event is logged.
            if (Objects.equals(key, "Value_Enter_From_Start_Plan_Finished")) {
                Analytics.logEvent(this,"E_D_P_F_S_P_F", params);
            } else if (Objects.equals(key, "Value_Enter_From_Plan_Result")) {
                Analytics.logEvent(this,"E_D_P_F_P_R",params);
            } else if (Objects.equals(key, "Value_Enter_From_Start_Plan_Unfinished")) {
               Analytics.logEvent(this,"E_D_P_F_S_P_U",params);
            }
        }

        Intent intent = getIntent();
        currentDay = intent.getIntExtra("e_d_p_a_d_k",0);
        planId = intent.getIntExtra("e_d_p_a_i_k",0);
        planEntry = PlanRepository.getPlan(planId);
        PlanItem item = planEntry.getPlanData().get(currentDay - 1);
        dayItemId = item.getId();
        if (planEntry != null) {
            int pId = planEntry.getId();
            // Both branches write the flag true and the current time. The first keeps the stored
            // progress value and the second starts it at 0, so opening any day refreshes the
            // plan's timestamp.
            if (PlanProgress.hasProgress(pId)){
                PlanProgress.saveProgress(
                        DailyPlanActivity.this,
                        pId,
                        true,
                        PlanProgress.getProgress(pId, DailyPlanActivity.this),
                        System.currentTimeMillis());
            }else {
                PlanProgress.saveProgress(
                        DailyPlanActivity.this,
                        pId,
                        true,
                        0,
                        System.currentTimeMillis());
            }
        }
        // Stores a static content URL built from a formatted string resource, AppConfig.label and
        // the day item id; prepareBack sets it back to null.
        AdRequestHelper.contentUrl = getString(2131886141, AppConfig.label, dayItemId);
        AppUtils.setStatusBarColor(this, getResources().getColor(R.color.black), true);

        backButton = findViewById(2131362288);
        backButton.setOnClickListener(this);
        expandableList = findViewById(R.id.plan_expandable_list_view);
        listView = findViewById(R.id.plan_list_view);
        titleText = findViewById(R.id.title_text);
        titleText.setText(planEntry.getPlanData().get(currentDay - 1).getTitle());
        actionButton = findViewById(R.id.action_button);
        actionButton.setOnClickListener(this);
        contentLayout = findViewById(R.id.layout_main);
        imageView = findViewById(R.id.back_image);
        scrollView = findViewById(R.id.scrollView);
        scrollView.setOnScrollChangeListener(new Dispatcher(this , 27));
        backgroundImage = findViewById(R.id.background_image);
        frameLayout = findViewById(R.id.frame_layout);
        planItem = planEntry.getPlanData().get(currentDay - 1);
        // Category 0 shows every content group of the day expanded in the expandable list and
        // hides the flat verse list.
        if (planItem.getChapterCategory() == 0) {
            contentList = planItem.getPlanItemContentList();
            listView.setVisibility(View.GONE);
            expandableList.setVisibility(View.VISIBLE);
            VerseExpandableAdapter adapter = new VerseExpandableAdapter(1);
            adapter.dailyActivity = this;
            adapter.activity = this;
            adapter.groups = contentList;
            expandableList.setAdapter(adapter);
            for (int groupPosition = 0; groupPosition < contentList.size(); groupPosition++) {
                expandableList.expandGroup(groupPosition);
            }
            expandableList.setOnGroupClickListener(new GroupClickBlocker(0));
            // A day counts as done when its number is at or below the finished-day count. For
            // example, with 4 finished days, days 3 and 4 light the button but day 5 does not.
            boolean shouldLight = currentDay <= PlanRepository.getFinishedDays(planEntry.getId(), this);
            setFinishButtonState(shouldLight);
            // Glide loads the plan picture from a "decode:"-prefixed model string and uses the
            // default plan background both as the placeholder and on error; ImageOptions is
            // applied on top. The casts are needed because RequestBuilder is used as a raw type.
            com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this)
                    .load("decode:" + planEntry.getDailyPlanPicture())
                    .placeholder(R.drawable.img_default_plan_bg))
                    .error(R.drawable.img_default_plan_bg);
            ImageOptions options = new ImageOptions();
            options.configure();
            com.bumptech.glide.RequestBuilder finalRequest = request.apply(options);
            finalRequest.into(backgroundImage);
        } else if (planItem.getChapterCategory() == 1){
            // Category 1 resets the shared index, loads the first chapter's verses and moves the
            // index to 1, so the first Next press loads the second chapter.
            currentVerseIndex = 0;
            contentList = planItem.getPlanItemContentList();
            if (contentList.size() > 0){
                currentContent = (PlanItemContent) contentList.get(currentVerseIndex);
                currentVerseIndex++;
                verseList = ModelBible.getVerseListByBookAndChapter(currentContent.getBook() , currentContent.getChapter());
                // If the first chapter has no verses, the day is skipped. It is marked finished if
                // it is not yet counted, and the screen either closes on the plan's last day or
                // relaunches itself for the following day.
                if (verseList.isEmpty()){
                    if (currentDay > PlanRepository.getFinishedDays(planEntry.getId(), this)){
                        PlanRepository.finishDay(this, planId);
                    }
                    // A day number equal to the size of the plan data means this is the plan's
                    // last day.
                    if (planItem.getDay() == planEntry.getPlanData().size()){
                        finish();
                    }else {
                        Intent intent3 = new Intent(this,DailyPlanActivity.class);
                        intent3.putExtra("e_d_p_a_i_k" , planEntry.getId());
                        intent3.putExtra("e_d_p_a_d_k", planItem.getDay() + 1);
                        startActivity(intent3);
                        finish();
                    }
                }else {
                    expandableList.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    PlanAdapter adapter = new PlanAdapter(0);
                    adapter.host = this;
                    adapter.items = verseList;
                    verseAdapter = adapter;
                    listView.setAdapter(adapter);
                    // The title is replaced by the first verse's text. When the reported line
                    // count is below 5, a new line with an ellipsis is appended.
                    String verseText = ((BibleEntity) verseList.get(0)).getText();
                    titleText.setText(verseText);
                    if (titleText.getLineCount()< 5){
                        titleText.setText(verseText + "\n..." );
                    }

                    // While more chapters remain, the button reads Next. On a one-chapter day the
                    // index is 1 and the size is 1, so the finish label shows, highlighted only if
                    // the day is already counted.
                    if (currentVerseIndex < contentList.size()){
                        setNextButtonState(false);
                    }else if(currentVerseIndex == contentList.size()){
                        boolean shouldLightPlan2 = currentDay <= PlanRepository.getFinishedDays(planEntry.getId(), this);
                        setNextButtonState(shouldLightPlan2);
                    }

                    com.bumptech.glide.RequestBuilder backGroundRequest = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this)
                            .load("decode:" + planEntry.getDailyPlanPicture())
                            .placeholder(R.drawable.img_default_plan_bg))
                            .error(R.drawable.img_default_plan_bg);
                    ImageOptions options2 = new ImageOptions();
                    options2.configure();
                    com.bumptech.glide.RequestBuilder finalRequest2 = backGroundRequest.apply(options2);
                    finalRequest2.into(backgroundImage);

                }
            }

        } else if (planItem.getChapterCategory() == 2) {
            // Category 2 mirrors category 0 but builds the adapter with 0 and the group blocker
            // with 1, and it sets up nothing when the content list is empty.
            contentList = planItem.getPlanItemContentList();
            if (contentList.size() > 0) {
                listView.setVisibility(View.GONE);
                expandableList.setVisibility(View.VISIBLE);
                VerseExpandableAdapter adapter = new VerseExpandableAdapter(0);
                adapter.dailyActivity = this;
                adapter.groups = contentList;
                adapter.activity = this;
                expandableList.setAdapter(adapter);
                for (int groupPosition = 0; groupPosition < contentList.size(); groupPosition++) {
                    expandableList.expandGroup(groupPosition);
                }
                expandableList.setOnGroupClickListener(new GroupClickBlocker(1));
                boolean shouldLightPlan3 = currentDay <= PlanRepository.getFinishedDays(planEntry.getId(), this);
                setPlanButtonState(shouldLightPlan3);
                com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this)
                        .load("decode:" + planEntry.getDailyPlanPicture())
                        .placeholder(R.drawable.img_default_plan_bg))
                        .error(R.drawable.img_default_plan_bg);
                ImageOptions options = new ImageOptions();
                options.configure();
                com.bumptech.glide.RequestBuilder finalRequest = request.apply(options);
                finalRequest.into(backgroundImage);

            }
        } else {
            // Any other category closes the screen. finish() does not return early, so the ad
            // preload and the scroll post below still run.
            finish();
        }

        AdUtils.preloadAd(this);
        AdLoader2.load(this);

        scrollView.post(new ActivityRunnable(this, 15));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Runs AdEligibility.update(2) after the default back handling.
        AdEligibility.update(2);

    }

    /**
     * Used by category 1: true gives the highlighted background with the finish label, and false
     * gives the default background with the Next label.
     */
    public final void setNextButtonState(Boolean shouldLightUp) {
        if (shouldLightUp) {
            actionButton.setBackgroundResource(R.drawable.plan_finish_button);
            actionButton.setText(R.string.plan_final);
        } else {
            actionButton.setBackgroundResource(R.drawable.action_button_background);
            actionButton.setText(R.string.plan_next);
        }
    }
    /**
     * Both states show the finish label; only the background shows whether the day is already
     * counted.
     */
    public final void setFinishButtonState(Boolean shouldLightUp) {
        if (shouldLightUp) {
            actionButton.setBackgroundResource(R.drawable.plan_finish_button);
            actionButton.setText(R.string.plan_final);
        } else {
            actionButton.setBackgroundResource(R.drawable.action_button_background);
            actionButton.setText(R.string.plan_final);
        }
    }
    public final void setPlanButtonState(Boolean shouldLightUp) {
        if (shouldLightUp) {
            actionButton.setBackgroundResource(R.drawable.plan_finish_button);
            actionButton.setText(R.string.plan_final);
        } else {
            actionButton.setBackgroundResource(R.drawable.action_button_background);
            actionButton.setText(R.string.plan_final);
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == 2131362288) {
            onBackPressed();
        } else if (viewId == R.id.action_button) {
            // Category 0 accepts only the day that directly follows the last finished one. With 2
            // finished days only day 3 completes; reopening day 2 or jumping to day 5 shows the
            // not-finished toast. The button is lit before the check in every case.
            if (planItem.getChapterCategory() == 0) {
                setFinishButtonState(true);
                PlanEntry entry = planEntry;
                int day = currentDay;
                if (PlanRepository.getFinishedDays(entry.getId(), this) <= entry.getTotalDays()) {
                    if (day == PlanRepository.getFinishedDays(entry.getId(), this) + 1) {
                        PlanRepository.finishDay(this, entry.getId());
                        openResult(entry);
                        
                        ActivityUtils.notifyCompletion(this, EntryPoint.PLAN);
                        // An extra call runs only when the completed day is the plan's final day.
                        if (day == entry.getTotalDays()){
                            h_2.d(this);
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.plan_is_not_finished), Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (planItem.getChapterCategory() == 1) {
                // While chapters remain, the chapter at the index is loaded. With three chapters,
                // the first press loads the second chapter and leaves the button unchanged, and
                // the second press loads the third chapter and switches to the finish label
                // because the index equals size - 1.
                if (currentVerseIndex < contentList.size()) {
                    currentContent = planItem.getPlanItemContentList().get(currentVerseIndex);
                    boolean shouldLightPlan_NotLast = (currentVerseIndex == contentList.size() - 1) && (currentDay <= PlanRepository.getFinishedDays(planEntry.getId(), this));
                    if (shouldLightPlan_NotLast) {
                        setNextButtonState(true);
                    }else if(currentVerseIndex == contentList.size() - 1){
                        actionButton.setBackgroundResource(R.drawable.action_button_background);
                        actionButton.setText(R.string.plan_final);
                    }
                    currentVerseIndex++;
                    scrollView.scrollTo(0, 0);
                    // The verses are refilled into the list the adapter already holds, and the
                    // adapter is notified afterwards so it redraws from the new data.
                    verseList.clear();
                    verseList.addAll(ModelBible.getVerseListByBookAndChapter(currentContent.getBook(), currentContent.getChapter()));
                    verseAdapter.notifyDataSetChanged();
                    chapterFinished = false;
                    if (pendingTask != null) pendingTask.reset();
                } else if (currentVerseIndex == contentList.size()) {
                    // Unlike categories 0 and 2, any day beyond the finished count is accepted.
                    // For example, with 2 finished days, day 5 can be completed from here.
                    boolean canFinish = currentDay > PlanRepository.getFinishedDays(planEntry.getId(), this);
                    if (canFinish) {
                        PlanRepository.finishDay(this, planEntry.getId());
                        PlanItem plan = planItem;
                        
                        ProgressDao ProgressDao = new ProgressDao(this);
                        List<PlanItemContent> chapterList = plan.getPlanItemContentList();
                        // Reading records are keyed by the current translation id together with
                        // the book and chapter.
                        int tid = new BibleLocator(this).getCurrentTranslation().id;
                        // Record every chapter of the day that has not been marked as read yet
                        for (PlanItemContent chapter : chapterList) {
                            int chapterNumber = chapter.getChapter();
                            int bookId = chapter.getBook();
                            // A record is inserted only when none exists for this translation,
                            // book and chapter, so replaying a day adds no duplicate rows. The
                            // date is stored as the Date.toString text.
                            int count = ProgressDao.countRecords(tid, bookId, chapterNumber);
                            if (count <= 0) {
                                ReadingRecord record = new ReadingRecord();
                                record.book = bookId;
                                record.chapter = chapterNumber;
                                record.version = tid;
                                record.date = new Date().toString();
                                ProgressDao.insert(record);
                            }
                        }
                        openResult(planEntry);
                        
                        ActivityUtils.notifyCompletion(this, EntryPoint.PLAN);
                        if (currentDay == planEntry.getTotalDays()){
                            h_2.d(this);
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.plan_is_not_finished), Toast.LENGTH_SHORT).show();
                    }
                    // The button is set to the lit finish state after either outcome; when
                    // openResult has run, the activity is already finishing.
                    setNextButtonState(true);
                }

            } else if (planItem.getChapterCategory() == 2) {
                // Category 2 uses the same exact next-day rule as category 0.
                setPlanButtonState(true);
                PlanEntry entry = planEntry;
                int day = currentDay;
                if (PlanRepository.getFinishedDays(entry.getId(), this) <= entry.getTotalDays()) {
                    if (day == PlanRepository.getFinishedDays(entry.getId(), this) + 1) {
                        PlanRepository.finishDay(this, entry.getId());
                        openResult(entry);
                        
                        ActivityUtils.notifyCompletion(this, EntryPoint.PLAN);
                        if (day == entry.getTotalDays()){
                            h_2.d(this);
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.plan_is_not_finished), Toast.LENGTH_SHORT).show();
                      }
                   }
                }
            }
        }

    /**
     * Passes the plan id, the total day count and the finished-day count, which is read after
     * finishDay and so includes the day just completed. It then finishes this activity, so Back
     * from the result screen does not return here.
     */
    public final void openResult(PlanEntry entry){
        Intent resultIntent = new Intent(this, PlanResultActivity.class);
        resultIntent.putExtra("e_p_r_a_i_k", entry.getId());
        resultIntent.putExtra("e_p_r_a_f_d_k", PlanRepository.getFinishedDays(entry.getId(), this));
        resultIntent.putExtra("e_p_r_a_t_d_k", entry.getTotalDays());
        Analytics.logEvent(this,"E_P_R_F_D_P",null);
        startActivity(resultIntent);
        finish();
    }

    @Override
    public final void prepareBack(){
        if (pendingTask != null) pendingTask.reset();
        AdRequestHelper.contentUrl = null;
    }

}
