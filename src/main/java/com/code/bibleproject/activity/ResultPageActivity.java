/*
 * Shows the result page after an entry point finishes. onCreate reads the date, the morning flag
 * and the source from the intent, maps the source to an EntryPoint and an event key, marks each
 * week day that has a devotion entry or non-zero progress, and inflates a card for each other
 * enabled entry point into a LifecycleHost that becomes cardBuilder. onStart sets the permission
 * and notification cards, onAdLoaded swaps a native ad into the host, and dispatchFinish builds
 * the cards or schedules a delayed task. prepareBack and onBackPressed stop scheduled work, clear
 * the shared ad URL or record the leave event.
 */
package com.code.bibleproject.activity;

import app.task.UiDispatchTask;

import app.ads.util.CallbackDispatcher;

import app.ads.AdRequestHelper;
import app.ads.AdLoadListener;
import app.ads.RecommendNadView;
import app.ads.NativeAdSlot;

import app.cards.LifecycleHost;

import app.util.AppHelper;
import app.util.OverlayPermission;

import app.ads.callbacks.AdCallbackHub;

import app.listeners.BaseActivity;
import app.listeners.ResultPageClickListener;

import app.ads2.AdUtils;
import app.ads2.AdLoader2;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.work.B_2;

import app.ads.callbacks.Dispatcher;

import com.code.bibleproject.R;
import com.code.bibleproject.remote.PrefRemoteConfig;

import entry.EntryPoint;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.renrarix.RenraRixView;

import app.util2.AppUtils;
import app.work.WorkScheduler;
import config.AppConfig;
import app.freeprayer.PrayerDayRecord;
import progress.DailyProgress;
import calendar.CalendarDate;
import utils.ActivityUtils;
import analytics.Analytics;
import eligibility.AdEligibility;
import androidx.core.content.ContextCompat;
import app.executor.BackgroundExecutor;
import audio.AudioPrefs;
import tasks.JigsawTask;
import notification.NotificationPermissionRequester;

/**
 * Screen shown after the user finishes an entry point. It shows the weekly
 * progress icons, the permission and notification cards and a list of cards
 * that recommend the other entry points.
 */
public class ResultPageActivity extends BaseActivity implements AdLoadListener {

  // ======================================================================
  // Static constants
  // ======================================================================

  public static final int DEFAULT_STATE = 0;

  // ======================================================================
  // Delegates
  // ======================================================================

  public NotificationPermissionRequester helper;
  /** Dismissed on back press while the overlay is visible. */
  public RenraRixView                    adController;
  /** Holds the recommendation cards and the native ad slot. */
  public LifecycleHost              cardBuilder;

  // ======================================================================
  // Data access
  // ======================================================================

  /** Reads the daily progress for each day of the week. */
  public CallbackDispatcher     repository;
  /** Reads the devotion entry for each day of the week. */
  public Dispatcher            dataHelper;

  // ======================================================================
  // Lifecycle / schedule / one-shot guards
  // ======================================================================

  /** Set once the page is being left; stops the weekly icon update. */
  public boolean                    isDestroyed;
  /**
   * Delayed UiDispatchTask stored by dispatchFinish; cancelPendingTask cancels it and clears the
   * field, so a second cancel finds nothing to stop.
   */
  public ScheduledFuture            pendingTask;
  /** Task scheduled at the end of onCreate. */
  public ScheduledFuture            scheduledTask;
  /** When set, leaving the page records no event. */
  public boolean                              reported;

  // ======================================================================
  // Entry point state
  // ======================================================================

  /** Entry point the user came from, picked in onCreate from the launching intent. */
  public EntryPoint                     mode           = EntryPoint.FREE_PRAYER;
  /**
   * Built from the YEAR, MONTH and DAY extras, each -1 when absent; it stays null when there is no
   * intent, and a null date or a year of -1 makes the weekly icons fall back to the current week.
   */
  public CalendarDate                         date;

  // ======================================================================
  // Coordinated views
  // ======================================================================

