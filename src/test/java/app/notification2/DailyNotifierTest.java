/*
 * Drives DailyNotifier with screen-on broadcasts. With notification permission, two screen-ons
 * inside the cool-down post one notification, id 10002. Its body opens the prayer screen and its
 * close button starts CancelNotifyActivity with that id. A cool-down of 0 seconds lets nine
 * screen-ons post ids 10002 to 10010. With overlay permission, the nine contents appear as
 * floating windows instead, and tapping one opens its target and removes it. The last test shows a
 * test card directly and checks its pictures.
 */
package app.notification2;

import static com.code.bibleproject.activity.NotificationActivityTest.createdFrom;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.CancelNotifyActivity;
import com.code.bibleproject.activity.NotificationActivityTest;
import com.code.bibleproject.remote.PrefRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import entry.EntryPoint;

@RunWith(RobolectricTestRunner.class)
public class DailyNotifierTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);

    /**
     * Idling after each broadcast lets the receiver finish before the next one, so screen-ons are
     * handled one at a time, in order.
     */
    private void screenOn(int times) {
        for (int i = 0; i < times; i++) {
            app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void screenOnPostsTheDailyNotificationOncePerCoolDown() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        screenOn(2);
        // The second screen-on falls inside the default cool-down, so it posts nothing more.
        assertEquals(1, shadowOf(manager).size());

        Notification notification = shadowOf(manager).getNotification(10002);
        FrameLayout parent = new FrameLayout(app);
        // The RemoteViews is inflated into a real parent, so its views can be found and clicked
        // like views on screen.
        parent.addView(notification.contentView.apply(app, parent));
        // a prayer's notification carries none of the quiz's answer buttons
        assertNull(parent.findViewById(R.id.quizTrueBtnEmoji));
        parent.findViewById(R.id.mainContent).performClick();
        assertEquals("MorningAndNightPrayerActivity", shadowOf(app).getNextStartedActivity().getStringExtra("Key_Target_Activity"));
        parent.findViewById(R.id.notificationCloseBtn).performClick();
        Intent close = shadowOf(app).getNextStartedActivity();
        assertEquals(CancelNotifyActivity.class.getName(), close.getComponent().getClassName());
        // The close intent carries 10002, the id of the shown notification, in Key_Cancel_Src.
        assertEquals(10002, close.getIntExtra("Key_Cancel_Src", 0));
    }

    @Test
    public void eachScreenOnPostsTheNextOfTheNineContents() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // With no cool-down, every screen-on is allowed to post.
        PrefRemoteConfig.setScreenNotifyCDSeconds(app, 0);
        screenOn(9);
        // Nine screen-ons, one id each: 10002 + 8 = 10010.
        for (int id = 10002; id <= 10010; id++) {
            assertEquals(Notification.class, shadowOf(manager).getNotification(id).getClass());
        }
    }

    @Test
    public void withOverlayPermissionEachContentShowsAsFloatingCard() {
        ShadowSettings.setCanDrawOverlays(true);
        PrefRemoteConfig.setScreenNotifyCDSeconds(app, 0);
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(WindowManager.class));
        screenOn(9);
        // Every content becomes a window, and none is posted as a notification.
        assertEquals(9, windows.getViews().size());
        assertNull(shadowOf(manager).getNotification(10002));

        windows.getViews().get(0).findViewById(R.id.notification_layout).performClick();
        assertEquals("MorningAndNightPrayerActivity", shadowOf(app).getNextStartedActivity().getStringExtra("Key_Target_Activity"));
        // The tapped card is removed after it opens its target, so 9 windows drop to 8.
        assertEquals(8, windows.getViews().size());
    }

    /** A type-4 test card: first picture local, second remote, third local; each view shows its own. */
    @Test
    public void theFloatingTestCardsPicturesEachShowTheirOwnEntry() {
        NotificationActivityTest.nextTestCardIsTypeFour();
        ShadowSettings.setCanDrawOverlays(true);

        // The card is shown directly, without a screen-on broadcast or cool-down.
        DailyNotifier.showNotification(app, EntryPoint.PSYCHOLOGICAL_TEST);
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(WindowManager.class));
        View shown = windows.getViews().get(0);
        // Each image view must hold the drawable of its own entry, so no picture appears in
        // another entry's view.
        assertEquals(R.drawable.ic_psycho_self_note_1, createdFrom(shown.findViewById(R.id.notification_item_img_txt)));
        assertEquals(R.drawable.ic_psycho_note_front, createdFrom(shown.findViewById(R.id.notification_item_img_txt_2)));
    }
}
