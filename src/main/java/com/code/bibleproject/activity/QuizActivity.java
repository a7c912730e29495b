/*
 * Runs one quiz level screen. onCreate reads the level id, and optionally a true/false question,
 * from the intent and fails hard if the level or its first question is missing. It then restarts
 * looping background music, wires four answer buttons and many numbered click listeners, may
 * create a banner, and binds the first question. A tap goes to handleAnswer or handleTfAnswer,
 * which stop the countdown, play feedback, and hand off to numbered QuizTask and QuizStepRunnable
 * steps. advanceQuestion and exitTrueFalseMode treat a null question as the end of the level.
 * State shared across these calls includes questionIndex, currentItem, currentLevel, both
 * countdown timers with savedProgress, and the static SoundPlayer.player, which this screen
 * releases and recreates.
 */
package com.code.bibleproject.activity;

import app.jigsaw.JigsawController;

import app.ads.AdUnitConfig;
import app.ads.AppOpenAdSlot;
import app.ads.BannerAdHolder;
import app.ads.BannerAdSlot;
import app.ads.DelayedRunnable;
import ads.InterstitialAdSlot;
import app.ads.MaxBannerAdSlot;
import app.ads.QuizAdCallback;

import app.ads.loaders.BibleAppHelper;
import app.ads.loaders.BillingCallback;
import app.ads.loaders.DisplayedListener;

import ads.setup.AdsInitializer;

import anim.ProgressAnimation;

import app.ads2.AdLoader2;

import app.listeners.BaseActivity;
import app.listeners.QuizClickAction;
import app.listeners.QuizClickListener;
import app.listeners.QuizCountDownTimer;
import base.QuizStartAction;
import app.listeners.QuizStepRunnable;
import app.listeners.QuizTask;
import app.listeners.QuizViewTask;
import app.listeners.ScaleOnLayoutListener;

import callbacks.AdLoadedListener;

import app.util.AnimationEndListener;
import app.util.AnimatorEndListener;
import app.util.AppHelper;

import app.notification.DailyNotificationBuilder;

import app.signals.TaskRunnable;

import tracking.ApiCallback;

import app.util2.AppUtils;

import app.work.WorkScheduler;

import coins.CoinManager;

import audio.AudioPrefs;

import analytics.Analytics;

import entry.EntryPoint;

import anim.EaseInterpolator;

import listener.BoxProgressAnimatorListener;

import prefs.PrefStore;

import utils.ActivityUtils;

import sound.SoundCompletionListener;
import sound.SoundErrorListener;
import sound.SoundPlayer;

import app.executor.BackgroundExecutor;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Path;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.media.session.a_2;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.airbnb.lottie.LottieAnimationView;
import com.appsflyer.AppsFlyerLib;
import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.app.MgrLifecycle;
import com.code.bibleproject.audio.AudioPlayer;
import com.code.bibleproject.customView.RoundRectBorderProgress;
import com.code.bibleproject.quiz.ConfQuizItem;
import com.code.bibleproject.quiz.CtrQuizItemBtn;
import com.code.bibleproject.quiz.ModelProp;
import com.code.bibleproject.quiz.ModelQuiz;
import com.code.bibleproject.quiz.ModelQuizBg;
import com.code.bibleproject.quiz.QuizLevel;
import com.code.bibleproject.quiz.QuizLevelStatus;
import com.code.bibleproject.quiz.TFQuiz.ModelTFQuiz;
import com.code.bibleproject.quiz.TFQuiz.TFQuiz;
import com.code.bibleproject.remote.PrefRemoteConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import util.library.view.ViewProgressCircle;
import com.code.bibleproject.R;

/**
 * Nearly every field is public so the numbered helper objects (QuizTask, QuizStepRunnable,
 * QuizClickListener and others) can read and drive this screen's state directly.
 */
public class QuizActivity extends BaseActivity {

    /**
     * This field is static, so the streak survives across QuizActivity instances. It is
     * pre-incremented before use, so the first correct answer rotates the Lottie view by 2 * 90 =
     * 180 degrees, and the next one by 270.
     */
    public static int bingoStreak = 1;
    /**
     * Countdown length in milliseconds. startCountdown resets it to 25500 unless it is asked to
     * reuse the previous value.
     */
    public long countdownDuration;
    public QuizCountDownTimer countdownTimer;
    public QuizCountDownTimer secondTimer;
    /**
     * timerBar progress captured by cancelCountdown. After startCountdown sets the max to 1000, it
     * lies between 0 and 1000. It is reused as the ProgressAnimation value when a countdown is
     * started without startWithMax.
     */
    public int savedProgress = 0;
    public long tickTimeA = 0L;
    public long tickTimeB = 0L;
    public long tickTimeC = 0L;
    public long tickTimeD = 0L;
    public JigsawController dialogHelper;
    public View topBar;
    public TextView levelTitleText, coinTopText;
    public TextView questionText, questionTitleText;
    public TextView timeText;
    public View questionContainer, questionCard, answerPanel;
    public View btnA, btnB, btnC, btnD;
    /**
     * Raw list of CtrQuizItemBtn in A, B, C, D order (indexes 0 to 3), built in onCreate. Every
     * read needs a cast, and code that reads it assumes exactly four entries.
     */
    public ArrayList answerButtons;
    public View hintHideView, hintSkipBtn, hintBtnTwo;
    public View hintOneBox, hintTwoBox, hintThreeBox;
    public View titleBar, subtitleBar, headerBar;
    public View leftPanel, rightTabPanel, rightPanel;
    public View nextLevelPanel, resultPanel, rewardPanel;
    public View successOverlay, resultOverlay, progressPanel;
    public View resultHintView;
    public View progressIconA, progressIconB;
    public View coinBox, gemBox, heartBox, shopBox;
    public View heartPanel, hintEmptyView;
    public TextView coinCountText, heartCountText;
    public TextView hintCostText, hintCountText, gemCountText;
    public View timerPanel, timerIconView, timerOuterBtn, timerButton, timerInner;
    public TextView timerTitleText, questionCountText;
    public View nextLevelArrow, prevLevelArrow, loadingMask, coinTargetView, flyingCoinIcon;
    public View leftPowerBox, rightPowerBox, leftPowerBtn, rightPowerBtn;
    public ImageView leftPowerIcon, rightPowerIcon;
    public TextView levelLabelTop, levelLabelBottom;
    public View topBarView;
    public View bottomBar;
    public View adViewHost;
    public RoundRectBorderProgress timerBar;
    public ViewProgressCircle timerCircle;
    public LottieAnimationView bingoAnimView;
    public ProgressBar boxProgressBar;
    public BannerAdSlot bannerAd;
    /**
     * Set from ModelQuiz.getQuizLevel(levelId) in onCreate and nextLevel. nextLevel can leave it
     * null when no further level exists.
     */
    public QuizLevel currentLevel;
    /**
     * Level id taken from the intent, or 1 when the extra is absent. nextLevel pre-increments it.
     * handleAnswer uses it, rather than currentLevel.level_id, for the analytics lookup.
     */
    public int levelId;
    /**
     * True while the current level's status is Working. onLevelComplete reads it to choose the
     * progress/tracking path, then moves it to the next level's status.
     */
    public boolean levelWorking;
    /**
     * Question being shown. A null value, as set by advanceQuestion or exitTrueFalseMode, means
     * the level has no more questions.
     */
    public ConfQuizItem currentItem;
    /**
     * Filled with 0, 1, 2, 3 on each onCreate, after clearing it so a repeat call never duplicates
     * entries.
     */
    public final ArrayList answerIndexes = new ArrayList<>();
    /**
     * Zero-based index of the current question within currentLevel. The UI shows it plus one.
     */
    public int questionIndex;
    /**
     * Wrong answers since the last correct one. handleAnswer resets it on a correct answer, and
     * showFinishPanel offers other hint boxes once it exceeds 2.
     */
    public int wrongCount;
    public Animation questionInAnim, levelInAnim;
    public Animation btnPulseAnim, btnShrinkAnim;
    public Animation answerPulseAnim, lightExitAnim, panelSlideAnim;
    /**
     * Future returned by AudioPrefs.showAdThen. prepareBack cancels it with interruption and
     * clears it.
     */
    public ScheduledFuture adTask;
    /**
     * Set in onCreate only when a true/false index was passed and ModelTFQuiz.getPopTFQuiz
     * returned a question. exitTrueFalseMode clears it.
     */
    public boolean isTrueFalse;
    /**
     * Both come from intent extras and default to -1, meaning not supplied. tfAnswerIndex is
     * turned into an answer string with ModelTFQuiz.intParseYesOrNo.
     */
    public int tfIndex, tfAnswerIndex;
    public TFQuiz tfQuiz;

