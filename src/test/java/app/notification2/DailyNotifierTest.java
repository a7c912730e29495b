package app.notification2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.CancelNotifyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import com.code.bibleproject.remote.PrefRemoteConfig;

import prefs.PrefStore;

@RunWith(RobolectricTestRunner.class)
public class DailyNotifierTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void screenOnPostsTheNextDailyNotification() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        ShadowLooper.idleMainLooper();

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(manager).getNotification(10002);
        assertNotNull(notification);
        assertEquals(1, PrefStore.get(app, "FILE_NAME_DAILY_NOTIFY", "KEY_NAME_DAILY_NOTIFY_INDEX", 0));

        FrameLayout parent = new FrameLayout(app);
        parent.addView(notification.contentView.apply(app, parent));
        parent.findViewById(R.id.mainContent).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals("MorningAndNightPrayerActivity", open.getStringExtra("Key_Target_Activity"));
        parent.findViewById(R.id.notificationCloseBtn).performClick();
        Intent close = shadowOf(app).getNextStartedActivity();
        assertEquals(CancelNotifyActivity.class.getName(), close.getComponent().getClassName());
        assertEquals(10002, close.getIntExtra("Key_Cancel_Src", 0));

        // a second screen-on within the cool-down posts nothing new
        manager.cancelAll();
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(manager).getNotification(10003));
    }

    @Test
    public void eachScreenOnPostsTheNextOfTheNineContents() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        PrefRemoteConfig.setScreenNotifyCDSeconds(app, 0);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        for (int id = 10002; id <= 10010; id++) {
            app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
            ShadowLooper.idleMainLooper();
        }
        java.util.Set<Integer> posted = new java.util.TreeSet<>();
        for (android.service.notification.StatusBarNotification n : manager.getActiveNotifications()) {
            posted.add(n.getId());
        }
        assertEquals("[10002, 10003, 10004, 10005, 10006, 10007, 10008, 10009, 10010]", posted.toString());
    }

    @Test
    public void withOverlayPermissionEachContentShowsAsFloatingCard() {
        ShadowSettings.setCanDrawOverlays(true);
        PrefRemoteConfig.setScreenNotifyCDSeconds(app, 0);
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(WindowManager.class));
        for (int i = 0; i < 9; i++) {
            app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
            ShadowLooper.idleMainLooper();
        }
        assertEquals(9, windows.getViews().size());
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager.class)).size());

        windows.getViews().get(0).findViewById(R.id.notification_layout).performClick();
        assertEquals("MorningAndNightPrayerActivity", shadowOf(app).getNextStartedActivity().getStringExtra("Key_Target_Activity"));
        assertEquals(8, windows.getViews().size());
    }
}
