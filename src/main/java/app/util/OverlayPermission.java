package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.code.bibleproject.remote.PrefRemoteConfig;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The "display over other apps" permission: checks it, opens its system settings page and watches
 * for the user's change so the screen that asked can come back.
 */
public final class OverlayPermission {
    /** The watch polls every half second and gives up after two minutes. */
    private static final long POLL_MILLIS = 500;
    private static final long MAX_WATCH_MILLIS = 120000;

    private static final String GUIDE_ACTIVITY = "com.code.bibleproject.activity.ApplyOverlayGuideActivity";

    private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OverlayPermission() {
    }

    public static boolean canDrawOverlays(Context context) {
        // Below API 23 the permission is granted at install time.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return context != null && Settings.canDrawOverlays(context);
    }

    public static boolean isGranted(Context context) {
        return canDrawOverlays(context);
    }

    public static boolean hasPermission(Context context) {
        return canDrawOverlays(context);
    }

    public static boolean canDrawOverlay(Context context) {
        return canDrawOverlays(context);
    }

    /**
     * The prompt cards for the permission show on API 29+ when the remote config asks for it and
     * the permission is still missing.
     */
    public static boolean shouldShowTip(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && PrefRemoteConfig.getApplyFloatWindowPermission(context)
                && !canDrawOverlays(context);
    }

    public static boolean shouldShowBadge(Context context) {
        return shouldShowTip(context);
    }

    public static boolean isEnabled(Context context) {
        return shouldShowTip(context);
    }

    public static boolean isNotifyEnabled(Context context) {
        return shouldShowTip(context);
    }

    /**
     * Opens the system page of this app's overlay permission; with guide set, the guide screen
     * that tells which switch to turn on follows it.
     */
    public static void openSettings(Activity activity, boolean guide) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
        if (guide) {
            // by name: the guide screen's own classes need not load with this helper
            activity.startActivity(new Intent().setClassName(activity, GUIDE_ACTIVITY));
        }
    }

    public static void request(Activity activity, Boolean guide) {
        openSettings(activity, Boolean.TRUE.equals(guide));
    }

    public static void requestPermission(Activity activity, boolean guide) {
        openSettings(activity, guide);
    }

    public static void showGuide(Activity activity, Boolean unused) {
        openSettings(activity, true);
    }

    /**
     * Runs onChange once on the main thread when the permission differs from granted, or never
     * if that does not happen within two minutes. Cancel the returned future to stop watching.
     */
    public static ScheduledFuture<?> scheduleCheck(Context context, Runnable onChange, boolean granted) {
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final long start = System.currentTimeMillis();
        final AtomicReference<ScheduledFuture<?>> self = new AtomicReference<>();
        ScheduledFuture<?> future = scheduler.scheduleWithFixedDelay(() -> {
            ScheduledFuture<?> me = self.get();
            if (canDrawOverlays(appContext) != granted) {
                if (me != null) {
                    me.cancel(false);
                }
                mainHandler.post(onChange);
            } else if (System.currentTimeMillis() - start > MAX_WATCH_MILLIS && me != null) {
                me.cancel(false);
            }
        }, POLL_MILLIS, POLL_MILLIS, TimeUnit.MILLISECONDS);
        self.set(future);
        return future;
    }

    /** Waits for the permission to be granted. */
    public static ScheduledFuture<?> scheduleCheck(Context context, Runnable onGranted) {
        return scheduleCheck(context, onGranted, false);
    }

    public static ScheduledFuture<?> schedulePermissionCheck(Context context, Runnable onGranted) {
        return scheduleCheck(context, onGranted, false);
    }

    public static ScheduledFuture<?> watchPermission(Context context, Runnable onGranted) {
        return scheduleCheck(context, onGranted, false);
    }

    public static ScheduledFuture<?> startCheck(Context context, Runnable onGranted) {
        return scheduleCheck(context, onGranted, false);
    }

    public static ScheduledFuture<?> schedulePolling(Context context, Runnable onGranted) {
        return scheduleCheck(context, onGranted, false);
    }
}
