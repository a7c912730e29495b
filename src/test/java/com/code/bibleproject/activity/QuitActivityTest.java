/*
 * Robolectric tests for the quit dialog that QuitActivity shows when the user leaves the main
 * screen. Before each test, the DailyCommDatabase singleton is dropped and POST_NOTIFICATIONS is
 * granted. Two tests first mark the one-time notification offer as already shown, so the dialog
 * opens with its regular content. One of them marks today's tasks done through CallbackDispatcher
 * and follows the suggested action into ChatActivity; the other taps exit. The last test opens the
 * dialog with no flag set, checks the notification offer and confirms that it is not offered a
 * second time.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import app.ads.util.CallbackDispatcher;
import app.util.AppHelper;
import calendar.CalendarDate;
import entry.EntryPoint;

import com.code.bibleproject.R;
import com.code.bibleproject.dailycomm.db.DailyCommDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuitActivityTest {
    /**
     * The Robolectric application for the test; the shared preferences written through it carry
     * over between open() calls within one test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void freshDays() {
        DailyCommDatabase.instance = null; // the day rows of this test's app only
    }

    @Before
    public void notificationsOn() {
        freshDays();
        // Every test here holds the notification permission, so the dialog's behaviour without it
        // is not exercised.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    // the Intent MainActivity.onBackPressed builds
    private QuitActivity open() {
        // setup() takes the activity through create, start and resume, so its views are laid out
        // and their click listeners are attached before a test reads positions or clicks.
        return Robolectric.buildActivity(QuitActivity.class, new Intent(app, QuitActivity.class)).setup().get();
    }

    private void promptAlreadyShown() {
        // Writes the file and key that theFirstExitOffersNotificationsOnce reads back; commit()
        // stores the value synchronously, so the next open() already skips the offer.
        app.getSharedPreferences("FILE_NAME_DAILY_NOTIFY", 0).edit()
                .putBoolean("KEY_NAME_QUIT_NOTIFY_PROMPT_SHOWN", true).commit();
    }

    @Test
    public void withEveryTaskDoneTheDialogSuggestsTheChat() {
        promptAlreadyShown();
        CalendarDate today = AppHelper.today();
        // Marks task numbers 2 through 6 for today; with all five marked, the dialog's action row
        // leads to the chat.
        for (int task = 2; task <= 6; task++) {
            new CallbackDispatcher(app).markProgress(today.year, today.month, today.day, task);
        }
        QuitActivity quit = open();
        assertEquals(View.VISIBLE, quit.findViewById(R.id.linearLayout1).getVisibility());

        quit.findViewById(R.id.actionLayout).performClick();
        Intent next = shadowOf(quit).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        // The extra tells ChatActivity that it was entered from the quit dialog.
        assertEquals("Value_Enter_From_Quit", next.getStringExtra("Key_Enter_From"));
        // The dialog finishes itself once it has started the next screen.
        assertTrue(quit.isFinishing());
    }

    @Test
    public void exitLeavesTheApp() {
        promptAlreadyShown();
        QuitActivity quit = open();
        // Exit and the suggested task stand apart, each its own shape
        assertTrue(quit.findViewById(R.id.actionLayout).getTop() > quit.findViewById(R.id.exitLayout).getBottom());
        quit.findViewById(R.id.exitLayout).performClick();
        assertTrue(quit.isFinishing());
    }

    @Test
    public void theFirstExitOffersNotificationsOnce() {
        QuitActivity quit = open();
        // With no prompt-shown flag stored, the first open chooses the APPLY_NOTIFY type.
        assertEquals(EntryPoint.APPLY_NOTIFY, quit.currentType);
        quit.findViewById(R.id.actionLayout).performClick();

        assertTrue(quit.isFinishing());
        // Tapping the action row stores the flag that promptAlreadyShown sets by hand in the other
        // tests.
        assertTrue(app.getSharedPreferences("FILE_NAME_DAILY_NOTIFY", 0).getBoolean("KEY_NAME_QUIT_NOTIFY_PROMPT_SHOWN", false));
        // A fresh dialog now reads the flag and chooses a different type.
        assertTrue(open().currentType != EntryPoint.APPLY_NOTIFY);
    }
}
