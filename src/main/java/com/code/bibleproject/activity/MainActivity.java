/*
 * Hosts the app's main screen: a five-page ViewPager2 with a bottom TabLayout, a sliding panel and
 * reward, banner and ad overlays. Other screens open it through the static launch helpers, which
 * put the target page and Bible-refresh extras on an Intent. handleIntent reads those extras on
 * the first window focus and on every onNewIntent. onResume decides, from static flags set by the
 * splash and ad screens, whether to schedule an ad task, open the VIP screen or run
 * showStartupPrompts. showStartupPrompts then picks a reward, quiz, rate, notification or overlay
 * prompt based on the current page and stored preferences. The static viewPager field is shared by
 * all instances and is read by the prompt methods.
 */
package com.code.bibleproject.activity;

import app.jigsaw.ClickActionListener;

import stats.LaunchStats;

import app.ads.util.CallbackDispatcher;

import app.util.AppHelper;
import app.util.OverlayPermission;

import json.JsonMapper;

import notification.NotificationPermissionRequester;

import tracking.PendingSource;

import app.listeners.BaseActivity;
import app.listeners.MainActivityClickListener;
import app.listeners.MainActivityDialogCallback;
import app.listeners.MainActivityDialogTask;
import app.listeners.MainActivityTask;
import app.listeners.ItemArrayList;
import app.listeners.PagerFragmentAdapter;
import app.listeners.TabConfigurator;

import app.ads2.AdLoader2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.viewpager2.widget.ViewPager2;

import com.code.bibleproject.R;
import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.remote.PrefRemoteConfig;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Objects;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.dailyreward.RewardCallback;
import app.dailyreward.DailyRewardView;

import prefs.PrefStore;

import app.renrarix.RenraRixView;

import app.home.daily.ChapterPagerHost;
import app.home.daily.DailyTodayFragment;
import app.home.daily.MeFragment;
import app.home.daily.QuizFragment;

import app.adformat.AdFormat;

import analytics.Analytics;

import audio.AudioPrefs;

import coins.CoinManager;

import eligibility.AdEligibility;

import calendar.CalendarDate;

import utils.ActivityUtils;

import progress.DailyProgress;

import app.executor.BackgroundExecutor;

import app.util2.AppUtils;

import app.work.WorkScheduler;

import paging.PageChangeCallback;

import app.ads.applovin.AppCallbacks;

import app.dialog.AlertDialogBuilder;

import pages.DailyExtraFragment;

