package app.util;

import androidx.core.app.NotificationManagerCompat;

import com.airbnb.lottie.LottieCompositionFactory;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import androidx.core.content.ContextCompat;

import analytics.Analytics;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import app.listeners.BaseActivity;

import calendar.CalendarDate;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.code.bibleproject.activity.ChatActivity;
import com.code.bibleproject.activity.DailyDevotionActivity;
import com.code.bibleproject.activity.FreePrayerActivity;
import com.code.bibleproject.activity.MainActivity;
import com.code.bibleproject.activity.MorningAndNightPrayerActivity;
import com.code.bibleproject.activity.MyPrayersActivity;
import com.code.bibleproject.activity.PsychologicalQuestionActivity;
import com.code.bibleproject.activity.QuizActivity;
import com.code.bibleproject.activity.SplashActivity;
import com.code.bibleproject.activity.StartPlanActivity;
import com.code.bibleproject.activity.VerseShareActivity;
import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.notification.notify_image.ModelNotifyImage;
import com.code.bibleproject.notification.notify_image.NotifyImageItem;
import com.code.bibleproject.psychologic.data.PrefPsychologicalTest;
import com.code.bibleproject.quiz.ConfQuizItem;
import com.code.bibleproject.quiz.ModelQuiz;
import com.code.bibleproject.remote.PrefRemoteConfig;

import app.executor.BackgroundExecutor;

import greeting.GreetingHelper;

import entry.EntryPoint;

import app.ads.VoidCallback;
import app.ads.UiThreadRunnable;

import app.util3.StringUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import com.code.bibleproject.R;

public abstract class AppHelper {

    /**
     * Builds two rounded rectangles that differ only in fill colour and wraps them in a
     * StateListDrawable, so the button swaps colour while pressed; any exception is logged and the
     * button keeps its old background.
     */
    public static void setButtonBackground(Button button, float cornerRadius, int normalColor, int pressedColor) {
        try {
            // Default (normal) drawable
            GradientDrawable normal = new GradientDrawable();
            normal.setShape(GradientDrawable.RECTANGLE);
            normal.setColor(normalColor);
            normal.setCornerRadius(cornerRadius);

            // Pressed drawable
            GradientDrawable pressed = new GradientDrawable();
            pressed.setShape(GradientDrawable.RECTANGLE);
            pressed.setColor(pressedColor);
            pressed.setCornerRadius(cornerRadius);

            // State list drawable
            StateListDrawable stateListDrawable = new StateListDrawable();
            // StateListDrawable uses the first state set that matches, and the empty set matches
            // every state, so the pressed entry must be added first or it would never be chosen.
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
            stateListDrawable.addState(new int[]{}, normal);

            button.setBackground(stateListDrawable);
        } catch (Exception e) {
            StringUtils.logError("ButtonBgUtil error:", e, MainApplication.instance);
        }
    }

    /**
     * Captures the view, stores it in the device image collection through MediaStore and opens a
     * share chooser whose stream extra is the returned content URI.
     */
    public static void shareViewAsImage(final BaseActivity activity, View view) {
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("image/*");

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Bitmap mBitmap = captureView(view);
        mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String filename = "IMG_" + System.currentTimeMillis() + ".jpeg";

        // insertImage returns the new item's URI as a string, or null when the insert fails; in
        // that case the intent is sent with a null stream extra.
        String path = MediaStore.Images.Media.insertImage(activity.getContentResolver(), mBitmap, filename, null);

        //path blank
        Uri screenshotUri = null;

        if (null != path) {
            screenshotUri = Uri.parse(path);
        }

        share.putExtra(Intent.EXTRA_STREAM, screenshotUri);

        // When no activity can take the chooser, the exception is printed and nothing else
        // happens.
        try {
            activity.startActivity(Intent.createChooser(share, "My Profile ..."));
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * The view must already be laid out: its current width and height size the bitmap, and
     * Bitmap.createBitmap throws for a zero width or height.
     */
    public static Bitmap captureView(View view) {
        //create a bitmap from the view
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

        // canvas to put drawing into bitmap
        Canvas canvas = new Canvas(bitmap);
        Drawable backgroundDrawable = view.getBackground();

        // The view's background, or else plain white, is painted first so transparent areas get an
        // opaque base; shareViewAsImage compresses the result to JPEG, which has no alpha channel.
        if (backgroundDrawable != null) {
            backgroundDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }

        // draw view to bitmap
        view.draw(canvas);

        // return bitmap
        return bitmap;
    }

    /**
     * The animation is loaded even when the view is null; only starting it is skipped.
     */
    public static void startViewAnimation(Context context, View view, int animId) {
        Animation fadeOutAnim = AnimationUtils.loadAnimation(context, animId);
        if (view != null) {
            view.startAnimation(fadeOutAnim);
        }
    }

    /**
     * Same as startViewAnimation but always plays the slide_up_in animation resource.
     */
    public static void startPresetAnimation(Context context, View view) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_up_in);
        if (view != null) {
            view.startAnimation(animation);
        }
    }

