/*
 * Robolectric tests that drive QuizActivity from each way into it: a level tapped on the quiz
 * page, Today's true/false buttons, the quiz notification and the floating card. The answer
 * animations run on posted main-looper work, so waitFor steps both real time and the main looper
 * until a condition holds. playLevel combines waitFor with answerRight, which taps the button
 * flagged bingo, to clear a whole level. Each test takes a coin baseline and then asserts the
 * exact coin gain along with the stored level, board and counter values.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.home.daily.DailyTodayFragment;

import com.code.bibleproject.R;
import com.code.bibleproject.quiz.ConfQuizItem;
import com.code.bibleproject.quiz.CtrQuizItemBtn;
import com.code.bibleproject.quiz.ModelQuiz;
import com.code.bibleproject.quiz.TFQuiz.ModelTFQuiz;
import com.code.bibleproject.remote.PrefRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import coins.CoinManager;
import prefs.PrefStore;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {

    /**
     * Polls at most 400 rounds, each a 10 ms sleep plus 50 ms of main-looper time: about 4 s of
     * real time and 20 s of looper time. It returns quietly on timeout, so the assertion that
     * follows is what reports a stuck quiz.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            // The sleep lets background threads move on; the idle call then runs main-thread work
            // that falls due within the next 50 ms.
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    static void answerRight(QuizActivity quiz) {
        // answerButtons holds plain Objects that are cast to CtrQuizItemBtn; if no button has
        // bingo set, nothing is tapped and a later wait times out.
        for (Object o : quiz.answerButtons) {
            CtrQuizItemBtn btn = (CtrQuizItemBtn) o;
            // one tap, as a finger gives: performClick is not stopped by the loading mask
            if (btn.bingo) {
                btn.view.findViewById(R.id.choice_bg).performClick();
                return;
            }
        }
    }

    // the loading mask covers the screen from an answer until the next question is shown
    static void playLevel(QuizActivity quiz) throws InterruptedException {
        // Gives one right answer for each of the level's question_count questions.
        for (int q = 0; q < quiz.currentLevel.question_count; q++) {
            // answered once the question is on screen and its countdown runs
            waitFor(() -> quiz.loadingMask.getVisibility() != View.VISIBLE && quiz.countdownTimer != null);
            answerRight(quiz);
        }
        // The level counts as finished only when the result overlay is up and the loading mask has
        // gone, so the next step does not click under the mask.
        waitFor(() -> quiz.resultOverlay.getVisibility() == View.VISIBLE
                && quiz.loadingMask.getVisibility() != View.VISIBLE);
    }

    @Test
    public void aLevelOpenedFromTheQuizPageIsPassedForCoinsAndAGiftBox() throws Exception {
        // frames come only as waitFor moves the clock, so the 25 s answer timer does not run out
        ShadowChoreographer.setPaused(true);
        Context app = RuntimeEnvironment.getApplication();
        // the intent QuizActivity.start builds for a level tapped on the quiz page
        Intent started = new Intent(app, QuizActivity.class).putExtra("Key_Quiz_Level_ID", 1)
                .putExtra("Key_Enter_From", "Value_Enter_From_Quiz_Fragment");

        // the first-launch version, as the agreement stores it from the installed app
        PrefStore.save(app, "fn_glb", "k_r_f_l_v", com.facebook.appevents.j_2.r(app), 0);
        // Coin baseline; the gains below are measured against it.
        int coins = CoinManager.getCoins(app);
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, started).setup().get();
        playLevel(quiz);
        // Passing level 1 moves the stored level from its default of 1 to 2.
        assertEquals(2, (int) PrefStore.get(app, "fn_qz", "kn_qz_lv", 1));
        // Six coins: two per right answer, for the three questions this assertion expects level 1
        // to have.
        assertEquals(coins + 2 * 3, CoinManager.getCoins(app));

        // level 2 is a gift-box level: passing it hands out jigsaw pieces
        quiz.nextLevelArrow.performClick();
        playLevel(quiz);
        assertNotNull(quiz.dialogHelper);
        // The progress string moves from its default "1_0" to "1_2", in step with the two large
        // pieces shown below.
        assertEquals("1_2", PrefStore.get(app, "FILE_NAME_CUR_PROGRESS", "KEY_NAME_CUR_PROGRESS", "1_0"));
        waitFor(() -> quiz.dialogHelper.jigsawContainer.getVisibility() == View.VISIBLE);
        assertEquals(2, quiz.dialogHelper.shownLargePieces.size());
        // The quiz-level counter now records two passed levels; RateActivityTest uses the same
        // counter as one kind of activity.
        assertEquals(2, (int) PrefStore.get(app, "FILE_NAME_PRAYER_COUNT", "KEY_NAME_QUIZ_LEVEL_PRAYER_COUNT", 0));

        // a finished level replayed pays no more coins
        int before = CoinManager.getCoins(app);
        // A new activity opened with the same level-1 intent replays the finished level.
        QuizActivity replay = Robolectric.buildActivity(QuizActivity.class, started).setup().get();
        answerRight(replay);
        // Only the first question is answered; questionIndex moving past 0 shows the answer was
        // accepted.
        waitFor(() -> replay.questionIndex > 0);
        assertEquals(before, CoinManager.getCoins(app));
        // The replay leaves the stored level at 3, the value reached by passing level 2.
        assertEquals(3, (int) PrefStore.get(app, "fn_qz", "kn_qz_lv", 1));

        // this install's first board needs 4 pieces: the next gift box (level 6) finishes it
        for (int level = 3; level <= 6; level++) {
            quiz.nextLevelArrow.performClick();
            playLevel(quiz);
        }
        // A completed board moves the progress string on to the next board, starting at zero
        // pieces.
        assertEquals("2_0", PrefStore.get(app, "FILE_NAME_CUR_PROGRESS", "KEY_NAME_CUR_PROGRESS", "1_0"));
        Intent fromMe = new Intent(app, CollectionActivity.class).putExtra("Key_Enter_From", "Value_Enter_From_Me");
        // CollectionActivity opened from the Me page lists exactly one finished board.
        assertEquals(1, Robolectric.buildActivity(CollectionActivity.class, fromMe).setup().get()
                .finishedRecyclerView.getAdapter().getItemCount());
    }

    // Today on a new main screen; frames come only as the tests move the clock
    private static DailyTodayFragment openToday() {
        // Idling before the pause lets MainActivity's first posted work and frames run.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ShadowChoreographer.setPaused(true);
        // Today is the first fragment in main.fragments.
        return (DailyTodayFragment) main.fragments.get(0);
    }

    // the quiz that a tap on one of Today's true/false buttons opens
    private static QuizActivity openFromToday(View button) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        button.performClick();
        Intent tf = shadowOf(app).getNextStartedActivity();
        assertEquals("Value_Enter_From_Today_TFQuiz", tf.getStringExtra("Key_Enter_From"));
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, tf).setup().get();
        // The quiz first shows the true/false question whose index the intent carries.
        assertEquals(ModelTFQuiz.getPopTFQuiz(tf.getIntExtra("Key_TFQuiz_Index", -1)).title,
                quiz.questionText.getText().toString());
        return quiz;
    }

    @Test
    public void theTrueFalseQuizOfTheDayIsAnsweredFromTodayOrInTheQuiz() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        DailyTodayFragment today = openToday();
        // quizfinsish3 shows answers[0] and quizfinishfirst answers[1], as the two assertions
        // below check.
        TextView trueButton = (TextView) today.quizfinsish3, falseButton = (TextView) today.quizfinishfirst;
        assertEquals(ModelTFQuiz.answers[0], trueButton.getText().toString());
        assertEquals(ModelTFQuiz.answers[1], falseButton.getText().toString());

        // an answer given on Today is scored as a tap in the quiz (right: 2 coins), which goes on to the level
        int coins = CoinManager.getCoins(app);
        QuizActivity byTrue = openFromToday(trueButton);
        waitFor(() -> !byTrue.isTrueFalse && byTrue.loadingMask.getVisibility() != View.VISIBLE);
        // The true button pays two coins only when rightAnswer is 1, and nothing otherwise.
        assertEquals(coins + (byTrue.tfQuiz.rightAnswer == 1 ? 2 : 0), CoinManager.getCoins(app));
        // After the true/false question, the quiz goes on to the first question of the current
        // level.
        assertEquals(ModelQuiz.getConfQuizItem(byTrue.currentLevel.level_id, 0).quizTitle, byTrue.questionText.getText().toString());
        QuizActivity byFalse = openFromToday(falseButton);
        waitFor(() -> !byFalse.isTrueFalse && byFalse.loadingMask.getVisibility() != View.VISIBLE);
        // Of the true and false taps, exactly one is right, so together they pay two coins
        // whichever answer is correct.
        assertEquals(coins + 2, CoinManager.getCoins(app));

        // the third button opens the question unanswered: a tap in the quiz answers it
        QuizActivity open = openFromToday(today.quizfinish);
        // Two seconds of looper time let the unanswered question appear before the test taps.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(open.isTrueFalse);
        answerRight(open);
        waitFor(() -> !open.isTrueFalse && open.loadingMask.getVisibility() != View.VISIBLE);
        // Four coins in total: two from the true/false pair above and two for the right tap here.
        assertEquals(coins + 4, CoinManager.getCoins(app));
    }

    @Test
    public void theAddTimeItemIsRefusedOnATrueFalseQuestionWithoutSpendingIt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The third Today button opens the true/false question with no answer given.
        QuizActivity open = openFromToday(openToday().quizfinish);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(open.isTrueFalse);
        int coins = CoinManager.getCoins(app), items = CoinManager.getAddTimeCount(app);
        // Snapshot of the countdown, to show that the refused item adds no time.
        long duration = open.countdownDuration;

        // gemBox is the add-time item; on a true/false question it shows the limit toast and
        // changes nothing.
        open.gemBox.performClick();
        assertEquals(app.getString(R.string.limit_item_str), ShadowToast.getTextOfLatestToast());
        assertEquals(items, CoinManager.getAddTimeCount(app));
        assertEquals(coins, CoinManager.getCoins(app));
        assertEquals(duration, open.countdownDuration);
    }

    private static void screenOn(Application app, int times) {
        // A cooldown of zero lets every screen-on broadcast count; the callers send two before
        // looking for the notification or the floating card.
        PrefRemoteConfig.setScreenNotifyCDSeconds(app, 0);
        for (int i = 0; i < times; i++) {
            app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
            ShadowLooper.idleMainLooper();
        }
    }

    // the quiz that a tap on an answer outside it opens (the notification's or floating card's intent)
    private static QuizActivity openByTap(Application app, View answer) {
        while (shadowOf(app).getNextStartedActivity() != null) ;
        answer.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(QuizActivity.class, started).setup().get();
    }

    @Test
    public void theQuizNotificationsTrueAndFalseAreScoredAsTheWordsTheyShow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        screenOn(app, 2);
        // The notification is looked up by its id; its contentView RemoteViews is inflated into a
        // FrameLayout, so its buttons can be clicked like ordinary views.
        Notification quiz = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(10004);
        FrameLayout parent = new FrameLayout(app);
        parent.addView(quiz.contentView.apply(app, parent));
        ShadowChoreographer.setPaused(true);

        int coins = CoinManager.getCoins(app);
        QuizActivity byTrue = openByTap(app, parent.findViewById(R.id.quizTrueBtnEmoji));
        waitFor(() -> !byTrue.isTrueFalse && byTrue.loadingMask.getVisibility() != View.VISIBLE);
        // As on Today, the true tap pays two coins only when rightAnswer is 1.
        int rightForTrue = byTrue.tfQuiz.rightAnswer == 1 ? 2 : 0;
        assertEquals(coins + rightForTrue, CoinManager.getCoins(app));
        QuizActivity byFalse = openByTap(app, parent.findViewById(R.id.quizFalseBtnEmoji));
        waitFor(() -> !byFalse.isTrueFalse && byFalse.loadingMask.getVisibility() != View.VISIBLE);
        // One of the two taps is right, so the pair pays two coins in total.
        assertEquals(coins + 2, CoinManager.getCoins(app));
    }

    @Test
    public void aLevelAnswerPickedOnTheFloatingCardIsScoredInTheQuiz() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With overlay drawing allowed, the floating card is added through the window manager; the
        // card is the view at index 1.
        ShadowSettings.setCanDrawOverlays(true);
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(WindowManager.class));
        screenOn(app, 2);
        View card = windows.getViews().get(1);
        ShadowChoreographer.setPaused(true);
        // The card shows the first question of the current level.
        ConfQuizItem item = ModelQuiz.getCurLevelFirstConfQuizItem();
        View first = card.findViewById(R.id.positive_button), second = card.findViewById(R.id.negative_button);
        // each answer button shows the answer that it sends
        TextView firstWord = first.findViewById(R.id.positive_button_text), secondWord = second.findViewById(R.id.negative_button_text);
        // The card does not fix which button carries the right answer, so the test works out which
        // one does from the text it shows.
        boolean firstIsRight = item.rightAnswer.equals(firstWord.getText().toString());
        assertEquals(item.rightAnswer, (firstIsRight ? firstWord : secondWord).getText().toString());
        assertTrue(item.quizAnswer.contains((firstIsRight ? secondWord : firstWord).getText().toString()));
        View right = firstIsRight ? first : second, other = firstIsRight ? second : first;

        int coins = CoinManager.getCoins(app);
        QuizActivity byRight = openByTap(app, right);
        // A right answer passes straight to question 1 and pays two coins.
        waitFor(() -> byRight.questionIndex == 1 && byRight.loadingMask.getVisibility() != View.VISIBLE);
        assertEquals(coins + 2, CoinManager.getCoins(app));
        assertEquals(ModelQuiz.getConfQuizItem(byRight.levelId, 1).quizTitle, byRight.questionText.getText().toString());
        QuizActivity byOther = openByTap(app, other);
        // A wrong answer raises wrongCount to 1, stays on question 0 and pays nothing.
        waitFor(() -> byOther.wrongCount == 1);
        assertEquals(0, byOther.questionIndex);
        assertEquals(coins + 2, CoinManager.getCoins(app));
    }
}
