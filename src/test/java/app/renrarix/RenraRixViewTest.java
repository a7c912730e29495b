/*
 * Sets up a day whose reward is already taken and whose sync request 6 is made, then builds Main.
 * It then simulates coming back to Main with a new intent for page 2. The progress popup must
 * appear with the bottom banner showing, mark the quiz done and hide its fourth action. Tapping
 * the third action must open the daily devotion screen, tagged as entered from the popup, and hide
 * the banner.
 */
package app.renrarix;

import static com.code.bibleproject.activity.QuizActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.code.bibleproject.activity.DailyDevotionActivity;
import com.code.bibleproject.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import app.util.AppHelper;
import app.work.WorkScheduler;
import prefs.PrefStore;

@RunWith(RobolectricTestRunner.class)
public class RenraRixViewTest {

    @Test
    public void backOnTheQuizPageAfterTodaysQuizTheProgressPopupOffersTheOtherTasks() throws Exception {
        ShadowChoreographer.setPaused(true);
        Context app = RuntimeEnvironment.getApplication();
        // today's reward is already taken and a quiz level was finished
        PrefStore.put(app, "FILE_NAME_DAILY_REWARD", AppHelper.formatDate(AppHelper.today()), true, true);
        WorkScheduler.requestSync(6, app);

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // QuizActivity's back opens the main screen at the quiz page
        controller.pause().newIntent(new Intent(app, MainActivity.class)
                .putExtra("MAIN_ACTIVITY_VIEWPAGER_POSITION", 2)).resume();
        // The popup is built and shown after the resume, so the test waits until it is both
        // present and marked shown.
        waitFor(() -> main.popupHelper != null && main.popupHelper.shown);
        RenraRixView popup = main.popupHelper;
        assertEquals(View.VISIBLE, main.bottomBanner.getVisibility());
        assertTrue(popup.quizDone);
        // The fourth action stays hidden while the others remain offered.
        assertEquals(View.INVISIBLE, popup.actionButtons[3].getVisibility());

        popup.actionButtons[2].performClick();
        Intent devotion = shadowOf(main).getNextStartedActivity();
        assertEquals(DailyDevotionActivity.class.getName(), devotion.getComponent().getClassName());
        assertEquals("Value_Enter_From_Daily_Comm_Pop", devotion.getStringExtra("Key_Enter_From"));
        // The banner hides once the popup has led to another screen.
        assertEquals(View.GONE, main.bottomBanner.getVisibility());
    }
}
