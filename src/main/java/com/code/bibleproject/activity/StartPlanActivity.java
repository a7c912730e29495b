/*
 * Shows one reading plan's detail page: title, description, completion percentage, picture and a
 * day list, picked by the plan id in the launching intent. onCreate binds the views and, when
 * asked, updates the plan's progress record. It also sets the static ad content URL and logs where
 * the user came from. onResume reloads the plan each time and closes the screen if the plan is
 * gone. A resume that comes within a second of leaving may schedule an ad on the anchor view;
 * prepareBack cancels that task, resets the ad slot and clears the URL that onCreate set.
 */
package com.code.bibleproject.activity;

import app.ads.AdRequestHelper;
import app.ads.SwitchCallback;
import app.ads.NativeAdSlot;
import app.ads.DelayedRunnable;

import progress.PlanProgress;

import app.notification.DailyNotificationBuilder;

import app.listeners.BaseActivity;

import audio.AudioPrefs;

import app.ads2.AdLoader2;
import app.ads2.AdUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.code.bibleproject.customView.CircleProgressBar;
import com.code.bibleproject.plan.entry.PlanEntry;
import com.code.bibleproject.remote.PrefRemoteConfig;

import app.plan.adapter.CollectionPlanAdapter;

import config.AppConfig;

import eligibility.AdEligibility;

import entry.EntryPoint;

import image.ImageOptions;

import repository.PlanRepository;

import app.util2.AppUtils;

import analytics.Analytics;

import java.util.Objects;
import java.util.concurrent.ScheduledFuture;

