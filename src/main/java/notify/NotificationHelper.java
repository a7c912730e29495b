/*
 * Looks up the system NotificationManager once, at construction, and keeps it in a final field for
 * callers to use.
 */
package notify;

import android.app.NotificationManager;
import android.content.Context;

// Access to the system's notification manager.
public final class NotificationHelper {
    public final NotificationManager manager;

    public NotificationHelper(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