  public View                                 overlay;
  /**
   * onStart decides on every start whether this card is visible; its clicks go to
   * ResultPageClickListener with code 1.
   */
  public View                                 permissionCard;
  /**
   * Visible only while OverlayPermission.isNotifyEnabled holds at start; it shares one code 2
   * listener with secondaryCard.
   */
  public View                                 notifyCard;
  public View                                 secondaryCard;
  /** Container of the recommendation cards. */
  public LinearLayout                         container;
  /** Weekly progress icons, one per day. */
  public final ImageView[]                    icons       = new ImageView[7];
  /** View ids of the weekly progress icons, in the order of {@link #icons}. */
  public final int[]                          iconIds      = {
        R.id.rp_week_1, R.id.rp_week_2, R.id.rp_week_3,
        R.id.rp_week_4, R.id.rp_week_5, R.id.rp_week_6, R.id.rp_week_7
  };
  /**
   * The view that onCreate anchors the scheduled JigsawTask to.
   */
  public View                                 anchorView;

  // ======================================================================
  // Display + lightweight services
  // ======================================================================

  /** Whether the overlay permission event has been logged for this instance. */
  public boolean                              floatPromptShown = false;
  /** Event key of the current entry point. */
  public String                               eventName   = "I_F_P_E";

  /** Value of the "Key_Enter_From" extra. */
  public String                               enterFrom;
  /**
   * In dispatchFinish, true picks task kind 0 and false picks kind 1 for the morning/night prayer
   * source.
   */
  public boolean                              isMorning;

  // ======================================================================
  // Public entry points
  // ======================================================================

  @Override
  public final void onAdLoaded() {
    // Nothing happens until cardBuilder has been assigned at the end of onCreate and its ready
    // flag is set; onCreate starts that flag as false.
    LifecycleHost host = this.cardBuilder;
    if (host == null || !host.ready) return;
    NativeAdSlot slot = host.slot;
    // A slot of any other type is kept as it is; only an empty slot or a RecommendNadView is
    // replaced with a freshly loaded native ad.
    if (slot != null && !(slot instanceof RecommendNadView)) return;
    // The old slot is reset before the new ad takes its place in host.frame.
    if (slot != null) slot.reset();
    host.slot = AdUtils.loadNativeAd(host.frame, "N_RS_PE_EN", host.activity);
    host.ready = true;
  }

  @Override
  public final void prepareBack() {
    // Runs when the page is left: resets the ad slot, stops the anchored task and any pending
    // dispatch, and undoes the content URL that onCreate set.
    LifecycleHost host = this.cardBuilder;
    if (host != null) {
      NativeAdSlot slot = host.slot;
      if (slot != null) slot.reset();
    }
    isDestroyed = true;
    if (scheduledTask != null) {
      // cancel(true) may interrupt the task if it is already running; the field is cleared so a
      // later call skips this step.
      scheduledTask.cancel(true);
      scheduledTask = null;
    }
    cancelPendingTask();
    // contentUrl is a static field on AdRequestHelper, shared beyond this activity, so the value
    // written in onCreate is reset here.
    AdRequestHelper.contentUrl = null;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_result_page);

    // Both dispatchers wrap this activity; the weekly loop below reads each day's records through
    // their target objects.
    dataHelper = new Dispatcher(this);
    repository    = new CallbackDispatcher(this);

    Intent intent = getIntent();
    if (intent != null) {
      // Missing date extras default to -1 and a missing morning flag to false.
      int year = intent.getIntExtra("YEAR", -1);
      int month = intent.getIntExtra("MONTH", -1);
      int day = intent.getIntExtra("DAY", -1);
      date = new CalendarDate(year, month, day);
      isMorning = intent.getBooleanExtra("IS_MORNING", false);
      // An absent extra becomes an empty string, and with no intent enterFrom stays null;
      // Objects.equals below accepts both, so any unmatched value leaves mode and eventName at
      // their defaults.
      enterFrom = intent.getStringExtra("Key_Enter_From") == null ? "" : intent.getStringExtra("Key_Enter_From");
    }

