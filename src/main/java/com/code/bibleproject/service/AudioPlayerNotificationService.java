/*
 * Bindable foreground service that shows an audio-control notification. onCreate registers a
 * receiver, a d_2 built with this service and 8, for the actions "play", "prev" and "next". It
 * then enters the foreground with a notification from buildNotification. Each of the
 * notification's buttons fires a PendingIntent broadcast with one of those actions, so taps come
 * back to that receiver. onBind hands out a NotificationBinder built around this service.
 * onDestroy leaves the foreground and unregisters the receiver, reversing onCreate.
 */
package com.code.bibleproject.service;

import androidx.core.app.NotificationCompat;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.code.bibleproject.R;
import com.facebook.internal.d_2;

import audio.notification.NotificationBinder;

import media.PlaybackController;

public class AudioPlayerNotificationService extends Service {

    /**
     * These fields are static, so the views from the latest build stay reachable through the class
     * after the service instance is gone. Only one of the expanded or compact fields is reassigned
     * per build.
     */
    public static RemoteViews expandedRemoteViews;
    public static RemoteViews currentRemoteViews;
    public static RemoteViews compactRemoteViews;
    public PlaybackController playbackController;
    public PlaybackController playbackControllerSecondary;
    public PlaybackController playbackControllerTertiary;
    public final NotificationBinder binder = new NotificationBinder(this);
    /**
     * This is evaluated once per instance and decides which layout buildNotification inflates.
     */
    public final boolean isAndroid12OrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    public d_2 notificationReceiver;
    public NotificationCompat.Builder notificationBuilder;

    public Notification buildNotification(AudioPlayerNotificationService audioPlayerNotificationService) {

        // All three broadcasts share request code 0 but carry different actions. Intent matching
        // compares actions, so they stay three separate PendingIntents. FLAG_IMMUTABLE is added on
        // Android 12 and later, where a mutability flag is mandatory.
        PendingIntent resumePrev = PendingIntent.getBroadcast(this, 0,
                new Intent("prev"), Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);

        PendingIntent resumePlay = PendingIntent.getBroadcast(this, 0,
                new Intent("play"), Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);

        PendingIntent resumeNext = PendingIntent.getBroadcast(this, 0,
                new Intent("next"), Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);


        // Android 12 and later use the expanded layout. Older versions use the compact one. Both
        // layouts wire the same three button ids.
        if (isAndroid12OrLater) {
            expandedRemoteViews = new RemoteViews(getPackageName(), R.layout.audio_notification_expanded);
            expandedRemoteViews.setOnClickPendingIntent(R.id.audio_prev_btn_notification, resumePrev);
            expandedRemoteViews.setOnClickPendingIntent(R.id.audio_play_btn_notification, resumePlay);
            expandedRemoteViews.setOnClickPendingIntent(R.id.audio_next_btn_notification, resumeNext);
        } else {
            compactRemoteViews = new RemoteViews(getPackageName(), R.layout.audio_notification_compacted);
            compactRemoteViews.setOnClickPendingIntent(R.id.audio_prev_btn_notification, resumePrev);
            compactRemoteViews.setOnClickPendingIntent(R.id.audio_play_btn_notification, resumePlay);
            compactRemoteViews.setOnClickPendingIntent(R.id.audio_next_btn_notification, resumeNext);
        }

        currentRemoteViews = isAndroid12OrLater ? expandedRemoteViews : compactRemoteViews;

        // From Android 8 on, this notification posts under "Audio_Player_Channel", which must
        // already be registered with the system.
        notificationBuilder = new NotificationCompat.Builder(audioPlayerNotificationService, "Audio_Player_Channel");
        notificationBuilder.setSmallIcon(R.drawable.spinnerline_triangle_shape);
        notificationBuilder.setSmallIcon(R.drawable.spinnerline_triangle_shape, 0);
        notificationBuilder.setContent(currentRemoteViews);

        // Priority applies only before Android 8. From then on, the channel's importance takes its
        // place.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notificationBuilder.setPriority(Notification.PRIORITY_MAX);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            notificationBuilder.setGroup("group");
        }

        // A failed build returns null. startForeground then throws, and the try blocks in onCreate
        // absorb that.
        try {
            return notificationBuilder.build();
        } catch (Exception ignore) {
            return null;
        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The receiver is created before the notification, so it is registered before any button
        // can be tapped.
        notificationReceiver = new d_2(this, 8);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("play");
        intentFilter.addAction("prev");
        intentFilter.addAction("next");

        // Android 14 needs the receiver registered through the export-aware helper
        if (Build.VERSION.SDK_INT >= 34) {
            // With RECEIVER_NOT_EXPORTED, only broadcasts carrying this app's identity are
            // delivered. That includes the notification's own PendingIntents.
            registerReceiver(notificationReceiver, intentFilter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(notificationReceiver, intentFilter);
        }

        // Retry once if entering the foreground fails
        try {
            // Id 10001 differs from the 10000 used by the usage-record service, so both foreground
            // notifications can be shown at once.
            startForeground(10001, buildNotification(this));
        } catch (Exception e) {
            try {
                startForeground(10001, buildNotification(this));
            } catch (Exception ignore) {
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Passing true also removes the notification.
        stopForeground(true);
        // This undoes the registration from onCreate. Unregistering a receiver that was never
        // registered would throw IllegalArgumentException.
        unregisterReceiver(notificationReceiver);
    }
}
