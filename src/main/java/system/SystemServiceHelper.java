package system;

import android.content.Context;

/**
 * System services looked up by the notification code.
 */
public final class SystemServiceHelper {
    private SystemServiceHelper() {
    }

    public static Object getNotificationService(Context context) {
        return context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