    // Thoát chế độ True/False: nạp câu hỏi thường hiện tại, đặt lại hành động click cho các nút,
    // rồi hiện câu hỏi; nếu không còn câu hỏi thì kết thúc sau 600ms.
    public static void exitTrueFalseMode(QuizActivity activity) {
        // questionIndex is not advanced here. The normal question loaded is the one at the current
        // index, so a true/false question shown from onCreate is followed by question 0.
        activity.isTrueFalse = false;
        activity.currentItem = ModelQuiz.getConfQuizItem(activity.currentLevel.level_id, activity.questionIndex);
        // Only indexes 0 to 2 are rebuilt. In true/false mode onCreate gave buttons 0 and 1 action
        // 0, button 2 already had action 1, and button 3 keeps the action it was built with.
        for (int idx = 0; idx <= 2; idx++) {
            ((CtrQuizItemBtn) activity.answerButtons.get(idx)).updateClickAction(new QuizClickAction(activity, 1));
        }
        // A null item here means the level has no normal question at this index. The end step,
        // QuizTask 14, is then scheduled 600 ms later on the background executor.
        if (activity.currentItem == null) {
            WorkScheduler.requestSync(6, activity);
            BackgroundExecutor.executor.schedule(new QuizTask(activity, 14), 600L, TimeUnit.MILLISECONDS);
        } else {
            // The next question is bound from the end callback of questionInAnim, via
            // QuizStepRunnable 6, not immediately.
            startAnimWithCallbacks(activity.questionCard, activity.questionInAnim, null, new QuizStepRunnable(activity, 6));
        }
    }

    // Tải câu hỏi tiếp theo hoặc kết thúc level.
    // Tăng questionIndex, lấy conf item tương ứng; nếu null → hết câu hỏi của level,
    // nạp nền quiz tiếp theo và chạy bước kết thúc sau 600ms. Nếu còn → chạy animation câu hỏi.
    public static void advanceQuestion(QuizActivity activity) {
        // Pre-increment: with questionIndex at 2, item 3 is fetched and questionIndex becomes 3
        // even when the lookup returns null.
        ConfQuizItem next = ModelQuiz.getConfQuizItem(activity.currentLevel.level_id, ++activity.questionIndex);
        activity.currentItem = next;
        if (next == null) {
            ActivityUtils.launchFrom(activity, EntryPoint.QUIZ);
            WorkScheduler.requestSync(6, activity);
            // The next background is loaded for the level just finished, before the 600 ms
            // QuizTask 13 step runs.
            ModelQuizBg.loadNextQuizBg(activity.currentLevel.level_id);
            BackgroundExecutor.executor.schedule(new QuizTask(activity, 13), 600L, TimeUnit.MILLISECONDS);
        } else startAnimWithCallbacks(activity.questionCard, activity.questionInAnim, null, new QuizStepRunnable(activity, 0x4));
    }

    // Cho view bay từ tâm của "from" đến tâm của "to" theo đường cong Bezier bậc hai.
    // onStart chạy ngay, onEnd chạy khi animation kết thúc.
    public static void flyAlongCurve(View view, View from, View to, long duration, Runnable onStart, Runnable onEnd) {
        // onStart runs synchronously before any positions are read, so it can prepare the flying
        // view, for example by showing it.
        onStart.run();
        int[] srcPos = new int[2];
        from.getLocationOnScreen(srcPos);
        // Centres the moving view on the source. For example, a source at screen x 100 with width
        // 200 and a view 40 wide gives startX = 100 + 100 - 20 = 180.
        int startX = srcPos[0] + from.getWidth() / 2 - view.getWidth() / 2;
        int startY = srcPos[1] + from.getHeight() / 2 - view.getHeight() / 2;
        int[] targetPos = new int[2];
        to.getLocationOnScreen(targetPos);
        int endX = targetPos[0] + to.getWidth() / 2 - view.getWidth() / 2;
        int endY = targetPos[1] + to.getHeight() / 2 - view.getHeight() / 2;
        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point sits at x 0 and halfway down between the two rows. With startY 1200
        // and endY 100 it lies at (1200 - 100) / 2 + 100 = 650, so the path bows toward the left
        // edge.
        path.quadTo(0, (float) (startY - endY) / 2 + endY, endX, endY);
        // The coordinates come from getLocationOnScreen and are written to View.X and View.Y, so
        // both properties are animated together along the path.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, View.X, View.Y, path);
        anim.setDuration(duration);
        anim.addListener(new AnimatorEndListener(onEnd, 0x1));
        anim.start();
    }

    /**
     * Every button is shrunk, including erased or hidden ones. clearAnimation first stops any
     * running pulse, because all four buttons share the single btnShrinkAnim instance.
     */
    public static void shrinkAnswerButtons(QuizActivity activity) {
        for (int idx = 0; idx < 4; idx++) {
            CtrQuizItemBtn btn = (CtrQuizItemBtn) activity.answerButtons.get(idx);
            btn.view.clearAnimation();
            btn.view.startAnimation(activity.btnShrinkAnim);
        }
    }

