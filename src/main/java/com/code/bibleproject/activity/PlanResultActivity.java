/*
 * Shows how far the user has got in a reading plan after finishing a day, and offers either the
 * next day or a return to MainActivity when the plan is done. onCreate reads the plan id, finished
 * day and total days from the intent, fills the badge, title, progress and texts for the two
 * cases, sets the shared AdRequestHelper.contentUrl and schedules a task through AudioPrefs.
 * showResultAd reveals the hidden content with a layout animation and requests a native ad;
 * onAdLoaded reloads into the same container only after that request. prepareBack undoes this: it
 * resets the ad slot, cancels the scheduled task and clears contentUrl.
 */
package com.code.bibleproject.activity;

import app.ads.AdRequestHelper;
import app.ads.AdLoadListener;
import app.ads.RecommendNadView;
import app.ads.NativeAdSlot;

import app.listeners.BaseActivity;

import audio.AudioPrefs;

import app.ads2.AdLoader2;
import app.ads2.AdUtils;
import app.util2.AppUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.code.bibleproject.R;

import analytics.Analytics;

import eligibility.AdEligibility;

import info.AppInfo;

import tasks.JigsawTask;

import java.util.concurrent.ScheduledFuture;

public class PlanResultActivity extends BaseActivity implements View.OnClickListener, AdLoadListener {
    public static final int UNSET = 0;
    /**
     * All three counters stay at UNSET (0) when the intent is null or lacks the extra.
     */
    public int planId;
    public int currentDay;
    public int totalDays;
    public ImageView resultIcon;
    public ImageView badgeIcon;
    public TextView titleText;
    public TextView percentText;
    public TextView daysText;
    public ProgressBar progressBar;
    public Button actionButton;
    public View backButton;
    public LinearLayout contentLayout;
    public FrameLayout adContainer;
    public NativeAdSlot adSlot;
    public View animationTarget;
    public ScheduledFuture pendingTask;

    public boolean adShown;
    /**
     * Set only by showResultAd; until then onAdLoaded returns at once.
     */
    public boolean adRequested;
    /**
     * Set when a rewarded ad was watched before proceed.
     */
    public boolean adRewarded;
    public static int requestCode;

    /**
     * Goes on as the action button does, after an ad has closed.
     */
    public final void proceed() {
        // Passes actionButton, so onClick takes the action_finish_plan branch: it opens the next
        // day or MainActivity, then finishes.
        onClick(actionButton);
    }

    @Override
    public final void onAdLoaded() {
        if (!adRequested) {
            return;
        }
        // A slot that is missing or is a RecommendNadView is reset and replaced by a fresh native
        // ad load; a slot of any other kind is left as it is.
        if (adSlot == null || adSlot instanceof RecommendNadView) {
            if (adSlot != null) {
                adSlot.reset();
            }
            adSlot = AdUtils.loadNativeAd(adContainer, "N_P_R_P", this);
        }
    }

    @Override
    public final void prepareBack() {
        NativeAdSlot nativeAdSlot = adSlot;
        if (nativeAdSlot != null) {
            nativeAdSlot.reset();
        }

        ScheduledFuture scheduledFuture = pendingTask;
        if (scheduledFuture != null) {
            scheduledFuture.cancel(true);
            pendingTask = null;
        }

        // contentUrl is static and was set in onCreate, so it is cleared here so that it does not
        // outlive this screen.
        AdRequestHelper.contentUrl = null;
    }

    public final void showResultAd() {
        // contentLayout starts GONE in onCreate and becomes visible only here, with its children
        // animating in from the bottom in normal order.
        contentLayout.setVisibility(View.VISIBLE);
        LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_from_bottom);
        animationController.setOrder(LayoutAnimationController.ORDER_NORMAL);
        contentLayout.setLayoutAnimation(animationController);
        adSlot = AdUtils.loadNativeAd(adContainer, "N_P_R_P", this);
        adRequested = true;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        if (!adShown) {
            AdEligibility.record(2);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id != R.id.action_finish_plan) {
            if (id == R.id.result_back) {
                onBackPressed();
            }
            return;
        }

