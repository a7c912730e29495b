/*
 * Acts as a Glide bitmap target for one daily notification: when the picture arrives it is written
 * into notificationBigImg, and on either outcome the RemoteViews are handed to
 * DailyNotificationBuilder.showNotification under notifyId.
 */
package app.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.code.bibleproject.R;

/**
 * Puts the notify-image config picture into the notification notifyId and posts it; without the
 * picture it is posted with its bundled image.
 */
public final class NotifyImageCallback extends CustomTarget<Bitmap> {
    /**
     * Both callbacks pass this id to showNotification unchanged.
     */
    public final int notifyId;
    public final Context context;
    public final RemoteViews remoteViews;

    public NotifyImageCallback(int notifyId, Context context, RemoteViews remoteViews) {
        this.notifyId = notifyId;
        this.context = context;
        this.remoteViews = remoteViews;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // The bitmap is set before posting because the RemoteViews are read when the notification
        // is posted.
        remoteViews.setImageViewBitmap(R.id.notificationBigImg, resource);
        DailyNotificationBuilder.showNotification(notifyId, context, remoteViews);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // On failure the views keep whatever image they were given before the load, and the
        // notification goes out with that.
        DailyNotificationBuilder.showNotification(notifyId, context, remoteViews);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