    // Entry point and event key from the launching screen.
    if (Objects.equals(enterFrom, "Value_Enter_From_FREE_Prayer")) {
      mode = EntryPoint.FREE_PRAYER;
      eventName = "I_F_P_E";
    } else if (Objects.equals(enterFrom, "Value_Enter_From_Morning_Night_Prayer")) {
      mode = EntryPoint.MORNING_NIGHT_PRAYER;
      eventName = "I_M_N_P_A_B_EN";
    } else if (Objects.equals(enterFrom, "Value_Enter_From_DAILY_DEVOTION")) {
      mode = EntryPoint.DAILY_DEVOTION;
      eventName = "I_DL_DV_AM_BT_E";
    } else if (Objects.equals(enterFrom, "Value_Enter_From_Verse_Share")) {
      // RECOMMEND_BIBLE_VERSE matches none of the card conditions below, so every card whose own
      // checks pass can appear for the verse share source.
      mode = EntryPoint.RECOMMEND_BIBLE_VERSE;
      eventName = "I_T_V_S";
    }

    // Formatted from the app_bundle string with the app name; prepareBack sets it back to null.
    AdRequestHelper.contentUrl = getString(R.string.app_bundle, AppConfig.appName);

    AdCallbackHub buildEventName = new AdCallbackHub(
          this, 11);
    // The permission requester reports through the AdCallbackHub built just above for this
    // activity.
    helper = new NotificationPermissionRequester(this, buildEventName);
    AppUtils.setStatusBarColor(this, getResources().getColor(R.color.ac2_light_primary), false);

    // Header + cards.
    overlay = findViewById(R.id.rp_overlay_root);
    permissionCard = findViewById(R.id.rp_card_permission);
    notifyCard = findViewById(R.id.rp_card_notify);
    secondaryCard = findViewById(R.id.rp_card_notify_other);
    TextView kp = findViewById(R.id.rp_header_kp);
    container = findViewById(R.id.rp_recommend_cards_container);

    // Weekly progress icons.
    for (int i = 0; i < icons.length; i++) {
      // iconIds and icons have the same length and order, so icons[i] is the view for the i-th day
      // of the week.
      icons[i] = findViewById(iconIds[i]);
    }

    anchorView = findViewById(R.id.rp_timer_anchor);

    // Back button.
    findViewById(R.id.rp_header_back).setOnClickListener(new ResultPageClickListener(this, 0));

    // Permission and notification cards.
    permissionCard.setOnClickListener(new ResultPageClickListener(this, 1));
    // One listener object with code 2 serves both notification cards, so clicks on either card are
    // handled the same way.
    ResultPageClickListener shareListener = new ResultPageClickListener(this, 2);
    notifyCard.setOnClickListener(shareListener);
    secondaryCard.setOnClickListener(shareListener);

    // Days of the week around the given date, or around today without one.
    CalendarDate startDate = this.date;
    List<CalendarDate> weekDates;
    // A null date (no intent) or a year of -1 (no YEAR extra) uses the week that contains today.
    if (startDate == null || startDate.year == -1) {
      weekDates = AppHelper.getWeekDates(AppHelper.today());
    } else {
      weekDates = AppHelper.getWeekDates(startDate);
    }

    // A day counts as done when it has a devotion entry or a non-zero progress total.
    for (int i = 0; i < 7; i++) {
      // The loop reads seven entries, so getWeekDates must return at least seven dates.
      CalendarDate day = weekDates.get(i);
      int y1 = day.year;
      int m1 = day.month;
      int d1 = day.day;
      PrayerDayRecord e1 = ((B_2) dataHelper.target).x(y1, m1, d1);
      DailyProgress p = ((B_2) repository.target).t(y1, m1, d1);
      // Example: with no devotion entry and states 0, 1 and 0, the sum is 1, so that day's icon is
      // made visible; with all three at 0 the icon keeps whatever visibility the layout gave it.
      if (e1 != null || (p != null && (p.bibleReadingState + p.morningPrayerState + p.quizState != 0))) {
        // isDestroyed ends the loop early and leaves the remaining icons untouched.
        if (isDestroyed) {
          break;
        } else {
          icons[i].setVisibility(View.VISIBLE);
        }
      }
    }