    // Hiện panel tiếp tục: cập nhật số câu hỏi, fade in panel, chọn nút hiển thị theo số coin,
    // và chạy đồng hồ đếm 8 giây trên vòng tròn.
    public static void showContinuePanel(QuizActivity activity) {
        Analytics.track(activity, "E_Q_C_P", null);
        // Shows a one-based position, so questionIndex 4 in a 10-question level passes 5 and 10 to
        // the format string.
        activity.questionCountText.setText(activity.getString(2131886172, Integer.valueOf(activity.questionIndex + 1),
                Integer.valueOf(activity.currentLevel.question_count)));
        activity.timerPanel.clearAnimation();
        activity.timerInner.clearAnimation();
        // Both views start fully transparent. Only timerPanel is faded in here over 300 ms, and
        // timerInner keeps alpha 0 at this point.
        activity.timerPanel.setAlpha(0.0F);
        activity.timerInner.setAlpha(0.0F);
        activity.timerPanel.setVisibility(View.VISIBLE);
        // timerButton, whose label onCreate sets to 100, is offered only when a_2.n(activity) is
        // false and the player holds at least 100 coins. Otherwise timerOuterBtn is shown instead.
        if (!a_2.n(activity) && CoinManager.getCoins(activity) >= 100) {
            activity.timerButton.setVisibility(View.VISIBLE);
            activity.timerOuterBtn.setVisibility(View.INVISIBLE);
        } else {
            activity.timerButton.setVisibility(View.INVISIBLE);
            activity.timerOuterBtn.setVisibility(View.VISIBLE);
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(activity.timerPanel, "alpha", 0.0F, 1.0F);
        animator.setDuration(300L);
        animator.start();
        // QuizStepRunnable 7 runs 1300 ms later on the background executor, after the 300 ms fade
        // has finished.
        BackgroundExecutor.executor.schedule(new QuizStepRunnable(activity, 7), 1300L, TimeUnit.MILLISECONDS);
        // Cancelling first keeps at most one secondTimer alive, and it also clears any animation
        // still running on timerCircle.
        activity.cancelSecondTimer();
        activity.secondTimer = new QuizCountDownTimer(activity);
        activity.secondTimer.start();
        // The circle animation and the second timer are started together, and the circle animation
        // lasts 8000 ms.
        Animation animation = new ProgressAnimation(activity.timerCircle, 100.0F);
        animation.setDuration(8000L);
        activity.timerCircle.startAnimation(animation);
    }

    public static void pulseAnswerButtons(QuizActivity activity) {
        for (int idx = 0; idx < 4; idx++) {
            CtrQuizItemBtn btn = (CtrQuizItemBtn) activity.answerButtons.get(idx);
            // Erased buttons are skipped, so a hidden or removed answer does not pulse. All the
            // others share btnPulseAnim.
            if (!btn.erased) {
                btn.view.startAnimation(activity.btnPulseAnim);
            }
        }
    }

    /**
     * Entry point for other screens. level goes into Key_Quiz_Level_ID, which onCreate replaces
     * with 1 when absent. from is used only for the entry analytics in onCreate.
     */
    public static void start(Context context, int level, String from) {
        Intent intent = new Intent(context, QuizActivity.class);
        intent.putExtra("Key_Quiz_Level_ID", level);
        intent.putExtra("Key_Enter_From", from);
        context.startActivity(intent);
    }

    public static void startAnimWithCallbacks(View view, Animation animation, Runnable onStart, Runnable onEnd) {
        // reset() rewinds a shared Animation so it can be restarted. setAnimationListener replaces
        // the previous listener, so if the same Animation is started on two views, only the last
        // caller's onStart and onEnd will fire.
        view.clearAnimation();
        animation.reset();
        animation.setAnimationListener(new AnimationEndListener(1, onStart, onEnd));
        view.startAnimation(animation);
    }

    public final void updateCoinCount() {
        TextView text = coinTopText;
        // Does nothing until coinTopText has been bound by onCreate.
        if (text != null) {
            text.setText(String.valueOf(CoinManager.getCoins(this)));
        }
    }

    // Cập nhật hiển thị số hint: ẩn/hiện view rỗng và nhãn số lượng.
    public final void updateHintCount() {
        int hints = CoinManager.getHints(this);
        // With 0 hints the empty view is shown and the count label hidden. The label text is still
        // updated either way.
        hintEmptyView.setVisibility(hints > 0 ? View.INVISIBLE : View.VISIBLE);
        hintCountText.setVisibility(hints > 0 ? View.VISIBLE : View.INVISIBLE);
        hintCountText.setText(getString(2131886814, Integer.valueOf(hints)));
    }

    // Cập nhật nội dung câu hỏi và các nút đáp án lên UI.
    // Nếu đang ở chế độ TF (True/False): lấy đáp án đúng dạng chuỗi,
    // hiển thị câu hỏi từ tfQuiz.title, ẩn 2 nút C và D.
    // Nếu ở chế độ câu hỏi thường: hiện toàn bộ 4 nút, hiển thị câu hỏi từ currentItem,
    // so sánh từng đáp án với rightAnswer để updateBtn biết đúng/sai.
    public final void bindQuestion() {
        if (isTrueFalse) {
            // Correctness is decided by comparing each option string with the parsed right answer.
            // For example, an option equal to intParseYesOrNo(rightAnswer) becomes the bingo
            // button.
            String rightAnswer = ModelTFQuiz.intParseYesOrNo(tfQuiz.rightAnswer);
            questionText.setText(tfQuiz.title);
            for (int idx = 0; idx < 2; ++idx) {
                final String option = ModelTFQuiz.answers[idx];
                final boolean bingo = option.equals(rightAnswer);
                ((CtrQuizItemBtn) answerButtons.get(idx)).updateBtn(bingo, option);
            }
            ((CtrQuizItemBtn) answerButtons.get(2)).hideBtn();
            ((CtrQuizItemBtn) answerButtons.get(3)).hideBtn();
            levelTitleText.setText(getString(2131886128, Integer.valueOf(currentLevel.level_id)));
            questionTitleText.setText(2131886926);
        } else {
            ((CtrQuizItemBtn) answerButtons.get(2)).showBtn();
            ((CtrQuizItemBtn) answerButtons.get(3)).showBtn();
            questionContainer.setVisibility(View.VISIBLE);
            questionTitleText.setVisibility(View.VISIBLE);
            levelTitleText.setText(getString(2131886128, Integer.valueOf(currentLevel.level_id)));
            questionTitleText.setText(getString(2131886171, Integer.valueOf(questionIndex + 1), Integer.valueOf(currentLevel.question_count)));
            // Requires a non-null currentItem with at least four entries in quizAnswer. Each
            // answer is compared with rightAnswer by equals, so every answer with the same text
            // would be marked correct.
            questionText.setText(currentItem.quizTitle);
            questionText.setBackgroundResource(2131100952);
            for (int i = 0; i < 4; ++i) {
                final String answer = currentItem.quizAnswer.get(i);
                boolean bingo = answer.equals(currentItem.rightAnswer);
                ((CtrQuizItemBtn) answerButtons.get(i)).updateBtn(bingo, answer);
            }
        }
    }

    /** Hủy tất cả resource đang chạy trước khi rời màn quiz. */
    @Override
    public final void prepareBack() {
        // cancelCountdown also stores the bar progress in savedProgress before the animation is
        // cleared.
        cancelCountdown();
        cancelSecondTimer();
        MediaPlayer player = SoundPlayer.player;
        if (player != null) {
            // Errors from release are swallowed, and the shared static player is cleared either
            // way, so onCreate or other code creates a fresh one.
            try {
                player.release();
            } catch (Exception ignored) {
            }
            SoundPlayer.player = null;
        }
        BannerAdSlot slot = bannerAd;
        if (slot != null) {
            // The banner is destroyed, but the bannerAd field keeps the reference.
            slot.destroy();
        }
        Future task = adTask;
        if (task != null) {
            task.cancel(true);
            adTask = null;
        }
    }

    // Xử lý khi người dùng chọn đáp án.
    // Nút đúng: phát âm thanh, tăng streak, chạy Lottie bingo, cộng 2 coin qua hiệu ứng bay
    // (nếu level chưa hoàn thành), ghi nhận FIN_Q analytics.
    // Nút sai: phát âm thanh, tăng wrongCount, chạy bước tiếp theo sau 600ms.
    // Cuối cùng reset và nạp lại quảng cáo toàn màn hình.
    public final void handleAnswer(CtrQuizItemBtn item) {
        // Taps on erased buttons are ignored before any state changes, so they neither stop the
        // timer nor count as wrong.
        if (item.erased) return;
        // The loading mask is shown and the countdown stopped before any feedback starts.
        // cancelCountdown keeps the remaining bar progress in savedProgress.
        setLoadingVisible(true);
        cancelCountdown();
        item.changeBtnBg();
        if (item.bingo) {
            View v = item.view;
            SoundPlayer.playSound(2131820549);
            bingoAnimView.setRotation((++bingoStreak) * 90);
            bingoAnimView.playAnimation();
            wrongCount = 0;
            // The status is read before checkPassLevel runs. A level completed by this very answer
            // therefore still counts as not finished here and pays the 2 coins.
            boolean levelFinished = currentLevel.quizLevelStatus == QuizLevelStatus.Finished;
            // Detects the last question. For example, question_count 10 makes index 9 the last
            // one.
            boolean levelJustFinished = questionIndex == currentLevel.question_count - 1;
            if (levelJustFinished) ModelQuiz.checkPassLevel(this, currentLevel);
            if (!levelFinished) {
                ModelProp.addCoin(this, 2);
                // The coin is credited immediately. The fly animation only shows it, and QuizTask
                // 2 runs when the flight ends. A level that was already finished skips both and
                // schedules QuizTask 3 after 500 ms.
                playCoinFlyAnim(v, new QuizTask(this, 2));
            } else
                BackgroundExecutor.executor.schedule(new QuizTask(this, 3), 500L, TimeUnit.MILLISECONDS);
            // answerPanel's pulse ends in QuizStepRunnable 0 on a correct answer and
            // QuizStepRunnable 1 on a wrong one.
            startAnimWithCallbacks(answerPanel, answerPulseAnim, null, new QuizStepRunnable(this, 0x0));
            Bundle b = new Bundle();
            ConfQuizItem conf = ModelQuiz.getConfQuizItem(levelId, questionIndex);
            // The quiz id is added only when the lookup succeeds. qw records whether the answer
            // was correct.
            if (conf != null) b.putInt("qi", conf.quizId);
            b.putBoolean("qw", true);
            Analytics.track(this, "FIN_Q", b);
        } else {
            SoundPlayer.playSound(2131820550);
            wrongCount++;
            startAnimWithCallbacks(answerPanel, answerPulseAnim, null, new QuizStepRunnable(this, 0x1));
            BackgroundExecutor.executor.schedule(new QuizTask(this, 1), 600L, TimeUnit.MILLISECONDS);
            Bundle b = new Bundle();
            ConfQuizItem conf = ModelQuiz.getConfQuizItem(levelId, questionIndex);
            if (conf != null) b.putInt("qi", conf.quizId);
            b.putBoolean("qw", false);
            Analytics.track(this, "FIN_Q", b);
        }
        // Either ad slot is reset only when its state equals 4, and then loading is requested
        // again through a_2.t and AdLoader2.loadAppOpen.
        InterstitialAdSlot fullscreenAd = a_2.a;
        if (fullscreenAd != null && fullscreenAd.state == 4) {
            fullscreenAd.reset();
        }
        AppOpenAdSlot appOpenAdSlot = AdLoader2.appOpenSlot;
        if (appOpenAdSlot != null && appOpenAdSlot.state == 4) {
            appOpenAdSlot.reset();
        }
        a_2.t(this);
        AdLoader2.loadAppOpen(this);
    }

    /**
     * True/false variant. It always adds 2 coins on a correct answer, with no finished-level
     * check, leaves wrongCount unchanged and sends no FIN_Q event. It ends in QuizTask 4 or, on a
     * wrong answer, QuizTask 5 after 500 ms.
     */
    public final void handleTfAnswer(CtrQuizItemBtn item) {
        if (item.erased) {
            return;
        }
        setLoadingVisible(true);
        cancelCountdown();
        item.changeBtnBg();
        if (item.bingo) {
            View v = item.view;
            SoundPlayer.playSound(2131820549);
            bingoAnimView.setRotation((++bingoStreak) * 90);
            bingoAnimView.playAnimation();
            ModelProp.addCoin(this, 2);
            playCoinFlyAnim(v, new QuizTask(this, 4));
            startAnimWithCallbacks(answerPanel, answerPulseAnim, null, new QuizStepRunnable(this, 0x8));
        } else {
            SoundPlayer.playSound(2131820550);
            BackgroundExecutor.executor.schedule(new QuizTask(this, 5), 500L, TimeUnit.MILLISECONDS);
            startAnimWithCallbacks(answerPanel, answerPulseAnim, null, new QuizStepRunnable(this, 0x9));
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling and opens MainActivity at position 2.
        MainActivity.launchAtPosition(2, this);
    }

    @Override
    public final void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(2131558477);
        DailyNotificationBuilder.cancelNotification(this, EntryPoint.QUIZ);
        // Done before the intent is read, so it runs for every launch, including launches that
        // then throw on missing level data.
        PrefStore.put(this, "r_t_r_d", "k_r_i_f", Boolean.FALSE, Boolean.TRUE);
        final Intent intent = getIntent();
        tfIndex = intent.getIntExtra("Key_TFQuiz_Index", -1);
        tfAnswerIndex = intent.getIntExtra("Key_TFQuiz_Index_ANSWER", -1);
        // True/false mode needs both an index in the intent and a non-null question from
        // getPopTFQuiz. Otherwise the screen runs as a normal quiz.
        if (tfIndex != -1) {
            tfQuiz = ModelTFQuiz.getPopTFQuiz(tfIndex);
            if (tfQuiz != null) {
                isTrueFalse = true;
            }
        }
        levelId = getIntent().getIntExtra("Key_Quiz_Level_ID", -1);
        // A missing level id does not stop the screen: it falls back to level 1, and the entry
        // source is passed to b_2.b.
        if (levelId == -1) {
            levelId = 1;
            com.facebook.applinks.b_2.b(this,
                    "Error in QuizActivity " + "initData level_id. Enter_From: " + getIntent().getStringExtra("Key_Enter_From"));
        }
        currentLevel = ModelQuiz.getQuizLevel(levelId);
        // Unlike a missing id, a missing level or first question throws, so the activity cannot
        // open with nothing to show.
        if (currentLevel == null) {
            throw new RuntimeException("Error in QuizActivity " + "initData quizLevel");
        }
        questionIndex = 0;
        currentItem = ModelQuiz.getConfQuizItem(currentLevel.level_id, 0);
        if (currentItem == null) {
            throw new RuntimeException("Error in QuizActivity " + "initData confQuizItem");
        }
        questionInAnim = AnimationUtils.loadAnimation(this, R.anim.quiz_question_in);
        levelInAnim = AnimationUtils.loadAnimation(this, R.anim.quiz_level_in);
        btnPulseAnim = AnimationUtils.loadAnimation(this, R.anim.quiz_btn_pulse);
        btnShrinkAnim = AnimationUtils.loadAnimation(this, R.anim.quiz_btn_shrink);
        answerPulseAnim = AnimationUtils.loadAnimation(this, R.anim.quiz_answer_pulse);
        lightExitAnim = AnimationUtils.loadAnimation(this, R.anim.quiz_light_exit);
        // pop_in with EaseInterpolator is the single Animation shared by resultPanel in
        // showFinishPanel and nextLevelPanel in onLevelComplete.
        panelSlideAnim = AnimationUtils.loadAnimation(this, R.anim.pop_in);
        panelSlideAnim.setInterpolator(new EaseInterpolator());
        answerIndexes.clear();
        for (int k = 0; k < 4; ++k) {
            answerIndexes.add(k);
        }
        // Khởi tạo lại nhạc nền của màn quiz.
        try {
            // Any previous player is released first, so only one looping track held in
            // SoundPlayer.player is playing.
            MediaPlayer oldPlayer = SoundPlayer.player;
            if (oldPlayer != null) {
                try {
                    oldPlayer.release();
                } catch (Exception ignored) {
                }
                SoundPlayer.player = null;
            }
            // The player is created, configured to loop at half volume and started immediately.
            // pendingStart is cleared only if every step succeeds, and any exception leaves the
            // music off without failing onCreate.
            SoundPlayer.player = MediaPlayer.create(this, 2131820566);
            SoundPlayer.player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            SoundPlayer.player.setVolume(0.5F, 0.5F);
            SoundPlayer.player.setLooping(true);
            SoundPlayer.player.setOnCompletionListener(new SoundCompletionListener());
            SoundPlayer.player.setOnErrorListener(new SoundErrorListener());
            SoundPlayer.player.start();
            SoundPlayer.pendingStart = false;
        } catch (Exception ignoredE) {
        }
        // pauseRequested follows the sound setting, while the branch below follows the music
        // setting. A waiting player is started only when music is on, and otherwise syncPlayback
        // applies the flags.
        SoundPlayer.pauseRequested = !AudioPrefs.isSoundOn(getApplicationContext());
        if (AudioPrefs.isMusicOn(getApplicationContext())) {
            MediaPlayer player = SoundPlayer.player;
            if (player != null && SoundPlayer.pendingStart) {
                player.start();
                SoundPlayer.pendingStart = false;
            }
        } else {
            SoundPlayer.syncPlayback();
        }
        // Read once for the starting level. onLevelComplete keeps it in step as levels advance.
        levelWorking = currentLevel.quizLevelStatus == QuizLevelStatus.Working;
        AppUtils.setStatusBarColor(this, getResources().getColor(2131100952), true);
        titleBar = findViewById(2131363393);
        subtitleBar = findViewById(2131363410);
        headerBar = findViewById(2131363444);
        topBar = findViewById(2131363517);
        RelativeLayout adLayout = (RelativeLayout) findViewById(2131361998);
        questionContainer = findViewById(2131362730);
        questionTitleText = findViewById(2131363408);
        questionCard = findViewById(2131363756);
        timeText = findViewById(2131363755);
        answerPanel = findViewById(2131363441);
        questionText = findViewById(2131363440);
        coinTopText = findViewById(2131362226);
        levelTitleText = findViewById(2131362731);

        btnA = findViewById(2131363415);
        btnB = findViewById(2131363416);
        btnC = findViewById(2131363417);
        btnD = findViewById(2131363418);
        ArrayList views = new ArrayList<>();
        views.add(btnA);
        views.add(btnB);
        views.add(btnC);
        views.add(btnD);
        ArrayList letters = new ArrayList<>();
        letters.add("A");
        letters.add("B");
        letters.add("C");
        letters.add("D");
        answerButtons = new ArrayList<CtrQuizItemBtn>();
        for (int m = 0; m < 4; ++m) {
            View buttonView = (View) views.get(m);
            String letter = (String) letters.get(m);
            // In true/false mode buttons 0 and 1 use click action 0 and buttons 2 and 3 use action
            // 1. In normal mode all four use action 1, and exitTrueFalseMode later switches
            // buttons 0 to 2 to action 1.
            if (isTrueFalse) {
                if (m == 0 || m == 1) {
                    answerButtons.add(new CtrQuizItemBtn(buttonView, letter, new QuizClickAction(this, 0x0)));
                    continue;
                }
                answerButtons.add(new CtrQuizItemBtn(buttonView, letter, new QuizClickAction(this, 0x1)));
                continue;
            }
            answerButtons.add(new CtrQuizItemBtn(buttonView, letter, new QuizClickAction(this, 0x1)));
        }
        timerBar = findViewById(2131363436);
        timerCircle = findViewById(2131362256);
        successOverlay = findViewById(2131363411);
        resultOverlay = findViewById(2131363419);
        progressPanel = findViewById(2131363432);
        resultHintView = findViewById(2131363427);
        resultPanel = findViewById(2131363429);
        nextLevelPanel = findViewById(2131363430);
        rewardPanel = findViewById(2131363435);
        leftPanel = findViewById(2131363420);
        rightTabPanel = findViewById(2131363412);
        rightPanel = findViewById(2131363428);
        boxProgressBar = nextLevelPanel.findViewById(2131363431);
        progressIconA = nextLevelPanel.findViewById(2131363433);
        progressIconB = nextLevelPanel.findViewById(2131363434);
        topBarView = findViewById(2131363184);
        hintHideView = findViewById(2131362379);
        hintSkipBtn = findViewById(2131363185);

        hintOneBox = findViewById(2131362381);
        hintOneBox.setClipToOutline(true);
        ((TextView) hintOneBox.findViewById(2131362382)).setText(getString(2131886814, new Object[]{50}));
        hintTwoBox = findViewById(2131362385);
        hintTwoBox.setClipToOutline(true);
        hintThreeBox = findViewById(2131362383);
        ((TextView) hintThreeBox.findViewById(2131362384)).setText(String.valueOf(200));

        hintBtnTwo = findViewById(2131362380);
        nextLevelArrow = findViewById(2131363121);
        prevLevelArrow = findViewById(2131363126);
        prevLevelArrow.setClipToOutline(true);
        leftPowerBox = findViewById(2131363201);
        rightPowerBox = findViewById(2131363199);
        leftPowerBtn = findViewById(2131363197);
        rightPowerBtn = findViewById(2131363202);
        leftPowerIcon = leftPowerBtn.findViewById(2131363198);
        rightPowerIcon = rightPowerBtn.findViewById(2131363203);
        leftPowerIcon.setImageResource(AudioPrefs.isMusicOn(this) ? 2131231824 : 2131231823);
        rightPowerIcon.setImageResource(AudioPrefs.isSoundOn(this) ? 2131231828 : 2131231827);
        ((TextView) findViewById(2131363186)).setText(getString(2131886814, new Object[]{50}));
        levelLabelTop = findViewById(2131363127);
        levelLabelBottom = findViewById(2131363122);
        coinTargetView = findViewById(2131363790);
        flyingCoinIcon = findViewById(2131362729);
        bottomBar = findViewById(2131363501);
        bingoAnimView = findViewById(2131363414);
        coinBox = findViewById(2131363403);
        gemBox = findViewById(2131363395);
        heartBox = findViewById(2131363399);
        shopBox = findViewById(2131363404);
        heartPanel = findViewById(2131363396);
        coinCountText = findViewById(2131363397);
        heartCountText = findViewById(2131363398);
        hintEmptyView = findViewById(2131363400);
        hintCostText = findViewById(2131363401);
        hintCountText = findViewById(2131363402);
        gemCountText = findViewById(2131363405);
        coinCountText.setText(String.valueOf(100));
        hintCostText.setText(String.valueOf(120));
        gemCountText.setText(getString(2131886814, new Object[]{50}));
        timerPanel = findViewById(2131363407);
        timerTitleText = timerPanel.findViewById(2131362258);
        timerIconView = timerPanel.findViewById(2131362259);
        timerOuterBtn = timerPanel.findViewById(2131362260);
        timerOuterBtn.setClipToOutline(true);
        timerButton = timerPanel.findViewById(2131362254);
        ((TextView) timerButton.findViewById(2131362255)).setText(String.valueOf(100));
        timerInner = timerPanel.findViewById(2131362257);
        questionCountText = timerPanel.findViewById(2131363406);
        loadingMask = findViewById(2131363442);
        // The mask starts hidden. setLoadingVisible shows it on each answer and during the VIP
        // reward delay.
        loadingMask.setVisibility(View.GONE);
        // Each listener's number selects its behaviour inside QuizClickListener. The codes 0 to 21
        // used in this block each appear exactly once, so a new view needs its own code.
        coinBox.setOnClickListener(new QuizClickListener(this, 0x6));
        gemBox.setOnClickListener(new QuizClickListener(this, 0x7));
        heartBox.setOnClickListener(new QuizClickListener(this, 0x8));
        shopBox.setOnClickListener(new QuizClickListener(this, 0xa));
        hintHideView.setOnClickListener(new QuizClickListener(this, 0xb));
        hintSkipBtn.setOnClickListener(new QuizClickListener(this, 0xc));
        hintBtnTwo.setOnClickListener(new QuizClickListener(this, 0xd));
        hintOneBox.setOnClickListener(new QuizClickListener(this, 0x9));
        hintTwoBox.setOnClickListener(new QuizClickListener(this, 0xe));
        hintThreeBox.setOnClickListener(new QuizClickListener(this, 0xf));
        nextLevelArrow.setOnClickListener(new QuizClickListener(this, 0x10));
        prevLevelArrow.setOnClickListener(new QuizClickListener(this, 0x11));
        leftPowerBox.setOnClickListener(new QuizClickListener(this, 0x12));
        rightPowerBox.setOnClickListener(new QuizClickListener(this, 0x13));
        leftPowerBtn.setOnClickListener(new QuizClickListener(this, 0x14));
        rightPowerBtn.setOnClickListener(new QuizClickListener(this, 0x15));
        timerOuterBtn.setOnClickListener(new QuizClickListener(this, 0x0));
        timerButton.setOnClickListener(new QuizClickListener(this, 0x1));
        timerInner.setOnClickListener(new QuizClickListener(this, 0x2));
        adViewHost = findViewById(2131362550);
        // Each of the three panels contains a child with the same id, so the lookup is scoped to
        // each panel to reach the right one.
        leftPanel.findViewById(2131363443).setClipToOutline(true);
        leftPanel.findViewById(2131363443).setOnClickListener(new QuizClickListener(this, 0x3));
        rightTabPanel.findViewById(2131363443).setClipToOutline(true);
        rightTabPanel.findViewById(2131363443).setOnClickListener(new QuizClickListener(this, 0x4));
        rightPanel.findViewById(2131363443).setClipToOutline(true);
        rightPanel.findViewById(2131363443).setOnClickListener(new QuizClickListener(this, 0x5));
        // The layout listener is attached inside a try block, so a missing view does not stop
        // onCreate.
        try {
            final View v2 = findViewById(2131363438);
            final View v3 = findViewById(2131363437);
            v2.getViewTreeObserver().addOnGlobalLayoutListener(new ScaleOnLayoutListener(v2, v3));
        } catch (Exception ignored) {
        }
        updateCoinCount();
        updateHeartCount();
        updateHintCount();
        // Counts are drawn before the question. bindQuestion needs currentItem, or tfQuiz in
        // true/false mode, both set above.
        bindQuestion();
        // an answer given on Today's card, a notification or the floating card is handled as a tap
        // on it once the question shows (a true/false answer is 1 for true, 0 for false)
        String givenAnswer = !isTrueFalse ? intent.getStringExtra("Key_Quiz_Level_ANSWER")
                : tfAnswerIndex != -1 ? ModelTFQuiz.intParseYesOrNo(tfAnswerIndex) : null;
        if (givenAnswer != null) {
            // Posted to questionText so the simulated tap runs after onCreate returns, once the
            // bound question is on screen.
            questionText.post(new app.jigsaw.TaskRunnable(new TaskRunnable(this, false, givenAnswer, 25), 25));
        }
        a_2.t(this);
        AdLoader2.loadAppOpen(this);
        // Chỉ tạo banner khi SDK quảng cáo sẵn sàng, có mạng và người dùng không phải VIP.
        final ViewGroup adContainer = (ViewGroup) findViewById(2131361998);
        BannerAdSlot slot;
        // No banner is built when AdsInitializer.applovinReady is false, the container is missing,
        // the network is not ready, or h_2.y(this) is true. bannerAd then stays null.
        if (!AdsInitializer.applovinReady || adContainer == null || !ActivityUtils.isNetworkReady(this)
                || com.facebook.appevents.h_2.y(this)) {
            slot = null;
        } else {
            BannerAdSlot ad;
            // AdUnitConfig.useAdMob picks the slot type. Both kinds are then given the same unit
            // id, this activity and the same set of callbacks.
            if (AdUnitConfig.useAdMob) {
                BannerAdHolder holder = new BannerAdHolder();
                ad = holder;
                holder.mediationClassName = "";
            } else {
                MaxBannerAdSlot maxSlot = new MaxBannerAdSlot();
                ad = maxSlot;
                maxSlot.loaded = false;
            }
            QuizAdCallback callback = new QuizAdCallback(this);
            AdLoadedListener loadedListener = new AdLoadedListener(this, 4);
            DisplayedListener displayedListener = new DisplayedListener(3);
            BillingCallback billingCallback = new BillingCallback(3);
            BibleAppHelper appHelper = new BibleAppHelper(this, 4);
            ad.activity = this;
            ad.adUnitId = "BB_Q";
            ad.loadFailedListener = callback;
            ad.loadedCallback = loadedListener;
            ad.displayedCallback = displayedListener;
            ad.clickedCallback = billingCallback;
            ad.pendingHolder = appHelper;
            // The holder callback is built around the slot itself, while pendingHolder wraps this
            // activity.
            ad.holder = new BibleAppHelper(ad, 3);
            // createView attaches the banner to adContainer, which uses the same id as adLayout
            // looked up earlier, and its return value becomes bannerAd.
            slot = ad.createView(this, adContainer);
        }
        bannerAd = slot;
        final Intent intentExtra = getIntent();
        if (intentExtra != null) {
            final String s = intentExtra.getStringExtra("Key_Enter_From");
            // One analytics event per known entry source. A null or unknown Key_Enter_From sends
            // nothing.
            if (Objects.equals(s, "Value_Enter_From_Daily_Comm")) {
                Analytics.track(this, "E_Q_A_F_D_C", null);
            } else if (Objects.equals(s, "Value_Enter_From_Jigsaw")) {
                Analytics.track(this, "E_Q_A_F_J", null);
            } else if (Objects.equals(s, "Value_Enter_From_Daily_Comm_Pop")) {
                Analytics.track(this, "E_Q_A_F_D_C_P", null);
            } else if (Objects.equals(s, "Value_Enter_From_Quiz_Fragment")) {
                Analytics.track(this, "E_Q_A_F_Q_F", null);
            } else if (Objects.equals(s, "Value_Enter_From_Notification")) {
                final Bundle bundle = new Bundle();
                // nt_t defaults to 0 when the notification did not supply it. nps is 1 when remote
                // config forces the notification to enter through the splash.
                bundle.putInt("nt_t", intentExtra.getIntExtra("nt_t", 0));
                bundle.putInt("nps", PrefRemoteConfig.getForceQuizNotificationEnterSplash(this) ? 1 : 0);
                Analytics.track(this, "E_Q_A_F_N", bundle);
            } else if (Objects.equals(s, "Value_Enter_From_MN_Result_Page")) {
                Analytics.track(this, "E_Q_A_F_MN_RP", null);
            } else if (Objects.equals(s, "Value_Enter_From_Quit")) {
                Analytics.track(this, "E_Q_A_F_QT", null);
            } else if (Objects.equals(s, "Value_Enter_From_Today_TFQuiz")) {
                Analytics.track(this, "E_Q_A_F_TD_TF", null);
            }
        }
        // After arriving from SplashActivity, a QuizAdCallback is stored in the inherited
        // adCallback. Otherwise checkVipReward runs straight away.
        if (SplashActivity.navigated) {
            adCallback = new QuizAdCallback(this);
        } else {
            checkVipReward();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        DailyNotificationBuilder.cancelNotification(this, EntryPoint.QUIZ);
        // An open dialogHelper is hidden, its animation cleared, and a_2.t is called with its
        // activity. The new intent is not stored with setIntent and no level is reloaded, so the
        // running question is kept.
        JigsawController helper = this.dialogHelper;
        if (helper != null) {
            View root = helper.rootView;
            root.setVisibility(View.INVISIBLE);
            root.clearAnimation();
            a_2.t(helper.activity);
        }
        super.onNewIntent(intent);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pausing always requests a pause, whatever the sound settings. onResume recomputes the
        // flag from AudioPrefs.
        SoundPlayer.pauseRequested = true;
        SoundPlayer.syncPlayback();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // When AudioPlayer is open and reports state 1004, it is paused before the quiz music
        // settings are applied.
        if (AudioPlayer.isOpen() && AudioPlayer.getState() == 1004) {
            AudioPlayer.getInstance().pause();
        }
        SoundPlayer.pauseRequested = !AudioPrefs.isSoundOn(getApplicationContext());
        if (AudioPrefs.isMusicOn(getApplicationContext())) {
            MediaPlayer player = SoundPlayer.player;
            if (player != null && SoundPlayer.pendingStart) {
                player.start();
                SoundPlayer.pendingStart = false;
            }
        } else {
            SoundPlayer.syncPlayback();
        }
        // When h_2.y(this) is true, the three side panels are removed and the coin count is
        // refreshed. Otherwise the panels are shown again on every resume.
        if (com.facebook.appevents.h_2.y(this)) {
            leftPanel.setVisibility(View.GONE);
            rightTabPanel.setVisibility(View.GONE);
            rightPanel.setVisibility(View.GONE);
            updateCoinCount();
        } else {
            leftPanel.setVisibility(View.VISIBLE);
            rightTabPanel.setVisibility(View.VISIBLE);
            rightPanel.setVisibility(View.VISIBLE);
        }
    }

    // Chạy animation thanh tiến trình hộp quà từ level trước lên level hiện tại.
    public final void animateBoxProgress() {
        // Animates from the previous level's stored progress (false flag) to this level's (true
        // flag). For levelId 1 this reads level 0 and then level 1. The bar's end is handled by
        // BoxProgressAnimatorListener 2.
        final int from = ModelQuiz.getBoxProgress(levelId - 1, false);
        final int to = ModelQuiz.getBoxProgress(levelId, true);
        final ObjectAnimator anim = ObjectAnimator.ofInt(boxProgressBar, "progress", from, to);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setDuration(800L);
        anim.addListener(new BoxProgressAnimatorListener(this, 2));
        anim.start();
    }

    // Nếu có mạng: với người dùng VIP chưa nhận thưởng hôm nay thì hiện loading,
    // lưu dấu đã nhận rồi chạy bước tiếp theo sau 400ms; ngược lại chạy ngay.
    public final void checkVipReward() {
        // Without a network, nothing runs at all: vipStep is not invoked.
        if (ActivityUtils.isNetworkReady(this)) {
            final QuizStartAction vipStep = new QuizStartAction(this, 0);
            if (com.facebook.appevents.h_2.y(this) && !(Boolean) PrefStore.get(this, "FILE_NAME_VIP_REWARD",
                    "v_q_p_r:" + AppHelper.formatDate(AppHelper.today()), Boolean.FALSE)) {
                setLoadingVisible(true);
                String key = "v_q_p_r:" + AppHelper.formatDate(AppHelper.today());
                Boolean done = Boolean.TRUE;
                PrefStore.put(this, "FILE_NAME_VIP_REWARD", key, done, done);
                AppHelper.runDelayed(this, new TaskRunnable(this, false, vipStep, 15), 400L, TimeUnit.MILLISECONDS);
            } else {
                vipStep.invoke();
            }
        }
    }

    // Cho icon coin bay từ nút đáp án đến chỗ hiển thị coin trong 600ms, rồi gọi callback.
    public final void playCoinFlyAnim(View source, Runnable callback) {
        // QuizTask 8 runs when the flight starts. When it ends, DelayedRunnable 27 receives the
        // caller's callback.
        flyAlongCurve(flyingCoinIcon, source, coinTargetView, 600L, new QuizTask(this, 8),
                new DelayedRunnable(27, this, callback));
        // 100 ms after the flight starts, QuizViewTask 0 runs on the source button on the
        // background executor.
        BackgroundExecutor.executor.schedule(new QuizViewTask(this, source, 0x0), 100L, TimeUnit.MILLISECONDS);
    }

    // Chuyển sang level tiếp theo và bắt đầu lại từ câu hỏi đầu tiên.
    public final void nextLevel() {
        // levelId is advanced before the lookup. When no level follows, it stays advanced,
        // currentLevel becomes null and nothing is rebound.
        currentLevel = ModelQuiz.getQuizLevel(++this.levelId);
        if (currentLevel != null) {
            questionIndex = 0;
            currentItem = ModelQuiz.getConfQuizItem(levelId, 0);
            bindQuestion();
            // A new level always gets a fresh 25500 ms countdown with the bar started at its 1000
            // maximum.
            startCountdown(false, true);
        }
    }

    public final void setLoadingVisible(boolean visible) {
        View mask = this.loadingMask;
        // Safe to call before onCreate has bound loadingMask. It hides with GONE, not INVISIBLE.
        if (mask != null) {
            mask.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    // Hiển thị panel kết quả khi hết câu hỏi.
    // Nếu sai quá 2 lần, ẩn box hint đầu tiên và chọn box còn lại dựa trên số coin.
    // Ngược lại, chỉ hiện box hint đầu. Sau đó hiện overlay kết quả.
    // Nếu đã qua thời gian chờ quảng cáo và QuizActivity đang ở trên cùng thì hiện quảng cáo.
    public final void showFinishPanel() {
        Analytics.track(this, "E_Q_F_P", null);
        SoundPlayer.playSound(2131820564);
        // Three or more wrong answers since the last correct one hide the first hint box.
        // hintThreeBox, labelled 200, is offered only when a_2.n(this) is false and coins reach
        // 200; otherwise hintTwoBox is shown.
        if (wrongCount > 2) {
            hintOneBox.setVisibility(View.INVISIBLE);
            if (a_2.n(this) || CoinManager.getCoins(this) < 200) {
                hintTwoBox.setVisibility(View.VISIBLE);
                hintThreeBox.setVisibility(View.INVISIBLE);
            } else {
                hintTwoBox.setVisibility(View.INVISIBLE);
                hintThreeBox.setVisibility(View.VISIBLE);
            }
        } else {
            hintOneBox.setVisibility(View.VISIBLE);
            hintTwoBox.setVisibility(View.INVISIBLE);
            hintThreeBox.setVisibility(View.INVISIBLE);
        }
        successOverlay.setVisibility(View.VISIBLE);
        resultPanel.startAnimation(panelSlideAnim);
        // Cooldown check. For example, a remote value of 30 seconds needs more than 30000 ms since
        // ModelQuiz.lastCloseIADTime. The ad is shown only while the tracked current activity's
        // class name contains QuizActivity, and QuizTask 0 runs afterwards.
        if (System.currentTimeMillis() - ModelQuiz.lastCloseIADTime > PrefRemoteConfig.getQuizIADCDSecond(this) * 1000L) {
            Activity ca = MgrLifecycle.currentActivity;
            if (ca != null && ca.getLocalClassName().contains("QuizActivity")) {
                adTask = AudioPrefs.showAdThen(this, adViewHost, new QuizTask(this, 0));
            }
        }
    }

    // Xử lý khi quiz level hoàn thành.
    // Tăng số lần cầu nguyện, phát âm thanh chúc mừng, cập nhật thanh tiến trình hộp quà,
    // hiển thị panel level tiếp theo và nhãn level kế tiếp.
    // Nếu level đang làm: chạy tiến trình hoặc quảng cáo (nếu đã qua thời gian chờ),
    // gửi sự kiện Adjust/AppsFlyer trong khoảng thời gian cho phép, và ghi analytics.
    public final void onLevelComplete(final boolean props) {
        // Read-increment-write on the stored level prayer counter, starting from 0 when nothing is
        // stored.
        PrefStore.put(this, "FILE_NAME_PRAYER_COUNT", "KEY_NAME_QUIZ_LEVEL_PRAYER_COUNT",
                ((Integer) PrefStore.get(this, "FILE_NAME_PRAYER_COUNT", "KEY_NAME_QUIZ_LEVEL_PRAYER_COUNT",
                        0)).intValue() + 1, 0);
        String l = null;
        Analytics.track(this, "E_Q_PA", null);
        SoundPlayer.playSound(2131820565);
        // The bar is first set to the previous level's stored progress. animateBoxProgress later
        // moves it from that same value.
        int currentProgress = ModelQuiz.getBoxProgress(levelId - 1, false);
        boxProgressBar.setProgress(currentProgress);
        resultOverlay.setVisibility(View.VISIBLE);
        nextLevelPanel.startAnimation(panelSlideAnim);
        final QuizLevel nextLevel = ModelQuiz.getQuizLevel(levelId + 1);
        if (nextLevel != null) {
            levelLabelTop.setText(getString(2131886128, Integer.valueOf(nextLevel.level_id)));
            levelLabelBottom.setText(getString(2131886128, Integer.valueOf(nextLevel.level_id)));
        } else {
            prevLevelArrow.setVisibility(View.INVISIBLE);
            nextLevelArrow.setVisibility(View.INVISIBLE);
        }
        final boolean adReady = System.currentTimeMillis() - ModelQuiz.lastCloseIADTime > PrefRemoteConfig.getQuizIADCDSecond(this) * 1000L;
        // For a Working level, a props completion animates the box directly. Otherwise the ad is
        // shown first, with QuizTask 10 after it, when the cooldown has passed, and the box is
        // animated when it has not.
        if (levelWorking) {
            setLoadingVisible(true);
            progressPanel.setVisibility(View.VISIBLE);
            if (props) {
                animateBoxProgress();
            } else if (adReady) {
                adTask = AudioPrefs.showAdThen(this, adViewHost, new QuizTask(this, 10));
            } else {
                animateBoxProgress();
            }
            final int level_id = levelId;
            final long xL = (Long) PrefStore.get(this, "fn_dt_stf", "kn_l_d_b_t", 0L);
            // Attribution events are sent only within the remote hour limit after the stored
            // timestamp, and 0 means no timestamp. For example, 24 hours allows 24 * 3600 * 1000 =
            // 86,400,000 ms.
            if (xL != 0L && System.currentTimeMillis() - xL <= PrefRemoteConfig.getLvDotLimitHour(this) * 3600 * 1000L) {
                MainApplication application = null;
                try {
                    application = MainApplication.instance;
                    // l is set only when the instance is read without an exception. Otherwise the
                    // else branch passes a fixed message to b_2.b.
                    l = String.valueOf(level_id);
                } catch (Exception ignored0) {
                }
                if (application != null && !TextUtils.isEmpty(l)) {
                    try {
                        // The Adjust and AppsFlyer calls each sit in their own try block, so a
                        // failure in one does not block the other. The failure message is passed
                        // to b_2.b.
                        final AdjustEvent event = new AdjustEvent("ezb6ap");
                        event.addPartnerParameter("level_complete", l);
                        Adjust.trackEvent(event);
                    } catch (Exception e) {
                        com.facebook.applinks.b_2.b(application, "Error in AJ Track: " + e.getMessage());
                    }
                    try {
                        final HashMap<String, Object> m = new HashMap<>();
                        m.put("level_complete", l);
                        AppsFlyerLib.getInstance().logEvent(application, "QPP", m, new ApiCallback(20));
                    } catch (Exception e) {
                        com.facebook.applinks.b_2.b(application, "Error in AP Track: " + e.getMessage());
                    }
                } else {
                    com.facebook.applinks.b_2.b(application, "Error in LV Track");
                }
            }
            // The event name is built from the level, for example QP_7 for levelId 7.
            Analytics.trackName(this, "QP_" + levelId);
        } else {
            progressPanel.setVisibility(View.GONE);
            // For a level that was not Working, no progress panel is shown. An ad, followed by
            // QuizTask 11, appears only when props is false and the cooldown has passed.
            if (!props && adReady) adTask = AudioPrefs.showAdThen(this, adViewHost, new QuizTask(this, 11));
        }
        if (nextLevel != null) {
            // Prepares the flag for the next level. When no next level exists, it keeps its
            // current value.
            levelWorking = nextLevel.quizLevelStatus == QuizLevelStatus.Working;
        }
    }

    // Bắt đầu đếm giờ cho câu hỏi (mặc định 25,5 giây nếu không dùng thời gian còn lại).
    // Thanh timerBar chạy animation từ tiến trình đã lưu (hoặc tối đa) trong suốt thời gian đếm.
    public final void startCountdown(boolean useSavedProgress, final boolean startWithMax) {
        cancelCountdown();
        // With useSavedProgress true, the previous countdownDuration is reused whole, not the time
        // left. After a fresh start that is again 25500 ms.
        if (!useSavedProgress) countdownDuration = 25500L;
        countdownTimer = new QuizCountDownTimer(this, countdownDuration, 1);
        countdownTimer.start();
        timerBar.setMax(1000);
        // The bar max is fixed at 1000 first. With startWithMax false, savedProgress from the last
        // cancelCountdown (0 to 1000) is passed to ProgressAnimation instead of 1000.
        Animation anim = new ProgressAnimation(timerBar, startWithMax ? 1000.0F : savedProgress);
        anim.setDuration(countdownDuration);
        timerBar.startAnimation(anim);
    }

    // Hủy timer đếm thứ hai và dừng animation trên vòng tròn.
    public final void cancelSecondTimer() {
        CountDownTimer timer = this.secondTimer;
        if (timer != null) {
            timer.cancel();
        }
        secondTimer = null;
        // timerCircle must already be bound, because its animation is cleared even when no timer
        // exists.
        timerCircle.clearAnimation();
    }

    // Hủy timer đếm giờ và lưu lại tiến trình hiện tại để tiếp tục sau.
    public final void cancelCountdown() {
        CountDownTimer timer = this.countdownTimer;
        if (timer != null) {
            timer.cancel();
        }
        countdownTimer = null;
        // The progress is read after the timer stops and before the animation is cleared, so
        // startCountdown can start from the same bar position.
        savedProgress = timerBar.getProgress();
        timerBar.clearAnimation();
    }

    // Cập nhật hiển thị số heart ở header: ẩn/hiện view rỗng và nhãn số lượng.
    public final void updateHeartCount() {
        int hearts = CoinManager.getHearts(this);
        // With 0 hearts heartPanel is shown and the count hidden. The label text is set in both
        // cases.
        heartPanel.setVisibility(hearts > 0 ? View.INVISIBLE : View.VISIBLE);
        heartCountText.setVisibility(hearts > 0 ? View.VISIBLE : View.INVISIBLE);
        heartCountText.setText(getString(2131886814, Integer.valueOf(hearts)));
    }

    // Shows the hint and heart counts again once the VIP reward window has raised them.
    public final void refresh() {
        updateHintCount();
        updateHeartCount();
    }
}