public class StartPlanActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;
    public static int flag;
    /**
     * Read before any progress update in onCreate, so it records whether the plan was joined when
     * the screen opened; it is logged as the mp value.
     */
    public boolean isPlanJoined = false;
    public boolean isBackShown;
    public final Rect visibleRect = new Rect();

    public int planId;
    public View anchorView;
    public PlanEntry plan;
    public ImageView planIcon;
    public CircleProgressBar progressBar;
    public TextView titleText;
    public TextView describeText;
    public RecyclerView dayRecycler;
    public NestedScrollView scrollView;
    public FrameLayout bottomBar;
    public FrameLayout backButton;
    public ImageView headerIcon;
    public LinearLayout headerLayout;
    /**
     * Set in onResume when an ad is scheduled, and cancelled with interruption in prepareBack.
     */
    public ScheduledFuture scheduledTask;
    public NativeAdSlot countdownTimer;

    @Override
    public final void prepareBack() {
        if (scheduledTask != null) {
            scheduledTask.cancel(true);
            scheduledTask = null;
        }
        if (countdownTimer != null) {
            countdownTimer.reset();
            countdownTimer = null;
        }
        // Cleared because onCreate stored this plan's URL in a static field that outlives the
        // activity.
        AdRequestHelper.contentUrl = null;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // If no MainActivity instance is active, one is started after this screen closes.
        if (!MainActivity.isActive) {
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == 2131362406) {
            onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131558487);
        DailyNotificationBuilder.cancelNotification(this, EntryPoint.PLAN);
        AppUtils.setStatusBarColor(StartPlanActivity.this, getResources().getColor(2131100952), true);

        anchorView = findViewById(2131362550);
        planIcon = findViewById(2131363076);
        titleText = findViewById(2131363078);
        describeText = findViewById(2131363077);
        progressBar = findViewById(2131361796);
        dayRecycler = findViewById(2131361868);
        scrollView = findViewById(2131362410);
        headerLayout = findViewById(2131362411);
        headerIcon = headerLayout.findViewById(2131362412);
        backButton = findViewById(2131362406);
        backButton.setOnClickListener(this);
        bottomBar = findViewById(2131363103);
        scrollView.setOnScrollChangeListener(new SwitchCallback(this, 21));
        Intent intent = getIntent();
        // The plan id defaults to 1 when the extra is absent.
        planId = intent.getIntExtra("e_s_p_a_i_k", 1);
        plan = PlanRepository.getPlan(planId);
        isPlanJoined = PlanProgress.isJoined(planId);
        // With this flag set, the progress record is updated with the current time: a plan already
        // joined keeps its current day, and otherwise day 0 is passed.
        if (intent.getBooleanExtra("i_u_t_m_p", false)) {
            boolean isJoined = PlanProgress.isJoined(planId);
            int day = 0;
            if (isJoined) {
                day = PlanProgress.getCurrentDay(planId, this);
            }
            PlanProgress.updatePlan(this, planId, true, day, System.currentTimeMillis());
        }
        // Fills the resource template with the base URL and the plan id.
        AdRequestHelper.contentUrl = getString(2131886142, AppConfig.baseUrl, planId);
        Intent intentFrom = getIntent();
        if (intentFrom != null) {
            String fromString = intentFrom.getStringExtra("Key_Enter_From");
            Bundle bundle = new Bundle();
            bundle.putBoolean("mp", isPlanJoined);
            if (Objects.equals(fromString, "Value_Enter_From_Notification")) {
                // The notification type defaults to 0; nps is 1 or 0 depending on the remote
                // config flag.
                int notificationType = intentFrom.getIntExtra("nt_t", 0);
                bundle.putInt("nt_t", notificationType);
                bundle.putInt("nps", PrefRemoteConfig.getForcePlanNotificationEnterSplash(this) ?  1 : 0);
                Analytics.logEvent(this, "E_S_P_F_N", bundle);
            } else if (Objects.equals(fromString, "Value_Enter_From_Find_More_Plan")) {
                Analytics.logEvent(this, "E_S_P_F_F_M_P", bundle);
            } else if (Objects.equals(fromString, "Value_Enter_From_My_Latest_Plan")) {
                Analytics.logEvent(this, "E_S_P_M_L_P", bundle);
            } else if (Objects.equals(fromString, "Value_Enter_From_My_Plans")) {
                Analytics.logEvent(this, "E_S_P_F_M_P", bundle);
            } else if (Objects.equals(fromString, "Value_Enter_From_Plan_Fragment")) {
                Analytics.logEvent(this, "E_S_P_F_P_F", bundle);
            } else if (Objects.equals(fromString, "Value_Enter_From_MN_Result_Page")) {
                Analytics.logEvent(this, "E_S_P_F_MN_RP", bundle);
            }
            else if (Objects.equals(fromString, "Value_Enter_From_All_Plans")) {
                Analytics.logEvent(this, "E_S_P_F_A_P", bundle);
            }
        }
        AdUtils.preloadAd(this);
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Reloaded on every resume; if the plan no longer exists the screen finishes before any
        // view is touched.
        plan = PlanRepository.getPlan(planId);
        if (plan == null) {
            finish();
            return;
        }
        titleText.setText(plan.getTitle());
        describeText.setText(plan.getDescribe());
        PlanEntry progressPlan = PlanRepository.getPlan(planId);
        int progress;
        if (progressPlan != null) {
            int totalDays = progressPlan.getTotalDays();
            progress = (int) (PlanRepository.getCompletedDays(planId, this) / totalDays * 100.0F);
        } else {
            progress = 0;
        }
        progressBar.setProgress(progress);
        RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) Glide.with(this)
                .load("decode:" + plan.getPicture())
                .placeholder(2131231687))
                .error(2131231687);
        ImageOptions imageOptions = new ImageOptions();
        imageOptions.configure();
        requestBuilder.apply(imageOptions).into(planIcon);
        // A new adapter, with this activity as host and the whole plan as its data, is built on
        // every resume.
        CollectionPlanAdapter dayAdapter = new CollectionPlanAdapter(1);
        dayAdapter.host = this;
        dayAdapter.data = plan;
        dayRecycler.setAdapter(dayAdapter);
        long lastDestroy = System.currentTimeMillis() - AdEligibility.lastLeaveTime;
        // An ad is considered only if the last leave was at most 1000 ms ago and the state is not
        // 1. For example, leaving 400 ms ago with state 2 qualifies, while leaving 1500 ms ago
        // does not.
        boolean hasResume = lastDestroy <= 1000L && AdEligibility.state != 1;
        if (hasResume) {
            // Time is measured again. If it now exceeds 1000 ms, the state becomes 1, which fails
            // the state 2 check below.
            lastDestroy = System.currentTimeMillis() - AdEligibility.lastLeaveTime;
            if (lastDestroy > 1000L) {
                AdEligibility.state = 1;
            }
            String adPlacement = null;
            // The I_BK_PL placement is chosen only when the state is 2 and the open count is above
            // the remote config threshold.
            if (AdEligibility.state == 2 && AdLoader2.getOpenCount(this) > PrefRemoteConfig.getShowBackIADPlan(this)) {
                adPlacement = "I_BK_PL";
            }
            if (!TextUtils.isEmpty(adPlacement)) {
                // The returned future is kept so that prepareBack can cancel the delayed ad.
                scheduledTask = AudioPrefs.scheduleDelayed(this, anchorView, new DelayedRunnable(28, this, adPlacement));
            }
            // The state is set to 1 on every path through this branch, so later resumes fail the
            // check above for as long as it stays 1.
            AdEligibility.state = 1;
        }
    }
}
