package notification;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import permissions.PermissionCallback;

/**
 * Asks for the permission to post notifications: the system dialog on Android 13+, the app's
 * notification settings page below 13 or once the dialog may no longer be shown. Create it in
 * onCreate; the callback, when it is an ActivityResultCallback, gets whether it was granted
 * (a PermissionCallback is told restartActivity or onPermissionDenied).
 */
public final class NotificationPermissionRequester {
    public final ComponentActivity activity;
    public final Object callback;
    private final ActivityResultLauncher<String> launcher;
    private boolean asked;

    @SuppressWarnings("unchecked")
    public NotificationPermissionRequester(ComponentActivity activity, Object callback) {
        this.activity = activity;
        this.callback = callback;
        this.launcher = activity.registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (callback instanceof PermissionCallback) {
                // AppCallbacks of the settings and main screens: a grant restarts the screen
                if (granted) {
                    ((PermissionCallback) callback).restartActivity();
                } else {
                    ((PermissionCallback) callback).onPermissionDenied();
                }
            } else if (callback instanceof ActivityResultCallback) {
                ((ActivityResultCallback<Boolean>) callback).onActivityResult(granted);
            }
        });
    }

    public void request() {
        if (Build.VERSION.SDK_INT >= 33) {
            String permission = Manifest.permission.POST_NOTIFICATIONS;
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                openSettings();
            } else if (!asked || activity.shouldShowRequestPermissionRationale(permission)) {
                asked = true;
                launcher.launch(permission);
            } else {
                // denied for good: only the settings page can turn it on
                openSettings();
            }
        } else {
            openSettings();
        }
    }

    private void openSettings() {
        Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.putExtra("app_package", activity.getPackageName());
        intent.putExtra("app_uid", activity.getApplicationInfo().uid);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        activity.startActivity(intent);
    }
}