    // Build the recommendation cards.
    LinearLayout container = this.container;
    EntryPoint mode = this.mode;
    // The host collects the container, the activity and the native ad frame; every card listener
    // holds it, and it becomes cardBuilder only after all cards are added.
    LifecycleHost nativeHost = new LifecycleHost();
    nativeHost.container = container;
    Activity activity = (Activity) container.getContext();
    nativeHost.activity = activity;
    // While ready is false, onAdLoaded ignores loaded ads.
    nativeHost.ready = false;
    // The native ad frame sits inside the cards container layout, not in the activity's root.
    nativeHost.frame = (FrameLayout) container.findViewById(R.id.rp_cards_native_slot);
    // Start invisible.
    container.setVisibility(View.INVISIBLE);
    // Shown unless the user came from the chat entry point.
    if (mode != EntryPoint.CHAT) {
      String title = activity.getString(R.string.pf_other_function_title);
      String desc = activity.getString(R.string.pf_other_function_desc);
      String btn = activity.getString(R.string.pf_other_function_button);
      // The second listener argument (0 to 5) tells app.actions.ResultPageClickListener which card was
      // clicked; each card uses a different value.
      View.OnClickListener clickListener = new app.actions.ResultPageClickListener(nativeHost, 0);
      LayoutInflater inflater = LayoutInflater.from(activity);
      // Each card is inflated from item_ic_cph without attaching and then added with addView, so
      // the cards appear in the order of these blocks, which is listener code order 0 to 5, minus
      // any that are skipped.
      View view = inflater.inflate(R.layout.item_ic_cph, container, false);
      TextView tt = view.findViewById(R.id.ic_cph_title);
      TextView td = view.findViewById(R.id.ic_cph_desc);
      ImageView iv = view.findViewById(R.id.ic_cph_icon);
      Button b = view.findViewById(R.id.ic_cph_btn);
      iv.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_custom_prayer));
      tt.setText(title);
      td.setText(desc);
      b.setText(btn);
      b.setBackgroundResource(R.drawable.btn_docu_view);
      b.setOnClickListener(clickListener);
      container.addView(view);
    }
    // Shown outside the daily devotion when check 4 does not pass.
    if (mode != EntryPoint.DAILY_DEVOTION) {
      if (!WorkScheduler.isEntitled(4, activity)) {
        String title = activity.getString(R.string.prayer_care_intro_title);
        String desc = activity.getString(R.string.prayer_care_upsell_bottom_cta);
        String btn = activity.getString(R.string.prayer_care_upsell_view_plans);
        View.OnClickListener clickListener = new app.actions.ResultPageClickListener(nativeHost, 1);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.item_ic_cph, container, false);
        TextView tt = view.findViewById(R.id.ic_cph_title);
        TextView td = view.findViewById(R.id.ic_cph_desc);
        ImageView iv = view.findViewById(R.id.ic_cph_icon);
        Button b = view.findViewById(R.id.ic_cph_btn);
        iv.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_bible_open));
        tt.setText(title);
        td.setText(desc);
        b.setText(btn);
        b.setBackgroundResource(R.drawable.btn_docu_enable);
        b.setOnClickListener(clickListener);
        container.addView(view);
      }
    }
    // Quiz card, when quiz is not the current entry point and is enabled.
    if (mode != EntryPoint.QUIZ) {
      if (ActivityUtils.isEnabledFor(activity, EntryPoint.QUIZ)) {
        String title = activity.getString(R.string.edit_bookmark);
        String desc = activity.getString(R.string.pf_job_prompt);
        String btn = activity.getString(R.string.pf_exam);
        View.OnClickListener clickListener = new app.actions.ResultPageClickListener(nativeHost, 2);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.item_ic_cph, container, false);
        TextView tt = view.findViewById(R.id.ic_cph_title);
        TextView td = view.findViewById(R.id.ic_cph_desc);
        ImageView iv = view.findViewById(R.id.ic_cph_icon);
        Button b = view.findViewById(R.id.ic_cph_btn);
        iv.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_quiz_test));
        tt.setText(title);
        td.setText(desc);
        b.setText(btn);
        b.setBackgroundResource(R.drawable.btn_prayer_create);
        b.setOnClickListener(clickListener);
        container.addView(view);
      }
    }
    // Read card, when read is not the current entry point and is enabled.
    if (mode != EntryPoint.READ) {
      if (ActivityUtils.isEnabledFor(activity, EntryPoint.READ)) {
        String title = activity.getString(R.string.dialog_save_note);
        String desc = activity.getString(R.string.pf_plan_read_bible_prompt);
        String btn = activity.getString(R.string.pf_plan_read_bible);
        View.OnClickListener clickListener = new app.actions.ResultPageClickListener(nativeHost, 3);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.item_ic_cph, container, false);
        TextView tt = view.findViewById(R.id.ic_cph_title);
        TextView td = view.findViewById(R.id.ic_cph_desc);
        ImageView iv = view.findViewById(R.id.ic_cph_icon);
        Button b = view.findViewById(R.id.ic_cph_btn);
        iv.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_more_arrow));
        tt.setText(title);
        td.setText(desc);
        b.setText(btn);
        b.setBackgroundResource(R.drawable.btn_prayer_send);
        b.setOnClickListener(clickListener);
        container.addView(view);
      }
    }
    // Plan card, when plan is not the current entry point and is enabled.
    if (mode != EntryPoint.PLAN) {
      if (ActivityUtils.isEnabledFor(activity, EntryPoint.PLAN)) {
        String title = activity.getString(R.string.set_hidden_offline);
        String desc = activity.getString(R.string.pf_plan_read_questions_prompt);
        String btn = activity.getString(R.string.pf_plan_read_questions);
        View.OnClickListener clickListener = new app.actions.ResultPageClickListener(nativeHost, 4);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.item_ic_cph, container, false);
        TextView tt = view.findViewById(R.id.ic_cph_title);
        TextView td = view.findViewById(R.id.ic_cph_desc);
        ImageView iv = view.findViewById(R.id.ic_cph_icon);
        Button b = view.findViewById(R.id.ic_cph_btn);
        iv.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_read_plan));
        tt.setText(title);
        td.setText(desc);
        b.setText(btn);
        b.setBackgroundResource(R.drawable.btn_docu_set);
        b.setOnClickListener(clickListener);
        container.addView(view);
      }
    }
    // Free prayer card, when free prayer is not the current entry point and is enabled.
    if (mode != EntryPoint.FREE_PRAYER) {
      if (ActivityUtils.isEnabledFor(activity, EntryPoint.FREE_PRAYER)) {
        String title = activity.getString(R.string.faith_capsule_intro_title);
        String desc = activity.getString(R.string.faith_capsule_upsell_price);
        String btn = activity.getString(R.string.fc_intro_start_pray);
        View.OnClickListener clickListener = new app.actions.ResultPageClickListener(nativeHost, 5);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.item_ic_cph, container, false);
        TextView tt = view.findViewById(R.id.ic_cph_title);
        TextView td = view.findViewById(R.id.ic_cph_desc);
        ImageView iv = view.findViewById(R.id.ic_cph_icon);
        Button b = view.findViewById(R.id.ic_cph_btn);
        iv.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_faith_capsule));
        tt.setText(title);
        td.setText(desc);
        b.setText(btn);
        b.setBackgroundResource(R.drawable.btn_docu_sync);
        b.setOnClickListener(clickListener);
        container.addView(view);
      }
    }
    // Assigned after every card is added and before the ad loads start below, so the host is in
    // place by then.
    cardBuilder = nativeHost;

    // Ads.
    AdUtils.preloadAd(this);
    AdLoader2.load(this);

    // The handle is kept so that prepareBack can cancel it with an interrupt.
    scheduledTask = AudioPrefs.scheduleAnchored(this, anchorView, new JigsawTask(this, 20));
  }

  @Override
  public final void onStart() {
    super.onStart();
    // The overlay branch applies only on API 29 (Q) and above and when the remote config flag is
    // on; otherwise the card follows whether notifications are enabled.
    final boolean applyNotificationVisibility = Build.VERSION.SDK_INT
          >= Build.VERSION_CODES.Q
          && PrefRemoteConfig.getApplyFloatWindowPermission(this);
    if (applyNotificationVisibility) {
      // When overlay drawing is already allowed the card is hidden; otherwise the card keeps its
      // current visibility and floatPromptShown limits the event below.
      if (OverlayPermission.canDrawOverlay(this)) {
        permissionCard.setVisibility(View.GONE);
      } else if (!floatPromptShown) {
        // Logged once per activity instance.
        floatPromptShown = true;
        Analytics.logEvent(this, "R_A_O_S", null);
      }
    } else {
      if (AppHelper.areNotificationsEnabled(this)) {
        permissionCard.setVisibility(View.GONE);
      }
    }
    // This runs after the branch above, so a needed notification permission shows the card again
    // with a different title even if it was just hidden.
    if (AppHelper.shouldRequestNotificationPermission(this)) {
      Analytics.logEvent(this, "R_A_N_S", null);
      TextView permTitle = findViewById(R.id.rp_card_permission_title);
      permTitle.setText(R.string.pf_notify_permission_necessary);
      permissionCard.setVisibility(View.VISIBLE);
    }
    // The divider is only ever hidden here; this method never makes it visible.
    if (permissionCard.getVisibility() == View.GONE) {
      findViewById(R.id.rp_header_permission_divider).setVisibility(View.GONE);
    }
    // The notify card's visibility is set again on every start, and R_C_A_O_S is logged each time
    // the card is shown.
    if (OverlayPermission.isNotifyEnabled(this)) {
      Analytics.logEvent(this, "R_C_A_O_S", null);
      notifyCard.setVisibility(View.VISIBLE);
    } else {
      notifyCard.setVisibility(View.GONE);
    }
  }

  @Override
  public final void onBackPressed() {
    // An open overlay is dismissed through adController first, when one exists.
    if (overlay.getVisibility() == View.VISIBLE) {
      if (adController != null) adController.dismiss();
    }
    // The event and navigation steps below still run after super.onBackPressed returns.
    super.onBackPressed();
    // Record the event for the entry point the user leaves.
    if (!reported) {
      // The switch keys on EntryPoint ordinals, so reordering that enum changes which entry point
      // records which event; any ordinal not listed records nothing.
      switch (mode.ordinal()) {
        case 3:
          AdEligibility.recordEvent(4);
          break;
        case 6:
          AdEligibility.recordEvent(5);
          break;
        case 8:
          AdEligibility.recordEvent(7);
          break;
        case 10:
          AdEligibility.recordEvent(6);
          break;
      }
    }
    // Marks the page as left, as prepareBack does.
    isDestroyed = true;
    // When MainActivity is not active, it is started so that leaving this page lands there.
    if (!MainActivity.isActive) {
      startActivity(new Intent(this, MainActivity.class));
    }
  }

  // ======================================================================
  // Public helper entry points
  // ======================================================================

  public final void dispatchFinish() {
    // For today's date outside free prayer, daily devotion and morning/night
    // prayer schedule a task after 600 ms; every other case builds the cards.
    if (AppHelper.today().equals(date)
          && !Objects.equals(enterFrom, "Value_Enter_From_FREE_Prayer")) {
      // Daily devotion uses kind 2; morning/night prayer uses 0 in the morning and 1 otherwise.
      // Example: the morning/night source with isMorning false schedules UiDispatchTask(1, 3,
      // this) to run after 600 ms.
      int two = 2;
      int one = 1;
      int kind;
      if (Objects.equals(enterFrom, "Value_Enter_From_DAILY_DEVOTION")) {
        kind = two;
        // The handle is stored so that cancelPendingTask, also called from prepareBack, can stop
        // the task before it runs.
        pendingTask = BackgroundExecutor.instance.schedule(
              new UiDispatchTask(kind, 3, this),
              (long) 600,
              TimeUnit.MILLISECONDS);
      } else if (Objects.equals(enterFrom, "Value_Enter_From_Morning_Night_Prayer")) {
        kind = isMorning ? 0 : one;
        pendingTask = BackgroundExecutor.instance.schedule(
              new UiDispatchTask(kind, 3, this),
              (long) 600,
              TimeUnit.MILLISECONDS);
      } else {
        cardBuilder.build();
      }
    } else {
      cardBuilder.build();
    }
  }

  /**
   * Once the field has been cleared, repeated calls do nothing; cancel(true) may interrupt a task
   * that is already running.
   */
  public final void cancelPendingTask() {
    ScheduledFuture t = pendingTask;
    if (t != null) {
      t.cancel(true);
      pendingTask = null;
    }
  }
}
