/*
 * Stand-in for androidx.core NotificationCompat.Builder as the code reaches it through its
 * minified fields (notification, priority, category, visibility, fullScreenIntent, groupKey,
 * contentView, bigContentView, setFlag, build), which the real class keeps package-private. It
 * builds the notification with the platform Notification.Builder.
 */
package compat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

public final class NotificationBuilder {
    public final Context context;
    public final String channelId;
    /** Holds icon, sound, defaults and flags; build() copies them into the built notification. */
    public final Notification notification = new Notification();
    public int priority;
    public String category;
    public int visibility;
    public PendingIntent fullScreenIntent;
    public String groupKey;
    public RemoteViews contentView;
    public RemoteViews bigContentView;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        notification.when = System.currentTimeMillis();
    }

    public void setFlag(int flag, boolean on) {
        if (on) {
            notification.flags |= flag;
        } else {
            notification.flags &= ~flag;
        }
    }

    public Notification build() {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager.getNotificationChannel(channelId) == null) {
                // Real NotificationCompat.Builder never creates channels. Here a missing channel
                // is created and named after its id, with high importance when priority is above
                // zero and default importance otherwise.
                manager.createNotificationChannel(new NotificationChannel(channelId, channelId,
                        priority > 0 ? NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_DEFAULT));
            }
            builder = new Notification.Builder(context, channelId);
        } else {
            builder = new Notification.Builder(context);
        }
        // Only these fields, plus the category, group, full-screen intent, custom views and sound
        // below, reach the built notification. Other values set on notification, such as vibrate
        // or lights, are dropped, whereas the real builder applies them.
        builder.setSmallIcon(notification.icon, notification.iconLevel)
                .setWhen(notification.when)
                .setPriority(priority)
                .setVisibility(visibility)
                .setDefaults(notification.defaults);
        if (category != null) {
            builder.setCategory(category);
        }
        if (groupKey != null) {
            builder.setGroup(groupKey);
        }
        if (fullScreenIntent != null) {
            builder.setFullScreenIntent(fullScreenIntent, (notification.flags & Notification.FLAG_HIGH_PRIORITY) != 0);
        }
        RemoteViews content = contentView != null ? contentView : notification.contentView;
        if (content != null) {
            builder.setCustomContentView(content);
        }
        if (bigContentView != null) {
            builder.setCustomBigContentView(bigContentView);
        }
        if (notification.sound != null) {
            builder.setSound(notification.sound, notification.audioAttributes);
        }
        Notification built = builder.build();
        built.flags |= notification.flags;
        if (notification.contentView != null) {
            built.contentView = notification.contentView;
        }
        return built;
    }
}
