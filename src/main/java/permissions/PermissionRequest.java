package permissions;

import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

/**
 * One request for the notification permission: when it was asked, who hears a grant, and what
 * happens when the system blocked the prompt (the app's notification settings open instead).
 */
public final class PermissionRequest {
    public final AppCompatActivity activity;
    public final Listener listener;
    public long requestTime;

    public PermissionRequest(AppCompatActivity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void onRequestBlocked() {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        activity.startActivity(intent);
    }

    public interface Listener {
        void onGranted();
    }
}