        // Example: finishing day 3 of 7 opens DailyPlanActivity at day 4, while finishing day 7 of
        // 7 calls MainActivity.launchAtPosition with position 3. Either way this activity then
        // finishes.
        if (currentDay < totalDays) {
            Intent intent = new Intent(this, DailyPlanActivity.class);
            intent.putExtra("e_d_p_a_i_k", planId);
            intent.putExtra("e_d_p_a_d_k", currentDay + 1);
            intent.putExtra("Key_Enter_From", "Value_Enter_From_Plan_Result");
            startActivity(intent);
        } else {
            MainActivity.launchAtPosition(3, this);
        }
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_result);

        Intent intent = getIntent();
        if (intent != null) {
            planId = intent.getIntExtra("e_p_r_a_i_k", UNSET);
            currentDay = intent.getIntExtra("e_p_r_a_f_d_k", UNSET);
            totalDays = intent.getIntExtra("e_p_r_a_t_d_k", UNSET);

            Bundle params = new Bundle();
            params.putInt("kpi", planId);
            params.putInt("pd", currentDay);
            Analytics.logEvent(this, "F_D_P", params);
        }

        AppUtils.setStatusBarColor(this, getResources().getColor(R.color.orange), true);
        resultIcon = findViewById(R.id.result_icon);
        titleText = findViewById(R.id.title_result);
        progressBar = findViewById(R.id.progress);
        percentText = findViewById(R.id.progress_in_percent);
        daysText = findViewById(R.id.finished_days);
        actionButton = findViewById(R.id.action_finish_plan);
        actionButton.setOnClickListener(this);
        contentLayout = findViewById(R.id.layout_content);
        backButton = findViewById(R.id.result_back);
        backButton.setOnClickListener(this);
        badgeIcon = findViewById(R.id.badge);
        adContainer = findViewById(R.id.ad_container_result);
        animationTarget = findViewById(R.id.layout_animation_result);
        contentLayout.setVisibility(View.GONE);

        // Integer percentage truncated toward zero: day 3 of 7 gives 300 / 7 = 42. totalDays must
        // be non-zero, because a missing extra leaves it at UNSET and the division then throws
        // ArithmeticException.
        int progress = currentDay * 100 / totalDays;
        // Before the last day, the diligent badge and the see-other-plan button are shown; at or
        // past it, the excellent badge and the new-plan button are shown.
        if (currentDay < totalDays) {
            badgeIcon.setImageResource(R.drawable.ic_code_bragging_empty);
            resultIcon.setImageResource(R.drawable.ic_code_diligent);
            titleText.setText(R.string.you_are_diligent);
            progressBar.setProgress(progress);
            percentText.setText(String.format(getResources().getString(R.string.completed_progress_in_percent), progress));
            daysText.setText(String.format(getResources().getString(R.string.completed_progress), currentDay));
            actionButton.setText(R.string.action_see_other_plan);
            AdRequestHelper.contentUrl = getString(R.string.plan_result_url_more_flash_bible, AppInfo.link);
        } else {
            badgeIcon.setImageResource(R.drawable.ic_code_bragging_excellent);
            resultIcon.setImageResource(R.drawable.ic_code_excellent);
            titleText.setText(R.string.you_are_excellent);
            progressBar.setProgress(progress);
            percentText.setText(String.format(getResources().getString(R.string.completed_progress_in_percent), progress));
            daysText.setText(String.format(getResources().getString(R.string.complete_plan), currentDay));
            actionButton.setText(R.string.new_plan_remain);
            AdRequestHelper.contentUrl = getString(R.string.plan_result_url_back_flash_bible, AppInfo.link);
        }

        AdUtils.preloadAd(this);
        AdLoader2.prepare(this);
        // The returned future is kept so prepareBack can cancel the scheduled task.
        pendingTask = AudioPrefs.schedule(this, animationTarget, new JigsawTask(this, 18));
    }
}
