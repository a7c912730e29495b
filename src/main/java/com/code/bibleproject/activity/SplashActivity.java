/*
 * Runs the launch screen: it reads the incoming Intent to clear a matching notification, set the
 * ad content URL and pick a source tag, then shows either an agreement screen with two tappable
 * ranges of text or a dated animated screen. Once agreed, a Lottie animation plays and a runnable
 * is scheduled one second later; the listeners and runnable built here get this activity and a
 * mode number. animateProgress moves the bar to 1000 and then calls checkAdAndProceed, which
 * either shows a splash ad or calls navigateToTarget. navigateToTarget rebuilds the Intent for the
 * requested screen, counts the launch, releases animators and finishes. The static flags are
 * shared beyond any single instance of this activity.
 */
package com.code.bibleproject.activity;

import stats.LaunchStats;

import app.ads.AdRequestHelper;
import app.ads.SplashAdCallback;

import androidx.core.app.ActivityCompat;

import app.util.AppHelper;

import coins.CoinManager;

import app.listeners.BaseActivity;
import app.listeners.SplashRunnable;
import app.listeners.SplashProgressListener;
import app.listeners.SplashLinkSpan;
import app.listeners.SplashAnimatorListener;

import app.ads2.AdLoader2;
import app.ads2.AdUtils;

import app.util2.AppUtils;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.code.bibleproject.R;
import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.app.MgrLifecycle;
import com.code.bibleproject.psychologic.psychological_const.PsychologicalConst;
import com.code.bibleproject.remote.MgrRegister;
import com.code.bibleproject.remote.PrefRemoteConfig;
import com.facebook.appevents.j_2;
import com.facebook.applinks.b_2;

import entry.EntryPoint;
import language.LanguageCode;
import types.AdPlacement;

import app.ui.TouchActionListener;
import app.notification.DailyNotificationBuilder;
import locator.BibleLocator;
import locator.BibleLocation;

import ads.setup.AdsInitializer;

import config.AppConfig;

import concurrent.ExecutorPool;
import app.executor.BackgroundExecutor;

import prefs.PrefStore;

import analytics.Analytics;

import eligibility.AdEligibility;

