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
 * Puts a downloaded config image into a daily notification and posts it. Kinds: 0 devotion
 * (10003), 1 recommended verse (10008), 2 plan (10005), 3 morning/night prayer (10002). When the
 * image cannot be loaded, the notification is posted with its bundled image.
 */
public final class ImageLoadCallback extends CustomTarget<Bitmap> {
    private static final int[] NOTIFY_IDS = {10003, 10008, 10005, 10002};

    public final int kind;
    public final Context context;
    public final RemoteViews remoteViews;

    public ImageLoadCallback(int kind, Context context, RemoteViews remoteViews) {
        this.kind = kind;
        this.context = context;
        this.remoteViews = remoteViews;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        remoteViews.setImageViewBitmap(R.id.notificationBigImg, resource);
        DailyNotificationBuilder.showNotification(NOTIFY_IDS[kind], context, remoteViews);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        DailyNotificationBuilder.showNotification(NOTIFY_IDS[kind], context, remoteViews);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