    // Starts the given animation, or animId when it is null, and calls endListener when it ends.
    public static void startViewAnimation(Context context, View view, int animId, Animation animation, VoidCallback endListener) {
        // A caller-supplied Animation object takes priority and animId is then ignored; the end
        // callback is attached by wrapping endListener in an AnimationEndListener with no show
        // listener.
        Animation anim = animation != null ? animation : AnimationUtils.loadAnimation(context, animId);
        if (view != null) {
            anim.setAnimationListener(new AnimationEndListener(0, null, endListener));
            view.startAnimation(anim);
        }
    }

    /**
     * Like the overload above, but passes both listeners to AnimationEndListener as plain Objects.
     */
    public static void startAnimationWithListener(Context context, View view, int animId, final Object showListener, final Object endListener) {
        Animation animation = AnimationUtils.loadAnimation(context, animId);
        if (view != null) {
            animation.setAnimationListener(new AnimationEndListener(0, showListener, endListener));
            view.startAnimation(animation);
        }
    }

    /**
     * Returns true only when every entry inside the target directory was written; the first failed
     * file write returns false at once and leaves any files already extracted on disk.
     */
    public static boolean unzipToDirectory(InputStream zipInputStream, String targetDir) {
        try (ZipInputStream zin = new ZipInputStream(zipInputStream)) {
            // Resolving "targetDir/." canonically gives the directory's real path with symlinks
            // and ".." removed, so it can be compared with each entry's canonical path.
            String canonicalTarget = new File(targetDir, ".").getCanonicalPath();
            for (ZipEntry entry; (entry = zin.getNextEntry()) != null; ) {
                String entryName = entry.getName();
                File file = new File(targetDir, entryName);

                // Skip entries that would resolve outside the target directory
                String canonicalPath = file.getCanonicalPath();
                // The separator is appended before the prefix test so that a sibling such as
                // "/x/data2/a" does not pass for a target of "/x/data"; an entry like "../a"
                // resolves outside, fails both tests and is skipped.
                if (!canonicalPath.equals(canonicalTarget)
                        && !canonicalPath.startsWith(canonicalTarget + File.separator)) {
                    continue;
                }

                if (entry.isDirectory()) {
                    // Directory (folder)
                    file.mkdirs();
                } else {
                    // Create parent folders if needed
                    File parent = file.getParentFile();
                    // Zip archives may list a file before, or without, its folder entry, so the
                    // parent folders are created here as well.
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }

                    // Write the file
                    try (FileOutputStream fos = new FileOutputStream(file)) {
                        byte[] buffer = new byte[1024]; // 1 KB buffer
                        int len;
                        // ZipInputStream.read returns -1 at the end of the current entry, not the
                        // end of the archive; getNextEntry in the loop header then moves on to the
                        // next entry.
                        while ((len = zin.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);
                        }
                    } catch (Exception e) {
                        return false;
                    }
                }
            }
            return true;
        } catch (IOException e) {
            // Errors while reading the archive, including canonical path resolution, end in false;
            // try-with-resources closes the ZipInputStream, which also closes the stream the
            // caller passed in.
            return false;
        }
    }

    /**
     * onStart runs synchronously before any positions are read; onEnd is handed to
     * AnimatorEndListener for the fly animator.
     */
    public static void animateFlyTo(View flyingView, View startView, View targetView, long duration, final Runnable onStart, final Runnable onEnd, boolean oddPosition) {
        onStart.run();

        int[] startCoord = new int[2];
        startView.getLocationOnScreen(startCoord);
        // Each coordinate is the centre of startView or targetView minus half the flying view's
        // size, so the flying view's centre travels between the two centres. The positions come
        // from getLocationOnScreen while View.X and View.Y are relative to the parent, so they
        // line up only when flyingView's parent starts at the screen origin.
        int startX = startCoord[0] + startView.getWidth() / 2 - flyingView.getWidth() / 2;
        int startY = startCoord[1] + startView.getHeight() / 2 - flyingView.getHeight() / 2;

        int[] endCoord = new int[2];
        targetView.getLocationOnScreen(endCoord);
        int endX = endCoord[0] + targetView.getWidth() / 2 - flyingView.getWidth() / 2;
        int endY = endCoord[1] + targetView.getHeight() / 2 - flyingView.getHeight() / 2;

        Path path = new Path();
        path.moveTo(startX, startY);
        // The curve's control point sits at the left edge when oddPosition is true, otherwise at
        // 95% of the root view's width, which makes the arc bow toward that side.
        float controlX = 0f;
        if (!oddPosition) {
            controlX = flyingView.getRootView().getWidth() * 0.95f;
        }

        // The control point's y is halfway between start and end; for example startY 1000 and endY
        // 200 give 200 + 800 / 2 = 600.
        path.quadTo(controlX, endY + ((startY - endY) / 2f), endX, endY);

        // This ObjectAnimator overload moves the view along the path, writing the path's x to
        // View.X and its y to View.Y.
        ObjectAnimator flyAnim = ObjectAnimator.ofFloat(flyingView, View.X, View.Y, path);
        flyAnim.setDuration(duration);
        flyAnim.addListener(new AnimatorEndListener(onEnd, 0));

        // A second animator with the same duration emits values falling from 1 to 0 to
        // FlyUpdateListener; both are started back to back so they run side by side.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 0f);
        valueAnimator.addUpdateListener(new FlyUpdateListener(flyingView, 0));
        valueAnimator.setDuration(duration);
        valueAnimator.start();
        flyAnim.start();
    }

    /**
     * Logs the "N_P_G" analytics event with the given type string under the key "N_P_G_P".
     */
    public static void logNotifyClick(Context context, String type) {
        Bundle logParameters = new Bundle();
        logParameters.putString("N_P_G_P", type);
        Analytics.logEvent(context, "N_P_G", logParameters);
    }

    /**
     * Picks the event by EntryPoint ordinal, so reordering the EntryPoint constants changes which
     * event is logged. Ordinals with no case log nothing; "nt_t" is always put in the bundle but
     * only sent by a matching case.
     */
    public static void logNotifyShown(Context context, EntryPoint notifyEntry, int today) {
        Bundle logParameters = new Bundle();
        logParameters.putInt("nt_t", today);
        switch (notifyEntry.ordinal()) {
            case 4:
                // "nps" is 1 when remote config forces this notification to open the splash
                // screen, the same flag getNotifyTargetClass reads for the same ordinal.
                logParameters.putInt("nps", PrefRemoteConfig.getForceQuizNotificationEnterSplash(context) ? 1 : 0);
                Analytics.logEvent(context, "SH_QZ_NT", logParameters);
                break;
            case 3:
                logParameters.putInt("nps", PrefRemoteConfig.getForceMNNotificationEnterSplash(context) ? 1 : 0);
                Analytics.logEvent(context, "SH_MN_PR_NT", logParameters);
                break;
            case 6:
                logParameters.putInt("nps", PrefRemoteConfig.getForceFreePrayerNotificationEnterSplash(context) ? 1 : 0);
                Analytics.logEvent(context, "SH_FR_PR_NT", logParameters);
                break;
            case 5:
                logParameters.putInt("nps", PrefRemoteConfig.getForcePlanNotificationEnterSplash(context) ? 1 : 0);
                Analytics.logEvent(context, "SH_PL_NT", logParameters);
                break;
            case 11:
                logParameters.putInt("nps", PrefRemoteConfig.getForceChatNotificationEnterSplash(context) ? 1 : 0);
                // The chat case also records the shared GreetingHelper.chatGridIndex.
                logParameters.putInt("c_g_i", GreetingHelper.chatGridIndex);
                Analytics.logEvent(context, "SH_CH_NT", logParameters);
                break;
            case 9:
                logParameters.putInt("nps", PrefRemoteConfig.getForceMoodRecordNotificationEnterSplash(context) ? 1 : 0);
                Analytics.logEvent(context, "SH_MO_RC_NT", logParameters);
                break;
            case 8:
                logParameters.putInt("nps", PrefRemoteConfig.getForceRecommendVerseNotificationEnterSplash(context) ? 1 : 0);
                Analytics.logEvent(context, "SH_VS_SH_NT", logParameters);
                break;
            case 10:
                logParameters.putInt("nps", PrefRemoteConfig.getForceDevotionNotificationEnterSplash(context) ? 1 : 0);
                Analytics.logEvent(context, "SH_DL_DV_NT", logParameters);
                break;
            case 17:
                logParameters.putInt("nps", PrefRemoteConfig.getForcePsychologicalTestNotificationEnterSplash(context) ? 1 : 0);
                // The psychological test case also records the last recorded test type read from
                // PrefPsychologicalTest.
                logParameters.putInt("nt", PrefPsychologicalTest.getLastRecordPsychoTestType(context));
                Analytics.logEvent(context, "SH_CH_NT", logParameters);
                break;
            default:
                break;
        }
    }

    /**
     * Nine entries, the same count as titleResIds.
     */
    public static final int[] iconResIds = new int[]{
            2131231575,
            2131231574,
            2131231576,
            2131231578,
            2131231577,
            2131231582,
            2131231581,
            2131231573,
            2131231572
    };

    public static final int[] titleResIds = new int[]{
            2131886116,
            2131886115,
            2131886119,
            2131886167,
            2131886160,
            2131886195,
            2131886181,
            2131886086,
            2131886085
    };

    /**
     * Twelve entries, the same count as descResIds.
     */
    public static final int[] quoteResIds = new int[]{
            2131886759,
            2131886763,
            2131886764,
            2131886765,
            2131886766,
            2131886767,
            2131886768,
            2131886769,
            2131886770,
            2131886760,
            2131886761,
            2131886762
    };

    public static final int[] descResIds = new int[]{
            2131886747,
            2131886751,
            2131886752,
            2131886753,
            2131886754,
            2131886755,
            2131886756,
            2131886757,
            2131886758,
            2131886748,
            2131886749,
            2131886750
    };

    /**
     * Six entries; its last two values are also the last two of promptFallbackResIds, which has
     * five.
     */
    public static final int[] promptResIds = new int[]{
            2131886771,
            2131886772,
            2131886773,
            2131886774,
            2131886745,
            2131886746
    };

    public static final int[] promptFallbackResIds = new int[]{
            2131886775,
            2131886776,
            2131886777,
            2131886745,
            2131886746
    };

    /**
     * A one-element array.
     */
    public static final int[] placeholderResId = new int[]{
            2131231633
    };

    /**
     * Only Android 13 (TIRAMISU) and later need the runtime POST_NOTIFICATIONS permission; there
     * it returns true whenever notificationPermissionState is not 1, including the error state 2.
     */
    public static boolean shouldRequestNotificationPermission(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !areNotificationsEnabled(context);
    }

    /**
     * Returns 1 when granted or enabled, 0 when not, and 2 when the check throws. Android 13 and
     * later check the POST_NOTIFICATIONS runtime permission, while older versions ask
     * NotificationManagerCompat whether the app's notifications are switched on.
     */
    public static int notificationPermissionState(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED ? 1 : 0;
            } else {
                NotificationManagerCompat notificationHelper = NotificationManagerCompat.from(context);
                return notificationHelper.areNotificationsEnabled() ? 1 : 0;
            }
        } catch (Exception e) {
            return 2;
        }
    }

    /**
     * The package is sent under both the literal "app_package"/"app_uid" keys and
     * Settings.EXTRA_APP_PACKAGE, so the settings screen can find the app whichever of those keys
     * it reads.
     */
    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.putExtra("app_package", context.getPackageName());
        intent.putExtra("app_uid", context.getApplicationInfo().uid);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        context.startActivity(intent);
    }

    /**
     * The error state 2 counts as disabled.
     */
    public static boolean areNotificationsEnabled(Context context) {
        return notificationPermissionState(context) == 1;
    }

    /**
     * The version becomes the request's ObjectKey signature, so a new version makes Glide treat
     * the same url as a different cache entry and fetch it again.
     */
    public static void loadImageWithSize(Context context, String url, ImageView imageView, int placeholder, int version) {
        RequestBuilder requestBuilder = (RequestBuilder) Glide.with(context)
                .load("decode:" + url)
                .placeholder(placeholder)
                .signature(new ObjectKey(version))
                .priority(Priority.HIGH);

        RequestOptions options = new RequestOptions();
        options.centerCrop();

        requestBuilder.apply(options).into(imageView);
    }

    /**
     * Same as loadImageWithSize but without a version signature, so the cache entry depends only
     * on the prefixed url.
     */
    public static void loadImageInto(Context context, String url, ImageView imageView, int placeholder) {
        RequestBuilder requestBuilder = (RequestBuilder) Glide.with(context)
                .load("decode:" + url)
                .placeholder(placeholder)
                .priority(Priority.HIGH);

        RequestOptions options = new RequestOptions();
        options.centerCrop();

        requestBuilder.apply(options).into(imageView);
    }

    /**
     * Returns without touching the ImageView when the entry has no NotifyImageItem. An item with
     * id 1 shows the placeholder resource itself; any other id loads the item's url with its
     * confVersion.
     */
    public static void loadNotifyImage(Context context, EntryPoint notifyEntry, int placeholder,ImageView imageView) {
        NotifyImageItem notifyImageItem = ModelNotifyImage.getNotifyImage(notifyEntry);
        if(notifyImageItem == null){
            return;
        }
        if(notifyImageItem.id == 1){
            Glide.with(context).load(placeholder).into(imageView);
        } else {
            loadImageWithSize(context,notifyImageItem.url,imageView,placeholder,notifyImageItem.confVersion);
        }
    }

    /**
     * The runnable is wrapped with the activity in a UiThreadRunnable and scheduled on the shared
     * BackgroundExecutor after the delay.
     */
    public static void runDelayed(Activity activity, Runnable r, long delay, TimeUnit timeUnit) {
        BackgroundExecutor.instance.schedule(new UiThreadRunnable(activity, r, 1), delay, timeUnit);
    }

    /**
     * Before Android 6 (M) permissions are granted at install, so the check is skipped and true is
     * returned.
     */
    public static boolean hasStoragePermission(BaseActivity activity) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static void saveBitmapToGallery(BaseActivity activity, Bitmap bitmap, Bitmap.CompressFormat format) {
        // JPEG becomes the extension "JPG" and other formats use their enum name; PNG, for
        // example, gives "<prefix>_<millis>_100.PNG".
        String formatAsFilename = Bitmap.CompressFormat.JPEG == format ? "JPG" : format.name();
        String filename = activity.getString(2131886309) + "_" + System.currentTimeMillis() + "_" + 100 + "." + formatAsFilename;

        // Before Android 10 (Q) the file is written directly into the public DCIM folder; from Q
        // on it goes through MediaStore with a relative DCIM path.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            //android 9 and below
            boolean success = false;

            // Without the storage permission it returns silently, with no toast or request.
            if (!hasStoragePermission(activity)) return;

            File publicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File file = new File(publicDir, filename);

            boolean canWriteFile = false;
            // A null, recycled or zero-sized bitmap skips writing, leaves success false and so
            // ends the method below.
            if (bitmap != null && !bitmap.isRecycled() && bitmap.getWidth() != 0 && bitmap.getHeight() != 0) {

                //create file
                if (file.exists() && !file.delete()) {
                    //Couldn't create file
                    canWriteFile = false;
                } else {
                    File parent = file.getParentFile();
                    if (parent == null || (parent.exists() ? !parent.isDirectory() : !parent.mkdirs())) {
                        canWriteFile = false;
                    } else {
                        try {
                            canWriteFile = file.createNewFile();
                        } catch (IOException e) {
                            canWriteFile = false;
                        }
                    }
                }

                if (canWriteFile) {
                    //compress file
                    BufferedOutputStream stream = null;
                    try {
                        stream = new BufferedOutputStream(new FileOutputStream(file));
                        success = bitmap.compress(format, 100, stream);
                        // The bitmap is recycled once compressed, so callers must not draw it
                        // again after saving on this path.
                        if (!bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (stream != null) {
                            try {
                                stream.close();
                            } catch (IOException e) {
                            }
                        }
                    }
                } else {
                    success = false;
                }

            }
            // "Saved" is shown only when compress reported success.
            if (!success) {
                return;
            } else {
                Toast.makeText(activity, "Saved", Toast.LENGTH_SHORT).show();
            }
            if (file.exists()) {
                // The media scanner broadcast makes the new file appear in gallery apps without
                // waiting for a full rescan.
                Uri uri = Uri.parse("file://" + file.getAbsolutePath());
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                activity.sendBroadcast(intent);
            }

        } else {
            //android 10 and above
            Uri mediaContentUri;
            // Falls back to internal media storage when external storage is not mounted.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                //we have external storage
                mediaContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else {
                //we don't have external storage
                mediaContentUri = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
            }

            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, filename);
            // MediaStore takes a concrete type only: "image/*" is refused (Unsupported MIME type)
            values.put(MediaStore.Images.Media.MIME_TYPE, Bitmap.CompressFormat.JPEG == format ? "image/jpeg" : "image/" + format.name().toLowerCase());
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/");
            // IS_PENDING 1 keeps the new item hidden from other apps until the bytes are written
            // and the flag is cleared below.
            values.put(MediaStore.Images.Media.IS_PENDING, 1);

            Uri uri = activity.getContentResolver().insert(mediaContentUri, values);

            // A null URI means the insert failed and the method returns; otherwise "Saved" is
            // shown at this point, before any bytes are written.
            if (uri == null) {
                //Couldn't create file for some reason
                return;
            } else {
                Toast.makeText(activity, "Saved", Toast.LENGTH_SHORT).show();
            }

            OutputStream outputStream = null;
            try {
                outputStream = activity.getContentResolver().openOutputStream(uri);
                // Unlike the older path, the bitmap is not recycled here.
                bitmap.compress(format, 100, outputStream);

                values = new ContentValues();
                values.put(MediaStore.Images.Media.IS_PENDING, 0);
                // Clearing IS_PENDING publishes the finished image to the gallery.
                activity.getContentResolver().update(uri, values, null, null);
            } catch (Exception e) {
                e.printStackTrace();
                //Couldn't save file for some reason - delete that file
                activity.getContentResolver().delete(uri, null, null);
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                    }
                }
            }

        }
    }

    /**
     * True only when the frame's first child is taller than the frame; a null frame or a frame
     * with no child gives false.
     */
    public static boolean isScrollable(FrameLayout frameLayout) {
        return frameLayout != null &&
                frameLayout.getChildAt(0) != null &&
                frameLayout.getChildAt(0).getHeight() >
                        frameLayout.getHeight();
    }

    /**
     * Calendar.MONTH is zero-based, so one is added and CalendarDate months run from 1 to 12.
     */
    public static CalendarDate today() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int date = calendar.get(Calendar.DATE);
        return new CalendarDate(year, month, date);
    }

    /**
     * The result is the unpadded "year_month_day" form from formatDate, so each calendar day
     * yields a different key.
     */
    public static String todayKey() {
        CalendarDate today = today();
        return formatDate(today);
    }

    /**
     * getDatabasePath only builds a path, so the exists check is what tells whether the database
     * file was created.
     */
    public static boolean databaseExists(MainApplication app, String dbName) {
        File dbOld = app.getDatabasePath(dbName);
        return dbOld != null && dbOld.exists();
    }

    /**
     * No zero padding: month 3, day 7 produce the year followed by "_3_7".
     */
    public static String formatDate(CalendarDate date) {
        return date.year + "_" + date.month + "_" + date.day;
    }

    /**
     * Returns milliseconds until 17:00 today; at or after 17:00 it returns the time left until
     * midnight. At 10:30:00, 61,200,000 − 37,800,000 = 23,400,000 (6.5 h); at 18:00:00 the first
     * result is negative, so 86,400,000 − 64,800,000 = 21,600,000 (6 h); at exactly 17:00:00 the
     * result 0 also falls through, giving 25,200,000 (7 h).
     */
    public static long millisUntilNextPeriod() {
        Calendar calendar = Calendar.getInstance();
        int hour15 = 17;
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int sec = calendar.get(Calendar.SECOND);
        long fromMorningToNow = (hourOfDay * 3600000L) + (minute * 60000L) + (sec * 1000L);
        long target3PM = (hour15 * 3600000L) - fromMorningToNow;
        if (target3PM <= 0L) {
            target3PM = 86400000L - fromMorningToNow;
        }
        return target3PM;
    }

    public static ArrayList getWeekDates(CalendarDate startDay) {
        Calendar calendar = Calendar.getInstance();
        // The locale's first day of the week is read before the date is changed; the loop counts
        // seven days from it.
        int day = calendar.getFirstDayOfWeek();
        calendar.set(startDay.year, startDay.month - 1, startDay.day);
        // Calling getTime forces Calendar to recompute its fields from the new date before
        // DAY_OF_WEEK is set; without it the pending set calls could resolve against a different
        // week.
        calendar.getTime();
        ArrayList<CalendarDate> dates = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            // Each step moves to one day of the week containing startDay, and the date is read
            // back with MONTH shifted to 1–12 like today().
            calendar.set(Calendar.DAY_OF_WEEK, day + i);
            dates.add(new CalendarDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE)));
        }

        return dates;
    }

    /**
     * Any hour before 17 counts as morning, the same boundary millisUntilNextPeriod uses.
     */
    public static boolean isMorningNow() {
        int hour15 = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour15 < 17) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Display height in pixels minus the status bar height, which is looked up by the system dimen
     * name "status_bar_height" and treated as 0 when that resource is not found.
     */
    public static int getContentHeight(Context cxt) {
        WindowManager windowManager = (WindowManager) cxt.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
        int screenHeight = displayMetrics.heightPixels;
        int result = 0;
        int resourceId = cxt.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = cxt.getResources().getDimensionPixelSize(resourceId);
        }
        return screenHeight - result;
    }

    /**
     * Does nothing unless both the image folder and the JSON file exist. Images are resolved
     * through a FilePathAssetDelegate rooted at the folder, and the composition is parsed
     * asynchronously, with LottieResultListener receiving the result for the view.
     */
    public static void loadLottieFromFile(LottieAnimationView view, String imageDirPath, String jsonPath) {
        File file = new File(imageDirPath);
        File fileToCheck = new File(jsonPath);
        if (fileToCheck.exists() && file.exists()) {
            try {
                FileInputStream reader = new FileInputStream(fileToCheck);
                String imageLocation = file.getAbsolutePath();
                FilePathAssetDelegate assetDelegate = new FilePathAssetDelegate(imageLocation);
                view.setImageAssetDelegate(assetDelegate);
                // The JSON path also serves as the cache key, so the same file path reuses a
                // cached composition.
                LottieCompositionFactory.fromJsonInputStream(reader, jsonPath).addListener(new LottieResultListener(view, 0));
            } catch (FileNotFoundException exception) {
                // A FileNotFoundException, possible if the file disappears after the exists check,
                // is caught and no composition is requested.
                com.facebook.applinks.b_2.b(MainApplication.instance, "Recommend NAD loadLottie error" + exception);
            }
        }
    }

    /**
     * Builds a two-choice copy of the current level's first quiz item: the right answer plus one
     * random wrong answer in shuffled order. Returns null when the level has no first item.
     */
    public static ConfQuizItem buildRandomQuizItem() {
        ConfQuizItem firstItem = ModelQuiz.getCurLevelFirstConfQuizItem();
        ConfQuizItem item = new ConfQuizItem();
        if (firstItem == null) return null;
        item.quizTitle = firstItem.quizTitle;
        item.quizId = firstItem.quizId;
        item.rightAnswer = firstItem.rightAnswer;
        List<String> quizAnswer = firstItem.quizAnswer;
        String rightAnswer = firstItem.rightAnswer;
        //build random answer
        String randomAnswer;
        ArrayList<String> items = new ArrayList<>();
        boolean isStickRandomAnswer = true;
        // Draws random answers until one differs from the right answer, so quizAnswer needs at
        // least one entry different from rightAnswer or the loop never ends, and an empty list
        // makes nextInt(0) throw.
        while (isStickRandomAnswer) {
            randomAnswer = quizAnswer.get(new Random().nextInt(quizAnswer.size()));
            if (!randomAnswer.equals(rightAnswer)) {
                isStickRandomAnswer = false;
                items.add(firstItem.rightAnswer);
                items.add(randomAnswer);
                // assign to item
                Collections.shuffle(items);
                item.quizAnswer = items;
            }
        }
        return item;
    }

    /**
     * Converts a dimension resource to dp, rounded to nearest: 48 px at density 3.0 gives 16.0 +
     * 0.5, which truncates to 16.
     */
    public static int dimenToDp(int dimenResId, Context ctx) {
        float dpiRatio = ctx.getResources().getDisplayMetrics().density;
        float dimenPx = ctx.getResources().getDimension(dimenResId);
        return (int) ((dimenPx / dpiRatio) + 0.5f);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 16 dp at density 2.75 gives
     * 44.0 + 0.5, which truncates to 44.
     */
    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Warms the Glide cache at low priority with the same "decode:" model and version signature
     * that loadImageWithSize uses.
     */
    public static void preloadImage(MainApplication application, String imageUrl, int version) {
        RequestBuilder requestBuilder = (RequestBuilder) Glide.with(application)
                .load("decode:" + imageUrl)
                .signature(new ObjectKey(version))
                .priority(Priority.LOW);
        requestBuilder.preload();
    }

    /**
     * Chooses the activity a notification opens by EntryPoint ordinal, so the constants' order
     * must stay as the cases expect. For each listed ordinal, a true force flag from remote config
     * sends the user to SplashActivity, otherwise to the feature screen; unlisted ordinals open
     * MainActivity.
     */
    public static Class getNotifyTargetClass(Context context, EntryPoint notifyEntry) {
        Class targetClass;
        switch (notifyEntry.ordinal()) {
            case 9:
                targetClass = PrefRemoteConfig.getForceMoodRecordNotificationEnterSplash(context) ?
                        SplashActivity.class :
                        MyPrayersActivity.class;
                break;
            case 10:
                targetClass = PrefRemoteConfig.getForceDevotionNotificationEnterSplash(context) ?
                        SplashActivity.class :
                        DailyDevotionActivity.class;
                break;
            case 8:
                targetClass = PrefRemoteConfig.getForceRecommendVerseNotificationEnterSplash(context) ?
                        SplashActivity.class :
                        VerseShareActivity.class;
                break;
            case 5:
                targetClass = PrefRemoteConfig.getForcePlanNotificationEnterSplash(context) ?
                        SplashActivity.class :
                        StartPlanActivity.class;
                break;
            case 4:
                targetClass = PrefRemoteConfig.getForceQuizNotificationEnterSplash(context) ?
                        SplashActivity.class :
                        QuizActivity.class;
                break;
            case 6:
                targetClass = PrefRemoteConfig.getForceFreePrayerNotificationEnterSplash(context) ?
                        SplashActivity.class :
                        FreePrayerActivity.class;
                break;
            case 11:
                targetClass = PrefRemoteConfig.getForceChatNotificationEnterSplash(context) ?
                        SplashActivity.class :
                        ChatActivity.class;
                break;
            case 3:
                targetClass = PrefRemoteConfig.getForceMNNotificationEnterSplash(context) ?
                        SplashActivity.class :
                        MorningAndNightPrayerActivity.class;
                break;
            // Both fixed-read and fixed-quiz entries open MainActivity when not forced to the
            // splash screen.
            case 12:
                targetClass = PrefRemoteConfig.getForceFixedReadNotificationEnterSplash(context) ?
                        SplashActivity.class :
                        MainActivity.class;
                break;
            case 13:
                targetClass = PrefRemoteConfig.getForceFixedQuizNotificationEnterSplash(context) ?
                        SplashActivity.class :
                        MainActivity.class;
                break;
            case 14:
                targetClass = PrefRemoteConfig.getForceFixedMNNotificationEnterSplash(context) ?
                        SplashActivity.class :
                        MorningAndNightPrayerActivity.class;
                break;
            case 15:
                targetClass = PrefRemoteConfig.getForceFixedFreePrayerNotificationEnterSplash(context) ?
                        SplashActivity.class :
                        FreePrayerActivity.class;
                break;
            case 17:
                targetClass = PrefRemoteConfig.getForcePsychologicalTestNotificationEnterSplash(context) ?
                        SplashActivity.class :
                        PsychologicalQuestionActivity.class;
                break;
            default:
                targetClass = MainActivity.class;
                break;
        }
        return targetClass;
    }
}