import java.util.Calendar;
import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so it outlives this instance; navigateToTarget sets it to true when it hands off to
     * the next screen.
     */
    public static boolean navigated = false;
    /**
     * Static, so onCreate resets it to false. checkAdAndProceed sets it to true just before asking
     * for a splash ad, and onBackPressed reads it to decide whether back press leaves the screen.
     */
    public static boolean mIsShowingAd = false;
    public static boolean isFinishing = false;

    public long startTime, pausedTime;

    /**
     * Passed to AppUtils.showSplashAd as the placement source. onCreate replaces it according to
     * the target screen and entry extra. It keeps this initial value when no branch matches, for
     * example MainActivity with a pager position other than 1 or 2.
     */
    public String splashSource2 = "O_SP_NO"; // 默认

    /**
     * Set from AppHelper.isMorningNow in onCreate before any view lookup. It selects which
     * progress bar and Lottie view are used, and the message, background and colours.
     */
    public boolean isJMode = true;

    /**
     * Each animator is set to null after it is cancelled, so callers test for null rather than
     * reusing a cancelled instance.
     */
    public ObjectAnimator progressAnimator, slideAnimator;

    public View logoView, buttonContainer, bottomContainer;
    public TextView messageText, titleText;
    public TextView privacyText;

    public ProgressBar progressBar;
    public LottieAnimationView lottieView, lottieViewJ;
    public long bt = 500;
    /**
     * Handle for the runnable scheduled one second after the agreed view appears. It is kept so
     * prepareBack can cancel the runnable if the screen is left first.
     */
    public ScheduledFuture timeoutFuture;

    @Override
    public final void prepareBack() {
        // 取消进度条动画并释放资源
        if (progressAnimator != null) {
            // Listeners are removed before cancel because ObjectAnimator.cancel delivers
            // onAnimationCancel and onAnimationEnd to attached listeners, and those could start
            // the next splash step again during teardown.
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
            progressAnimator = null;
        }

        if (slideAnimator != null) {
            // Clearing the field makes a second call to prepareBack a no-op for this animator.
            slideAnimator.removeAllListeners();
            slideAnimator.cancel();
            slideAnimator = null;
        }

        // 取消 Lottie 动画并释放资源
        if (lottieView != null) {
            // The same order is used for Lottie: listeners are detached first, so cancelling does
            // not report an end to SplashAnimatorListener.
            lottieView.removeAllAnimatorListeners();
            lottieView.cancelAnimation();
            lottieView.clearAnimation();
            lottieView = null;
        }
        // Both Lottie views are released whichever mode was used. The unused view simply has
        // nothing running.
        if (lottieViewJ != null) {
            lottieViewJ.removeAllAnimatorListeners();
            lottieViewJ.cancelAnimation();
            lottieViewJ.clearAnimation();
            lottieViewJ = null;
        }
        if (timeoutFuture != null) {
            // cancel(true) stops the pending SplashRunnable from running later, and interrupts it
            // if it has already started on the scheduler thread.
            timeoutFuture.cancel(true);
            timeoutFuture = null;
        }
    }

    // 加载到的进度
    public final void animateProgress(int progress) {
        // 取消进度条动画
        if (progressAnimator != null) {
            // Any earlier bar animation is discarded, so only one animator drives the bar's
            // progress at a time.
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
            progressAnimator = null;
        }

        // 从当前进度动画到 1000
        if (progress >= 1000) {
            // At or above 1000 there is nothing left to animate, so the ad check runs at once. For
            // example, a call with 1000 skips the animator entirely.
            checkAdAndProceed();
            return;
        }

        // Animates the bar through its "progress" property from the given value up to 1000. For
        // example, a call with 600 fills 600 to 1000, easing out, over the remote-configured tail
        // duration.
        progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", progress, 1000);
        progressAnimator.setDuration(PrefRemoteConfig.getSplashProgressColdTailMillis(this)); // 动画时长
        progressAnimator.setInterpolator(new DecelerateInterpolator()); // 减速结束

        // 添加动画监听器
        progressAnimator.addListener(new SplashAnimatorListener(this, 1));

        // 启动动画
        progressAnimator.start();
    }

    /**
     * 当前页面仍是开屏页时检查是否展示开屏广告，否则直接跳转到目标页。
     */
    public final void checkAdAndProceed() {
        // Reads the activity that MgrLifecycle tracks as current. If it is not this splash,
        // because the user left or another screen is on top, no ad is attempted.
        Activity currentActivity = MgrLifecycle.currentActivity;
        // 检查时间并决定是否展示广告
        if (currentActivity != null && currentActivity.getLocalClassName().contains("SplashActivity")) {

            // An ad is shown in either case only if AppUtils reports one loaded recently. The
            // first case needs the elapsed seconds from AdLoader2 to be under the remote maximum;
            // the second needs AdLoader2 not to block it.
            if (AdLoader2.getElapsedSeconds(this) < PrefRemoteConfig.getLaunchIADMaxHideSeconds(this)
                    && AppUtils.isAdLoadedRecently(this)) {
                // The flag is set before the show call, so a back press while the ad is up goes to
                // navigateToTarget.
                mIsShowingAd = true;
                AppUtils.showSplashAd(this, splashSource2, new SplashAdCallback(this, 3),
                        new SplashAdCallback(this, 3));
            } else if (!AdLoader2.isBlocked(this) && AppUtils.isAdLoadedRecently(this)) {
                mIsShowingAd = true;
                AppUtils.showSplashAd(this, splashSource2, new SplashAdCallback(this, 3),
                        new SplashAdCallback(this, 3));
            } else {
                // No usable ad: the ad callbacks are skipped and the target screen opens directly.
                navigateToTarget();
            }
        } else {
            navigateToTarget();
        }
    }

    /**
     * 根据 Intent 中指定的目标页面跳转，并结束开屏页。
     */
    public final void navigateToTarget() {
        // 取消进度条动画并释放资源
        if (progressAnimator != null) {
            // Stopped first because this method can also be reached from a back press while the
            // bar is still animating. With listeners removed, no end callback can re-enter
            // checkAdAndProceed.
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
            progressAnimator = null;
        }

        // Stores the launch count plus one under the "fn_glb" group and "k_r_l_t" key. For
        // example, a count of 4 saves 5. It happens on every call, before any screen starts.
        PrefStore.save(this,
                "fn_glb", "k_r_l_t", LaunchStats.getLaunchCount(this) + 1L, 0L);

        Intent intent = getIntent();
        Intent in = null;
        // With no Intent at all, MainActivity opens with no extras, and nt_t is not forwarded
        // either.
        if (intent == null) {
            in = new Intent(this, MainActivity.class);
            startActivity(in);
        } else {
            // The target comes from the "Key_Target_Activity" string. Each branch copies only that
            // screen's extras, using defaults of -1, 1, 0 or false when they are absent. An
            // unknown or missing target falls through to MainActivity with no extras except nt_t.
            if ("ChatActivity".equals(intent.getStringExtra("Key_Target_Activity"))) {
                in = new Intent(this, ChatActivity.class);
                in.putExtra("Key_Enter_From",
                        intent.getStringExtra("Key_Enter_From"));
                in.putExtra("Key_Greeting_String_Index", intent.getIntExtra(
                        "Key_Greeting_String_Index", -1));
            } else if ("DailyDevotionActivity"
                    .equals(intent.getStringExtra("Key_Target_Activity"))) {
                in = new Intent(this, DailyDevotionActivity.class);
                // Missing date parts arrive at the target as -1 rather than being omitted.
                in.putExtra("DATE_YEAR",
                        intent.getIntExtra("DATE_YEAR", -1));
                in.putExtra("DATE_MONTH",
                        intent.getIntExtra("DATE_MONTH", -1));
                in.putExtra("DATE_DAY",
                        intent.getIntExtra("DATE_DAY", -1));
                in.putExtra("Key_Enter_From",
                        intent.getStringExtra("Key_Enter_From"));

            } else if ("MyPrayersActivity"
                    .equals(intent.getStringExtra("Key_Target_Activity"))) {
                in = new Intent(this, MyPrayersActivity.class);
                in.putExtra("Key_Enter_From", intent.getStringExtra("Key_Enter_From"));
                in.putExtra("MY_PRAYER_CUR_MOOD_ID", intent.getIntExtra("MY_PRAYER_CUR_MOOD_ID", -1));
            } else if ("VerseShareActivity"
                    .equals(intent.getStringExtra("Key_Target_Activity"))) {
                in = new Intent(this, VerseShareActivity.class);
                in.putExtra("Key_Enter_From",
                        intent.getStringExtra("Key_Enter_From"));
                // The defaults here are 1, while onCreate reads the same keys with -1. So missing
                // extras leave the ad URL unset but still open book 1, chapter 1, verse 1.
                in.putExtra("RECOMMEND_BOOK",
                        intent.getIntExtra("RECOMMEND_BOOK", 1));
                in.putExtra("RECOMMEND_CHAPTER",
                        intent.getIntExtra("RECOMMEND_CHAPTER", 1));
                in.putExtra("RECOMMEND_VERSE",
                        intent.getIntExtra("RECOMMEND_VERSE", 1));
            } else if ("StartPlanActivity"
                    .equals(intent.getStringExtra("Key_Target_Activity"))) {
                in = new Intent(this, StartPlanActivity.class);
                in.putExtra("Key_Enter_From",
                        intent.getStringExtra("Key_Enter_From"));
                in.putExtra("e_s_p_a_i_k",
                        intent.getIntExtra("e_s_p_a_i_k", 1));
            } else if ("FreePrayerActivity"
                    .equals(intent.getStringExtra("Key_Target_Activity"))) {
                in = new Intent(this, FreePrayerActivity.class);
                in.putExtra("Key_Enter_From",
                        intent.getStringExtra("Key_Enter_From"));
            } else if ("MorningAndNightPrayerActivity"
                    .equals(intent.getStringExtra("Key_Target_Activity"))) {
                in = new Intent(this, MorningAndNightPrayerActivity.class);
                in.putExtra("Key_Enter_From",
                        intent.getStringExtra("Key_Enter_From"));
                in.putExtra("DATE_YEAR",
                        intent.getIntExtra("DATE_YEAR", -1));
                in.putExtra("DATE_MONTH",
                        intent.getIntExtra("DATE_MONTH", -1));
                in.putExtra("DATE_DAY",
                        intent.getIntExtra("DATE_DAY", -1));
                in.putExtra("Morning_And_Night_Prayer_IS_MORNING",
                        intent.getBooleanExtra("Morning_And_Night_Prayer_IS_MORNING", false));
            } else if ("QuizActivity".equals(intent.getStringExtra("Key_Target_Activity"))) {
                in = new Intent(this, QuizActivity.class);
                in.putExtra("Key_Enter_From",
                        intent.getStringExtra("Key_Enter_From"));
                in.putExtra("Key_Quiz_Level_ID", intent.getIntExtra(
                        "Key_Quiz_Level_ID", -1));
                in.putExtra("Key_Quiz_Level_ANSWER",
                        intent.getStringExtra("Key_Quiz_Level_ANSWER"));
                in.putExtra("Key_TFQuiz_Index", intent.getIntExtra(
                        "Key_TFQuiz_Index", -1));
                in.putExtra("Key_TFQuiz_Index_ANSWER",
                        intent.getIntExtra("Key_TFQuiz_Index_ANSWER", -1));
            } else if ("MainActivity".equals(intent.getStringExtra("Key_Target_Activity"))) {
                in = new Intent(this, MainActivity.class);
                in.putExtra("Key_Enter_From",
                        intent.getStringExtra("Key_Enter_From"));
                in.putExtra("BIBLE_FROM",
                        intent.getStringExtra("BIBLE_FROM"));
                in.putExtra("MAIN_ACTIVITY_VIEWPAGER_POSITION",
                        intent.getIntExtra("MAIN_ACTIVITY_VIEWPAGER_POSITION", -1));
                in.putExtra("Bible_Refresh",
                        intent.getBooleanExtra("Bible_Refresh", false));
            } else if ("PsychologicalQuestionActivity"
                    .equals(intent.getStringExtra("Key_Target_Activity"))) {
                in = new Intent(this, PsychologicalQuestionActivity.class);
                in.putExtra("Key_Enter_From",
                        intent.getStringExtra("Key_Enter_From"));
                // TYPE_ID is filled from the PsychologicalConst notification-type key, not from a
                // "TYPE_ID" extra; it is 0 when that key is absent.
                in.putExtra("TYPE_ID",
                        intent.getIntExtra(PsychologicalConst.KEY_NOTIFICATION_TYPE, 0));
                // A psychological test opened from here always starts at level 0 with score 0.
                in.putExtra("CUR_LEVEL", 0);
                in.putExtra("CUR_SCORE", 0);

                in.putExtra("Key_Enter_From",
                        intent.getStringExtra("Key_Enter_From"));
            } else {
                in = new Intent(this, MainActivity.class);
            }

            // nt_t is forwarded only when it is non-zero, so an absent or zero value leaves the
            // target's own default in place.
            if (intent.getIntExtra("nt_t", 0) != 0) {
                in.putExtra("nt_t", intent.getIntExtra("nt_t", 0));
            }
            startActivity(in);
        }
        // The flags are updated after startActivity and before teardown. prepareBack then stops
        // the animations and the pending runnable, and finish removes the splash from the back
        // stack.
        navigated = true;
        isFinishing = false;
        prepareBack();
        finish();
    }

    /**
     * Builds a vertical slide for the logo from 150 px below its own height down to its height,
     * read when this is called. For example, a 200 px logo goes from 350 to 200 over two seconds.
     * The animator is stored so prepareBack can cancel it.
     */
    public final void animateLogoSlide() {
        // 图标从下方滑入的动画
        slideAnimator = ObjectAnimator.ofFloat(logoView, "translationY", logoView.getHeight() + 150,
                logoView.getHeight());

        slideAnimator.setDuration(2000); // 动画时长：2 秒
        slideAnimator.addUpdateListener(
                new SplashProgressListener(this, 0));
    }

    public final void updateAgreementView(Boolean isAgreed) {
        // true shows the dated animation screen; false shows the agreement text with its two
        // tappable ranges.
        if (isAgreed) {
            // 显示按钮容器，隐藏协议视图
            buttonContainer.setVisibility(View.VISIBLE);
            bottomContainer.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the bar and logo in the layout, so they hold their
            // size while hidden.
            progressBar.setVisibility(View.INVISIBLE);
            logoView.setVisibility(View.INVISIBLE);

            animateLogoSlide();


            // Only one of the two Lottie views is made visible, and the other is set to GONE. The
            // message, background and two colours are taken from the matching set of resources.
            if (isJMode) {
                lottieViewJ.setVisibility(View.GONE);
                // 显示 Lottie 动画
                lottieView.setVisibility(View.VISIBLE);
                messageText.setText(2131886892);
                buttonContainer.setBackground(getDrawable(2131231964));
                // 从 XML 中获取颜色资源
                int titleColor = getResources().getColor(2131100888);
                int messageColor = getResources().getColor(2131100889);
                titleText.setTextColor(titleColor);
                messageText.setTextColor(messageColor);
                // 添加动画监听器
                lottieView.addAnimatorListener(new SplashAnimatorListener(this, 0));
                lottieView.playAnimation();
            } else {
                lottieView.setVisibility(View.GONE);
                // 显示 Lottie 动画
                lottieViewJ.setVisibility(View.VISIBLE);
                // In this mode the title and message use the same colour resource.
                messageText.setText(2131886893);
                buttonContainer.setBackground(getDrawable(2131231965));
                // 从 XML 中获取颜色资源
                int titleColor = getResources().getColor(2131100985);
                int messageColor = getResources().getColor(2131100985);
                titleText.setTextColor(titleColor);
                messageText.setTextColor(messageColor);
                // 添加动画监听器
                lottieViewJ.addAnimatorListener(new SplashAnimatorListener(this, 0));
                lottieViewJ.playAnimation();
            }

            // 延迟 1 秒后执行
            ExecutorPool executorPool = BackgroundExecutor.pool;
            // Runs SplashRunnable (mode 0) after 1000 ms on the shared scheduler thread, not the
            // UI thread. The cast assumes the pool's scheduler is a ScheduledExecutorService.
            timeoutFuture = ((ScheduledExecutorService) executorPool.scheduler).schedule(
                    new SplashRunnable(this, 0), 1000L, TimeUnit.MILLISECONDS);

        } else {
            // 显示滚动视图并隐藏动画
            buttonContainer.setVisibility(View.GONE);
            // Agreement state: the button container is removed from layout and the scrollable
            // agreement area is shown instead.
            bottomContainer.setVisibility(View.VISIBLE);

            // The spans are placed at fixed character offsets in this localised string, so the
            // offsets must be changed whenever its text changes.
            SpannableStringBuilder spannableString = new SpannableStringBuilder(
                    getString(2131887090));

            // 两个链接关键词的范围
            int start1 = 17, end1 = 31, start2 = 36, end2 = 52;

            if (LanguageCode.ES == AppConfig.language) {

                start1 = 11;
                end1 = 33;

                start2 = 40;
                end2 = 60;

            } else if (LanguageCode.PT == AppConfig.language) {

                start1 = 57;
                end1 = 80;

                start2 = 86;
                end2 = 103;


            } else if (LanguageCode.FR == AppConfig.language) {
                start1 = 61;
                end1 = 89;

                start2 = 97;
                end2 = 118;
            }

            // Span 0 covers the first range and span 1 the second. Because they are
            // INCLUSIVE_INCLUSIVE, text inserted at either edge of a range becomes part of that
            // span.
            spannableString.setSpan(new SplashLinkSpan(this, 0), start1, end1,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new SplashLinkSpan(this, 1), start2, end2,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            privacyText.setText(spannableString);
            // A highlight colour of 0 is fully transparent, so a tapped range gets no highlight
            // background.
            privacyText.setHighlightColor(0);
            // LinkMovementMethod is what routes taps inside the TextView to clickable spans.
            privacyText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * 展示开屏广告时按返回键直接跳转到目标页
     */
    @Override
    public final void onBackPressed() {
        // Back press acts only while a splash ad is flagged as showing: it opens the target screen
        // and then calls b_2.b with this activity and a message. Otherwise back press has no
        // effect, because super is not called.
        if (mIsShowingAd) {
            navigateToTarget();
            b_2.b(this, "Error in App Open Ads");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the agreement button is handled. Other views using this listener do nothing.
        if (id == R.id.splashAgreementBtn) {
            // Records agreement as TRUE; the FALSE argument accompanies it in PrefStore.save.
            PrefStore.save(this, "f_r_a_p_a_p", "k_a_p_a_p", Boolean.TRUE,
                    Boolean.FALSE);

            PrefStore.save(this, "fn_glb",
                    "k_r_f_l_v", j_2.r(this), 0);

            // After saving, login is checked and ads are initialised before switching to the
            // animated view. The placement, analytics event and ad start run after the view is up.
            MgrRegister.checkLogin(SplashActivity.this, false);
            AdsInitializer.initialize2(this);
            updateAgreementView(true);

            CoinManager.handlePlacement(this, AdPlacement.AgreeBtn);

            // The ET_AP event always carries ht = 0 from this path.
            Bundle bundle = new Bundle();
            bundle.putInt("ht", 0);
            Analytics.logEvent(MainApplication.instance, "ET_AP",
                    bundle);

            AdsInitializer.start4(this);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558486);

        // Reset because the field is static and could still be true from an earlier splash
        // instance.
        mIsShowingAd = false;

        // Must be set before the progress bar lookup and before updateAgreementView, both of which
        // branch on it.
        isJMode = AppHelper.isMorningNow();

        Intent notificationIntent = getIntent();
        // Clears the notification that matches the target screen. MainActivity and unknown targets
        // match no branch, so nothing is cancelled for them.
        if (notificationIntent != null) {
            if ("ChatActivity".equals(notificationIntent.getStringExtra("Key_Target_Activity"))) {
                DailyNotificationBuilder.cancelNotification(this, EntryPoint.CHAT);
            } else if ("DailyDevotionActivity".equals(notificationIntent.getStringExtra("Key_Target_Activity"))) {
                DailyNotificationBuilder.cancelNotification(this, EntryPoint.DAILY_DEVOTION);
            } else if ("MyPrayersActivity".equals(notificationIntent.getStringExtra("Key_Target_Activity"))) {
                DailyNotificationBuilder.cancelNotification(this, EntryPoint.MOOD_RECORD);
            } else if ("VerseShareActivity".equals(notificationIntent.getStringExtra("Key_Target_Activity"))) {
                DailyNotificationBuilder.cancelNotification(this, EntryPoint.RECOMMEND_BIBLE_VERSE);
            } else if ("StartPlanActivity".equals(notificationIntent.getStringExtra("Key_Target_Activity"))) {
                DailyNotificationBuilder.cancelNotification(this, EntryPoint.PLAN);
            } else if ("FreePrayerActivity".equals(notificationIntent.getStringExtra("Key_Target_Activity"))) {
                DailyNotificationBuilder.cancelNotification(this, EntryPoint.FREE_PRAYER);
            } else if ("MorningAndNightPrayerActivity".equals(notificationIntent.getStringExtra("Key_Target_Activity"))) {
                DailyNotificationBuilder.cancelNotification(this, EntryPoint.MORNING_NIGHT_PRAYER);
            } else if ("QuizActivity".equals(notificationIntent.getStringExtra("Key_Target_Activity"))) {
                DailyNotificationBuilder.cancelNotification(this, EntryPoint.QUIZ);
            } else if ("PsychologicalQuestionActivity".equals(notificationIntent.getStringExtra("Key_Target_Activity"))) {
                DailyNotificationBuilder.cancelNotification(this, EntryPoint.PSYCHOLOGICAL_TEST);
            }
        }

        // 设置当前 contentUrl
        AdRequestHelper.contentUrl = null;
        // contentUrl was cleared just above, so any branch that does not assign it leaves it null.
        // Chat, free prayer, quiz, psychological and unknown targets fall to the default URL in
        // the final else.
        Intent intent = getIntent();
        if (intent == null) {
            AdRequestHelper.contentUrl = getString(2131886136, AppConfig.domain);
        } else {
            if ("DailyDevotionActivity".equals(intent.getStringExtra("Key_Target_Activity"))) {
                int year = intent.getIntExtra("DATE_YEAR", -1);
                int month = intent.getIntExtra("DATE_MONTH", -1);
                int day = intent.getIntExtra("DATE_DAY", -1);

                // All three date parts must be present. For example, a valid year and month with
                // day -1 leaves contentUrl null.
                if (year != -1 && month != -1 && day != -1) {
                    AdRequestHelper.contentUrl = getString(2131886135, AppConfig.domain, year, month, day);
                }
            } else if ("MyPrayersActivity".equals(intent.getStringExtra("Key_Target_Activity"))) {
                AdRequestHelper.contentUrl = getString(2131886137, AppConfig.domain);
            } else if ("VerseShareActivity".equals(intent.getStringExtra("Key_Target_Activity"))) {
                int book = intent.getIntExtra("RECOMMEND_BOOK", -1);
                int chapter = intent.getIntExtra("RECOMMEND_CHAPTER", -1);
                int verse = intent.getIntExtra("RECOMMEND_VERSE", -1);

                // Same rule as for dates: any of book, chapter or verse equal to -1 leaves the URL
                // unset.
                if (book != -1 && chapter != -1 && verse != -1) {
                    AdRequestHelper.contentUrl = getString(2131886145, AppConfig.domain, book, chapter, verse);
                }
            } else if ("StartPlanActivity".equals(intent.getStringExtra("Key_Target_Activity"))) {
                int planID = intent.getIntExtra("e_s_p_a_i_k", -1);
                if (planID != -1) {
                    AdRequestHelper.contentUrl = getString(2131886142, AppConfig.domain, planID);
                }
            } else if ("MorningAndNightPrayerActivity".equals(intent.getStringExtra("Key_Target_Activity"))) {
                int year = intent.getIntExtra("DATE_YEAR", -1);
                int month = intent.getIntExtra("DATE_MONTH", -1);
                int day = intent.getIntExtra("DATE_DAY", -1);
                boolean isMorning = intent.getBooleanExtra("Morning_And_Night_Prayer_IS_MORNING", false);

                if (year != -1 && month != -1 && day != -1) {

                    // Picks the morning or night URL format. A missing flag counts as night,
                    // because its default is false.
                    int resID = isMorning ? 2131886138 : 2131886139;
                    AdRequestHelper.contentUrl = getString(resID, AppConfig.domain, year, month, day);
                }
            } else if ("MainActivity".equals(intent.getStringExtra("Key_Target_Activity"))) {
                // Any exception from BibleLocator is swallowed, which leaves contentUrl null for a
                // MainActivity target.
                try {
                    BibleLocator bibleLocator = new BibleLocator(this);
                    BibleLocation bibleLocation = bibleLocator.locate();
                    AdRequestHelper.contentUrl = getString(2131886133, AppConfig.domain, bibleLocation.book, bibleLocation.chapter);
                } catch (Exception ignored) {
                }
            } else {
                AdRequestHelper.contentUrl = getString(2131886136, AppConfig.domain);
            }
        }

        // 设置状态栏颜色
        AppUtils.setStatusBarColor(this, getResources().getColor(2131100952), true);

        logoView = findViewById(R.id.logoIcon);
        titleText = findViewById(R.id.splashTitle);

        // Calendar.MONTH is zero-based, and each constant maps to its own month-name resource
        // followed by a space and the day. For example, MARCH with day 5 yields that name plus "
        // 5". monthText stays empty only if no case matches.
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        String monthText = "";
        switch (month) {
            case Calendar.JANUARY:
                monthText = getResources().getString(2131886122) + " " + day;
                break;
            case Calendar.FEBRUARY:
                monthText = getResources().getString(2131886113) + " " + day;
                break;
            case Calendar.MARCH:
                monthText = getResources().getString(2131886146) + " " + day;
                break;
            case Calendar.APRIL:
                monthText = getResources().getString(2131886087) + " " + day;
                break;
            case Calendar.MAY:
                monthText = getResources().getString(2131886147) + " " + day;
                break;
            case Calendar.JUNE:
                monthText = getResources().getString(2131886127) + " " + day;
                break;
            case Calendar.JULY:
                monthText = getResources().getString(2131886126) + " " + day;
                break;
            case Calendar.AUGUST:
                monthText = getResources().getString(2131886089) + " " + day;
                break;
            case Calendar.SEPTEMBER:
                monthText = getResources().getString(2131886188) + " " + day;
                break;
            case Calendar.OCTOBER:
                monthText = getResources().getString(2131886162) + " " + day;
                break;
            case Calendar.NOVEMBER:
                monthText = getResources().getString(2131886161) + " " + day;
                break;
            case Calendar.DECEMBER:
                monthText = getResources().getString(2131886107) + " " + day;
                break;
        }
        titleText.setText(monthText);


        messageText = findViewById(R.id.splashMessage);
        // Only the bar for the current mode is looked up; the other bar's view is never assigned.
        progressBar = findViewById(isJMode ? R.id.progressBarJMode : R.id.progressBar);
        lottieView = findViewById(R.id.splashNoPage);
        lottieViewJ = findViewById(R.id.splashNoJPage);
        buttonContainer = findViewById(R.id.splashContainer);

        bottomContainer = findViewById(R.id.splashAgreementScrollView);
        privacyText = findViewById(R.id.privacyTextView);

        Button agreeButton = findViewById(R.id.splashAgreementBtn);
        // This activity is the click listener, and onClick filters by the agreement button's id.
        agreeButton.setOnClickListener(this);

        TextView welcomeTextView = findViewById(R.id.tvWelcome);
        welcomeTextView.setText(String.format(
                getResources().getString(2131887086),
                getResources().getString(2131886309)));

        ScrollView scrollView = findViewById(R.id.scrollView);
        // The scroll view gets TouchActionListener in mode 1.
        scrollView.setOnTouchListener(new TouchActionListener(1));

        // When AdUtils reports ads disabled, the agreement screen is shown and notification
        // permission may be requested. Otherwise the animated screen appears at once and
        // AdsInitializer.start4 runs, as it does after agreement.
        if (!AdUtils.isAdEnabled(this)) {
            updateAgreementView(false);

            if (AppHelper.shouldRequestNotificationPermission(this)) {
                try {
                    String[] permissions = {"android.permission.POST_NOTIFICATIONS"};
                    // Request code 100 identifies this request in the permission result. Any
                    // exception from the request is ignored.
                    ActivityCompat.requestPermissions(this, permissions, 100);
                } catch (Exception ignored) {
                }
            }
        } else {
            updateAgreementView(true);
            AdsInitializer.start4(this);
        }

        // Runs on both paths, after the views are bound and the initial screen is chosen.
        AdLoader2.prepare(this);
        AdUtils.preloadAd(this);

        AppUtils.maybeShowInterstitial(this);

        Intent intent1 = getIntent();
        // Picks the ad source tag and logs a start event for the target. Most events carry nt_t,
        // with 0 when it is absent.
        if (intent1 != null) {
            if ("ChatActivity".equals(intent1.getStringExtra("Key_Target_Activity"))) {
                Bundle bundle = new Bundle();
                bundle.putInt("nt_t", intent1.getIntExtra("nt_t", 0));
                Analytics.logEvent(this, "E_S_C_N",
                        bundle);

                splashSource2 = "O_SP_CT";
            } else if ("DailyDevotionActivity".equals(intent1.getStringExtra("Key_Target_Activity"))) {
                Bundle bundle = new Bundle();
                bundle.putInt("nt_t", intent1.getIntExtra("nt_t", 0));
                Analytics.logEvent(this, "E_S_DD_N",
                        bundle);
                splashSource2 = "O_SP_DV";
            } else if ("MyPrayersActivity".equals(intent1.getStringExtra("Key_Target_Activity"))) {
                Bundle bundle = new Bundle();
                bundle.putInt("nt_t", intent1.getIntExtra("nt_t", 0));
                Analytics.logEvent(this, "E_S_MP_N",
                        bundle);
                splashSource2 = "O_SP_MR";
            } else if ("VerseShareActivity".equals(intent1.getStringExtra("Key_Target_Activity"))) {
                Bundle bundle = new Bundle();
                bundle.putInt("nt_t", intent1.getIntExtra("nt_t", 0));
                Analytics.logEvent(this, "E_S_VS_N",
                        bundle);
                splashSource2 = "O_SP_VS";
            } else if ("StartPlanActivity".equals(intent1.getStringExtra("Key_Target_Activity"))) {
                Bundle bundle = new Bundle();
                bundle.putInt("nt_t", intent1.getIntExtra("nt_t", 0));
                Analytics.logEvent(this, "E_S_P_N",
                        bundle);
                splashSource2 = "O_SP_PL";
            } else if ("FreePrayerActivity".equals(intent1.getStringExtra("Key_Target_Activity"))) {
                // Objects.equals tolerates a null entry extra, which falls to the else branch with
                // its own tag and no event.
                String from = intent1.getStringExtra("Key_Enter_From");
                if (Objects.equals(from, "Value_Enter_From_Notification")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("nt_t", intent1.getIntExtra("nt_t", 0));
                    Analytics.logEvent(this, "E_S_FP_N",
                            bundle);
                    splashSource2 = "O_SP_NTFP";
                } else if (Objects.equals(from, "Value_Enter_From_Toggle")) {
                    Analytics.logEvent(this, "E_S_FP_T",
                            null);
                    splashSource2 = "O_SP_FXFP";
                } else {
                    splashSource2 = "O_SP_NOFP";
                }
            } else if ("MorningAndNightPrayerActivity"
                    .equals(intent1.getStringExtra("Key_Target_Activity"))) {
                // Same three-way split as free prayer: a notification entry, a toggle entry, or
                // anything else, which logs nothing.
                String from = intent1.getStringExtra("Key_Enter_From");
                if (Objects.equals(from, "Value_Enter_From_Notification")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("nt_t", intent1.getIntExtra("nt_t", 0));
                    Analytics.logEvent(this,
                            "E_S_MN_N",
                            bundle);
                    splashSource2 = "O_SP_NTMN";
                } else if (Objects.equals(from, "Value_Enter_From_Toggle")) {
                    Analytics.logEvent(this,
                            "E_S_MN_T", null);
                    splashSource2 = "O_SP_FXMN";
                } else {
                    splashSource2 = "O_SP_NOMN";
                }

            } else if ("QuizActivity".equals(intent1.getStringExtra("Key_Target_Activity"))) {
                Bundle bundle = new Bundle();
                bundle.putInt("nt_t", intent1.getIntExtra("nt_t", 0));
                Analytics.logEvent(this, "E_S_QZ_N",
                        bundle);
                splashSource2 = "O_SP_QZ";
            } else if ("MainActivity".equals(intent1.getStringExtra("Key_Target_Activity"))) {
                int position = intent1.getIntExtra("MAIN_ACTIVITY_VIEWPAGER_POSITION", -1);
                // Only pager positions 1 and 2 log an event and change the tag. -1 or any other
                // position keeps the default tag.
                if (position == 1) {
                    Analytics.logEvent(this, "E_S_B_T", null);
                    splashSource2 = "O_SP_FXR";
                } else if (position == 2) {
                    Analytics.logEvent(this, "E_S_Q_T", null);
                    splashSource2 = "O_SP_FXQ";
                }
            } else if ("PsychologicalQuestionActivity".equals(intent1.getStringExtra("Key_Target_Activity"))) {
                Bundle bundle = new Bundle();
                bundle.putInt("nt_t", intent1.getIntExtra("nt_t", 0));
                Analytics.logEvent(this, "E_S_PSY_N",
                        bundle);

                splashSource2 = "O_SP_PsT";
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Only when ads are enabled, and only if more than 10000 ms have passed since
        // MainApplication recorded launch. For example, 12000 ms handles the Splash placement,
        // while 8000 ms or exactly 10000 ms skips it. AdEligibility is not consulted unless the
        // time test passes.
        if (AdUtils.isAdEnabled(this)) {
            long launchTime = MainApplication.launchTimeMillis;
            long currentTime = System.currentTimeMillis();
            long timeSinceLaunch = currentTime - launchTime;

            // 距应用启动超过 10 秒时才处理开屏位
            if (timeSinceLaunch > 10000L && AdEligibility.isEligible(this)) {
                CoinManager.handlePlacement(this, AdPlacement.Splash);
            }
        }
    }
}
