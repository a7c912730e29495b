package app.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.code.bibleproject.psychologic.pojo.PsychoNotificationImgPojo;

import imagekeys.GlideSignatureKey;

/**
 * Pictures of the psychological-test notifications.
 */
public final class AdStats {
    /** Android 12 and later show the emoji layout, as DailyNotificationBuilder.isSdk31OrLater. */
    public static final boolean isEmojiLayout = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;

    /**
     * Puts defaultResId into viewId, then loads the picture (a bundled drawable named img.path when
     * isLocal, else the remote path keyed by imgVersion) as a bitmap into target, which posts it.
     * With emojiLayout only the default picture is set.
     */
    public static void loadPsychoImage(Context context, PsychoNotificationImgPojo img, boolean emojiLayout,
                                       RemoteViews remoteViews, int viewId, int defaultResId,
                                       CustomTarget<Bitmap> target) {
        remoteViews.setImageViewResource(viewId, defaultResId);
        if (emojiLayout) return;
        if (img.isLocal) {
            int drawableId = context.getResources().getIdentifier(img.path, "drawable", context.getPackageName());
            // No drawable of that name: the default picture stays.
            if (drawableId != 0) {
                Glide.with(context).asBitmap().load(drawableId).into(target);
            }
        } else {
            Glide.with(context).asBitmap().load("decode:" + img.path).signature(new GlideSignatureKey(img.imgVersion)).into(target);
        }
    }
}