public class MainActivity
        extends BaseActivity {
    /**
     * String resources for the tabs, indexed by tab position, parallel to the two icon arrays
     * below.
     */
    public final int[] tabTitles = new int[]{
            R.string.today_tab_title,
            R.string.bible_tab_title,
            R.string.pray_tab_title,
            R.string.devo_tab_title,
            R.string.me_tab_title
    };

    public final int[] tabIconsActive = new int[]{
            R.drawable.ic_tab_today_active,
            R.drawable.ic_tab_bible_active,
            R.drawable.ic_tab_pray_active,
            R.drawable.ic_tab_devo_active,
            R.drawable.ic_tab_me_active,
    };

    public final int[] tabIconsInactive = new int[]{
            R.drawable.ic_tab_today_inactive,
            R.drawable.ic_tab_bible_inactive,
            R.drawable.ic_tab_pray_inactive,
            R.drawable.ic_tab_devo_inactive,
            R.drawable.ic_tab_me_inactive,
    };

    public TabLayout tabLayout;
    public View slidingPanel;
    public View panelBackdrop;
    public View overlayView;
    public View headerView;
    public View anchorView;
    public View bottomBanner;
    public DailyRewardView floatingCard;
    public RenraRixView popupHelper;
    public NotificationPermissionRequester adManager;
    public ItemArrayList fragments;
    /**
     * Static so other code can read the current page without a reference to this instance;
     * onDestroy clears it only when it still points at this instance's pager.
     */
    public static ViewPager2 viewPager;
    /**
     * Makes handleIntent run on the first focus change only, so the launch intent is handled once.
     */
    public boolean focusHandled;
    /**
     * Starts true; hidePanel and showPanel keep it in step with the panel's visibility.
     */
    public boolean isPanelOpen = true;
    /**
     * Set by handleIntent when the screen is entered from the toggle; onResume uses it only if its
     * timestamp is less than a second old.
     */
    public PendingSource entryTag;
    /**
     * Holds the last task scheduled from onResume so prepareBack can cancel it.
     */
    public ScheduledFuture<?> pendingTask_ref;
    public AlertDialogBuilder loadingDialog;
    public static boolean isActive;

    public final void showStartupPrompts() {
        // Index 2 is the page whose fragment onCreate creates as a QuizFragment. The first visit
        // each day sets the per-date flag before scheduling dialog task 0 after 600 ms. Later
        // visits that day fall through to showQuizPrompt instead.
        if (viewPager.getCurrentItem() == 2) {
            if (!((Boolean) PrefStore.get(this, "FILE_NAME_DAILY_REWARD", AppHelper.formatDate(AppHelper.today()), false))
                    .booleanValue()) {
                PrefStore.put(this, "FILE_NAME_DAILY_REWARD", AppHelper.formatDate(AppHelper.today()), true, true);

                BackgroundExecutor.instance.schedule(new MainActivityDialogTask(this, 0), 600L, TimeUnit.MILLISECONDS);
            } else {
                showQuizPrompt();
            }
        } else if (viewPager.getCurrentItem() == 0) {
            // The first page runs the rate check, then the notification and overlay checks
            // independently, so more than one may start on the same resume.
            showRatePrompt();

            if (!AppHelper.areNotificationsEnabled(this)) {
                long lastTime = (long) PrefStore.get(this, "r_n_s_f", "k_l_a_n_p_t", 0L);
                // The remote interval is in seconds and is converted to milliseconds, e.g. 3600 s
                // gives 3,600,000 ms. The timestamp is stored before the task is posted, so the
                // next prompt waits a full interval.
                if (System.currentTimeMillis() - lastTime >= PrefRemoteConfig.getPopApplyNotifyIntervalSeconds(this) * 1000L) {
                    PrefStore.put(this, "r_n_s_f", "k_l_a_n_p_t", System.currentTimeMillis(), 0L);
                    AppHelper.runDelayed(this, new MainActivityDialogTask(this, 1), 100L, TimeUnit.MILLISECONDS);
                }
            }

            if (ActivityUtils.isPromptAllowed(this) && Build.VERSION.SDK_INT >= 29 && !OverlayPermission.isGranted(this) && PrefRemoteConfig.getApplyFloatWindowPermission(this)) {
                // The static flag is set before the request starts, so the overlay request runs at
                // most once until something else resets it.
                if (!SplashActivity.isFinishing) {
                    SplashActivity.isFinishing = true;
                    int overlayTimes = (int) PrefStore.get(this, "FILE_NAME_APPLY_OVERLAY", "KEY_NAME_APPLY_OVERLAY_POP_TIMES", 0);
                    // A stored count of 0 skips straight to the full-screen request, which then
                    // raises the count to 1.
                    if (overlayTimes > 0) {
                        long openCount = LaunchStats.getLaunchCount(this);
                        long frequency = PrefRemoteConfig.getOverlayPopShowFrequency(MainApplication.instance);
                        // Between full-screen requests, show the card at most once a day
                        if (openCount % frequency != 0L) {
                            String lastDate = (String) PrefStore.get(this, "FILE_NAME_APPLY_OVERLAY",
                                    "K_N_A_O_C_L_S_T", "");
                            String todayDate = AppHelper.todayKey();
                            if (!Objects.equals(lastDate, todayDate)) {
                                startActivity(new Intent(this, ApplyOverlayCardActivity.class));
                                PrefStore.put(this, "FILE_NAME_APPLY_OVERLAY", "K_N_A_O_C_L_S_T", AppHelper.todayKey(), "");
                            }
                            // Returns even when the card was already shown today, so the
                            // full-screen request is not used as a fallback.
                            return;
                        }
                    }
                    startActivity(new Intent(this, ApplyOverlayActivity.class));
                    PrefStore.put(this, "FILE_NAME_APPLY_OVERLAY", "KEY_NAME_APPLY_OVERLAY_POP_TIMES",
                            1 + (int) PrefStore.get(this, "FILE_NAME_APPLY_OVERLAY", "KEY_NAME_APPLY_OVERLAY_POP_TIMES",
                                    0), 0);
                }
            }
        }
    }

    public final void showRatePrompt() {
        // Does nothing once a rating has been submitted, or when ActivityUtils forbids prompts.
        if (ActivityUtils.isPromptAllowed(this)) {
            boolean isRated = (boolean) PrefStore.get(this,
                    "FILE_NAME_RATE",
                    "KEY_NAME_RATE_IS_SUBMITTED", false);
            if (isRated) {
                return;
            }

            String lastShowDate = (String) PrefStore.get(this,
                    "FILE_NAME_RATE",
                    "K_N_R_L_P_D", "");

            // After the first prompt, ask again only on a day with at least three tasks done
            if (!TextUtils.isEmpty(lastShowDate)) {
                // At most one rate prompt per calendar day, because the date key is written each
                // time the screen opens.
                if (lastShowDate.equals(AppHelper.todayKey())) {
                    return;
                }
                CalendarDate today = AppHelper.today();
                DailyProgress progress = ((androidx.work.B_2) new CallbackDispatcher(this).target).t(today.year, today.month, today.day);
                int sum = 0;
                // A missing progress record counts as zero. Otherwise the five state values are
                // added, e.g. 1+1+0+1+0 = 3, which is enough to show the prompt.
                if (progress != null) {
                    sum = progress.bibleReadingState + progress.morningPrayerState + progress.nightPrayerState
                            + progress.dailyDevotionState + progress.quizState;
                }
                if (sum >= 3) {
                    startActivity(new Intent(this, RateActivity.class));
                    PrefStore.put(this, "FILE_NAME_RATE", "K_N_R_L_P_D", AppHelper.todayKey(), "");
                }
                return;
            }

            // First-prompt path: each of the five lifetime counters that is above zero adds one,
            // so three different kinds of activity are needed.
            int sum = 0;
            if (JsonMapper.getReadCount(this) > 0) {
                sum++;
            }
            if (JsonMapper.getPrayCount(this) > 0) {
                sum++;
            }
            if ((int) PrefStore.get(this, "FILE_NAME_PRAYER_COUNT", "KEY_NAME_BIBLE_FINISHED_PRAYER_COUNT", 0) > 0) {
                sum++;
            }
            if ((int) PrefStore.get(this, "FILE_NAME_PRAYER_COUNT", "KEY_NAME_QUIZ_LEVEL_PRAYER_COUNT", 0) > 0) {
                sum++;
            }
            if (JsonMapper.getDevotionCount(this) > 0) {
                sum++;
            }
            int minTaskCount = 3;
            if (sum >= minTaskCount) {
                startActivity(new Intent(this, RateActivity.class));
                PrefStore.put(this, "FILE_NAME_RATE", "K_N_R_L_P_D", AppHelper.todayKey(), "");
            }
        }
    }

    public final void showQuizPrompt() {
        // Re-checks the page because this is also reached from showStartupPrompts after the reward
        // flag is already set.
        if (viewPager.getCurrentItem() == 2) {
            CalendarDate today = AppHelper.today();
            String key = "Quiz" + AppHelper.formatDate(today);

            boolean alreadyShown = (boolean) PrefStore
                    .get(this, "FILE_NAME_PRAYER_COUNT", key, false);
            if (!alreadyShown) {
                // The flag is written only when the entitlement check passes, so a later call the
                // same day can still show the dialog once it passes.
                if (WorkScheduler.isEntitled(6, this)) {
                    PrefStore.put(this, "FILE_NAME_PRAYER_COUNT", "Quiz" + AppHelper.formatDate(today), true, false);
                    BackgroundExecutor.instance.schedule(new MainActivityDialogTask(this, 2), 600L, TimeUnit.MILLISECONDS);
                }
            }
        }
    }

    /**
     * The backdrop becomes clickable while the panel is hidden.
     */
    public final void hidePanel() {
        isPanelOpen = false;
        panelBackdrop.setClickable(true);
        // Moves the panel from its place to one full panel height down, which slides it out over
        // 200 ms. Visibility is set to GONE right after the animation starts.
        Animation a = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f
        );
        a.setDuration(200);
        slidingPanel.startAnimation(a);
        slidingPanel.setVisibility(View.GONE);
    }

    public final void showPanel() {
        isPanelOpen = true;
        // The reverse of hidePanel: slides in from one panel height below over 200 ms, then makes
        // the backdrop non-clickable.
        Animation a = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f
        );
        a.setDuration(200);
        slidingPanel.startAnimation(a);
        slidingPanel.setVisibility(View.VISIBLE);
        panelBackdrop.setClickable(false);
    }

    /**
     * The position is read back by handleIntent; values outside 0 to 4 select no page.
     */
    public static void launchAtPosition(int action, Context context) {
        Intent intent_main = new Intent(context, MainActivity.class);
        intent_main.putExtra("MAIN_ACTIVITY_VIEWPAGER_POSITION", action);
        context.startActivity(intent_main);
    }

    /**
     * The position is stored in the Key_Read_Status preferences before the activity starts; apply
     * updates the in-memory values at once, so the refresh that follows can read them.
     */
    public static void launchBibleRead(Context context, int book, int chapter, int verse) {
        SharedPreferences.Editor sharedPreferences = context.getSharedPreferences("Key_Read_Status",
                Context.MODE_PRIVATE).edit();
        sharedPreferences.putInt("BOOK", book);
        sharedPreferences.putInt("CHAPTER", chapter);
        sharedPreferences.putInt("VERSE", verse);
        sharedPreferences.apply();

        Intent intent_main = new Intent(context, MainActivity.class);
        intent_main.putExtra("MAIN_ACTIVITY_VIEWPAGER_POSITION", 1);
        intent_main.putExtra("Bible_Refresh", true);
        context.startActivity(intent_main);
    }

    /**
     * Same as launchBibleRead, plus a source string that handleIntent passes to the page's refresh
     * and compares with the toggle value.
     */
    public static void launchBibleReadFrom(Context context, int book, int chapter, int verse, String from) {
        SharedPreferences.Editor sharedPreferences = context.getSharedPreferences("Key_Read_Status",
                Context.MODE_PRIVATE).edit();
        sharedPreferences.putInt("BOOK", book);
        sharedPreferences.putInt("CHAPTER", chapter);
        sharedPreferences.putInt("VERSE", verse);
        sharedPreferences.apply();

        Intent intent_main = new Intent(context, MainActivity.class);
        intent_main.putExtra("MAIN_ACTIVITY_VIEWPAGER_POSITION", 1);
        intent_main.putExtra("Bible_Refresh", true);
        intent_main.putExtra("BIBLE_FROM", from);
        context.startActivity(intent_main);
    }

    public final void handleIntent(Intent intent) {
        // -1 means the intent carries no page extra, so nothing is handled.
        int action = intent.getIntExtra("MAIN_ACTIVITY_VIEWPAGER_POSITION", -1);
        boolean refreshBible = intent.getBooleanExtra("Bible_Refresh", false);
        String enterFrom = intent.getStringExtra("BIBLE_FROM");

        if (action == -1) {
            return;
        }

        if (action >= 0 && action <= 4 && MainActivity.viewPager != null && action >= 0 && action <= 4) {
            MainActivity.viewPager.setCurrentItem(action, false);

            // Page 1 is refreshed only when its fragment reports isReady; otherwise the refresh
            // request is dropped.
            if (action == 1 && refreshBible) {
                ChapterPagerHost bFrag = (ChapterPagerHost) fragments.get(1);
                if (bFrag != null && bFrag.isReady) {
                    bFrag.refresh(enterFrom);
                }
            }
        }

        if (action == 2) {
            if (bottomBanner != null && bottomBanner.getVisibility() == View.VISIBLE) {
                if (popupHelper != null) {
                    popupHelper.dismiss();
                }
            }
            String enterFromState = intent.getStringExtra("Key_Enter_From");
            // The event records whether remote config forces the splash for the fixed quiz
            // notification (nps 1 or 0), and the pending tag is set so onResume can use it.
            if ("Value_Enter_From_Toggle".equals(enterFromState)) {
                {
                    Bundle bundle = new Bundle();
                    bundle.putInt("nps", PrefRemoteConfig.getForceFixedQuizNotificationEnterSplash(getApplicationContext()) ? 1 : 0);
                    Analytics.logEvent(getApplicationContext(), "E_Q_F_F_TG", bundle);
                }
                entryTag = new PendingSource("I_SP_FXQ");
            }
        } else if (action == 1) {
            if ("Value_Enter_From_Toggle".equals(enterFrom)) {
                entryTag = new PendingSource("I_SP_FXR");
            }
        }
    }


    @Override
    public final void onBackPressed() {
        // Back never calls super. It closes the banner popup and reward card, then opens
        // QuitActivity, leaving this activity running.
        if (bottomBanner != null && bottomBanner.getVisibility() == View.VISIBLE) {
            if (popupHelper != null) {
                popupHelper.dismiss();
            }
        }
        if (overlayView.getVisibility() == View.VISIBLE) {
            if (floatingCard != null) {
                // Marks the card claimed and cancels its callback, so no reward is delivered after
                // it is dismissed this way.
                floatingCard.claimed = true;
                floatingCard.root.setVisibility(View.GONE);
                RewardCallback callback = floatingCard.callback;
                if (callback != null) {
                    callback.cancel();
                }
            }
        }
        Intent intent = new Intent(this, QuitActivity.class);
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Page order here is the order handleIntent relies on, e.g. index 1 is cast to
        // ChapterPagerHost.
        fragments = new ItemArrayList();
        fragments.add(new DailyTodayFragment());
        fragments.add(new ChapterPagerHost());
        fragments.add(new QuizFragment());
        fragments.add(new DailyExtraFragment());
        fragments.add(new MeFragment());
        isActive = true;

        adManager = new NotificationPermissionRequester(this, new AppCallbacks(this, 28));

        AppUtils.setStatusBarColor(this, getResources().getColor(R.color.status_bar_color), true);

        panelBackdrop = findViewById(R.id.panel_backdrop);
        overlayView = findViewById(R.id.layout_main_top_reward);
        bottomBanner = findViewById(R.id.layout_main_top_banner);
        headerView = findViewById(R.id.layout_main_top);
        anchorView = findViewById(R.id.fab_main);
        viewPager = findViewById(R.id.viewpager);

        PagerFragmentAdapter fragmentAdapter = new PagerFragmentAdapter(this, super.getSupportFragmentManager(), super.getLifecycle(), 2);
        viewPager.setAdapter(fragmentAdapter);
        // Swiping is disabled, so pages change only through tabs or setCurrentItem. An offscreen
        // limit of 5 keeps all five pages attached.
        viewPager.setUserInputEnabled(false);
        viewPager.setOffscreenPageLimit(5);

        viewPager.registerOnPageChangeCallback(new PageChangeCallback(this, 1));

        slidingPanel = findViewById(R.id.sliding_panel);

        tabLayout = findViewById(R.id.tabLayout);

        int index = 0;
        // Creates one tab for each fragment except the last, so indices 0 to 3 get tabs. Only the
        // first tab added is selected.
        while (index < fragments.size() - 1) {
            TabLayout.Tab holder = tabLayout.newTab();
            tabLayout.addTab(holder, tabLayout.getTabCount() == 0);

            if (index == 0) {
                holder.view.setOnClickListener(new MainActivityClickListener(this, 0));
            } else if (index == 1) {
                holder.view.setOnClickListener(new MainActivityClickListener(this, 1));
            } else if (index == 2) {
                // The third tab uses a different listener type with action 3, while the others use
                // MainActivityClickListener with actions 0, 1 and 2.
                holder.view.setOnClickListener(new ClickActionListener(this, 3));
            } else if (index == 3) {
                holder.view.setOnClickListener(new MainActivityClickListener(this, 2));
            }

            ++index;
        }

        tabLayout.addOnTabSelectedListener(new TabConfigurator(this, 1));

        new TabLayoutMediator(tabLayout, viewPager, false, new MainActivityDialogCallback(this)).attach();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!focusHandled) {
            handleIntent(getIntent());
            focusHandled = true;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        isActive = false;
        // findViewById returns this instance's pager; if a newer instance has replaced the static
        // field, the comparison fails and that pager is kept.
        if (viewPager != null && viewPager == findViewById(R.id.viewpager)) {
            viewPager = null;
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }


    @Override
    public final void prepareBack() {
        // Cancels with interruption and clears the reference so a later onResume can schedule
        // afresh.
        if (pendingTask_ref != null) {
            pendingTask_ref.cancel(true);
            pendingTask_ref = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        long currentTime = System.currentTimeMillis();
        // Coming from the splash screen: the flag is cleared first so this branch runs once per
        // splash.
        if (SplashActivity.navigated) {
            SplashActivity.navigated = false;
            // The VIP screen opens on every ninth launch (9, 18, 27, ...) when the check on this
            // activity returns false.
            if (!com.facebook.appevents.h_2.y(this) && LaunchStats.getLaunchCount(this) % 9L == 0L) {
                Intent intent = new Intent(this, VIPActivity.class);
                intent.putExtra("Key_Enter_From", "Value_Enter_From_Splash");
                this.startActivity(intent);
            } else {
                // An ad was shown by the splash, so no entry task is scheduled and the normal
                // prompts run.
                if (SplashActivity.mIsShowingAd) {
                    SplashActivity.mIsShowingAd = false;
                    showStartupPrompts();
                } else {
                    String enterTag = MainApplication.isSyncEnabled ? "I_C_E_M" : "I_S_E_M";

                    // A tag set by a recent intent takes precedence over the default one
                    if (entryTag != null && !TextUtils.isEmpty((String) entryTag.id) && System.currentTimeMillis() - entryTag.timestamp < 1000L) {
                        enterTag = (String) entryTag.id;
                    }
                    // With sync enabled, the flag is cleared and task kind 0 runs after 20 ms.
                    // Otherwise task kind 1 is scheduled through AudioPrefs against the anchor
                    // view.
                    if (MainApplication.isSyncEnabled) {
                        MainApplication.isSyncEnabled = false;
                        pendingTask_ref = BackgroundExecutor.instance.schedule(new MainActivityTask(this, enterTag, 0), 20L, TimeUnit.MILLISECONDS);
                    } else {
                        pendingTask_ref = AudioPrefs.schedule(this, anchorView, new MainActivityTask(this, enterTag, 1));
                    }
                }
            }
        } else {
            // Returning from a feature screen within a second: pick the ad placement for that screen
            if (System.currentTimeMillis() - AdEligibility.lastAdTime <= 1000L &&
                    AdEligibility.adState != 1) {
                // The placement is chosen from the screen recorded in adState, and a reason is set
                // only when the show count is above that screen's remote threshold, e.g. count 4
                // with threshold 3 gives "I_BK_RD" for state 2.
                int showCount = AdLoader2.getShowCount(this);
                if (System.currentTimeMillis() - AdEligibility.lastAdTime > 1000L) {
                    AdEligibility.adState = 1;
                }
                String reason = null;
                switch (AdFormat.fromValue(AdEligibility.adState)) {
                    case 2:
                        if (showCount > PrefRemoteConfig.getShowBackIADRead(this)) {
                            reason = "I_BK_RD";
                        }
                        break;
                    case 3:
                        if (showCount > PrefRemoteConfig.getShowBackIADMNPrayer(this)) {
                            reason = "I_BK_MN";
                        }
                        break;
                    case 4:
                        if (showCount > PrefRemoteConfig.getShowBackIADFreePrayer(this)) {
                            reason = "I_BK_FP";
                        }
                        break;
                    case 5:
                        if (showCount > PrefRemoteConfig.getShowBackIADDevotion(this)) {
                            reason = "I_BK_DV";
                        }
                        break;
                    case 6:
                        if (showCount > PrefRemoteConfig.getShowBackIADVerseShare(this)) {
                            reason = "I_BK_VS";
                        }
                        break;
                }

                // An empty reason (unknown state or count not above the threshold) falls back to
                // the startup prompts.
                if (!TextUtils.isEmpty(reason)) {
                    pendingTask_ref = AudioPrefs.schedule(this, anchorView,
                            new MainActivityTask(this, reason, 2));
                } else {
                    showStartupPrompts();
                }

                // Reset so the same return is not handled again on the next resume.
                AdEligibility.adState = 1;
            } else {
                showStartupPrompts();
            }
        }

        // Refreshes the coin balance while the reward card is visible, since coins may have
        // changed on another screen.
        if (floatingCard != null && floatingCard.root != null && floatingCard.root.getVisibility() == View.VISIBLE) {
            if (floatingCard.balanceText != null) {
                floatingCard.balanceText.setText(String.valueOf(CoinManager.getCoins(floatingCard.activity)));
            }
        }

        // Closes the loading dialog once notifications are enabled, e.g. after the user grants
        // them in system settings and comes back.
        if (AppHelper.areNotificationsEnabled(this) && loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
