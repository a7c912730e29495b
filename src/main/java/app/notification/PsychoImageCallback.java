/*
 * Glide bitmap target that writes the loaded picture into notification_big_img of the given
 * RemoteViews and posts them again through DailyNotificationBuilder.showNotification.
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
 * Kind 0: the picture of a psychological-test notification (types 1 to 3) has loaded; the posted
 * notification 10010 is posted again with it.
 */
public final class PsychoImageCallback extends CustomTarget<Bitmap> {
    public final int kind;
    public final Context context;
    public final RemoteViews remoteViews;

    public PsychoImageCallback(int kind, Context context, RemoteViews remoteViews) {
        this.kind = kind;
        this.context = context;
        this.remoteViews = remoteViews;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // The picture is set on the same RemoteViews object that was built earlier, so the
        // reposted notification keeps its other views as they were.
        remoteViews.setImageViewBitmap(R.id.notification_big_img, resource);
        // The fixed id 10010 is the psychological-test notification's id, so this post stands in
        // for the one already shown.
        DailyNotificationBuilder.showNotification(10010, context, remoteViews);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
