/*
 * Glide bitmap target for the type-4 psychological-test layout: the loaded bitmap goes into
 * notification_big_img, and the whole RemoteViews are then posted under the fixed id 10010 through
 * DailyNotificationBuilder.showNotification.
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
import com.code.bibleproject.psychologic.pojo.PsychoNotificationImgPojo;

/**
 * The top picture of a type-4 psychological-test notification has loaded: notification 10010 is
 * posted again with it. The left and right pictures keep their bundled backgrounds.
 */
public final class PsychoNotificationImageCallback extends CustomTarget<Bitmap> {
    /**
     * Passed to showNotification when the views are posted.
     */
    public final Context context;
    public final PsychoNotificationImgPojo left;
    /**
     * The views of the notification; the bitmap is written into them and they are then posted
     * whole.
     */
    public final RemoteViews remoteViews;
    public final PsychoNotificationImgPojo right;

    public PsychoNotificationImageCallback(Context context, PsychoNotificationImgPojo left, RemoteViews remoteViews,
                                           PsychoNotificationImgPojo right) {
        this.context = context;
        this.left = left;
        this.remoteViews = remoteViews;
        this.right = right;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // Only the top picture is replaced here; every other view keeps what was set when the
        // notification was first built.
        remoteViews.setImageViewBitmap(R.id.notification_big_img, resource);
        DailyNotificationBuilder.showNotification(10010, context, remoteViews);
    }

    /**
     * Nothing is released here, since the bitmap stays referenced by the RemoteViews after it is
     * set.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
