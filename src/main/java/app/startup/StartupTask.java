/*
 * Runnable that dispatches on a task id fixed at construction. Id 0 preloads images for today's
 * two prayer items. Id 1 records today's key and opens the overlay-apply screen over the current
 * activity. Id 2 loads EmojiCompat inside a trace section. Any other id plays a sound. Ids 0 and 2
 * make no UI calls, while id 1 starts an activity and so needs a thread that can do so, as
 * UiActionTask provides by posting it to the UI thread.
 */
package app.startup;

import app.util.AppHelper;

import android.os.Build;
import androidx.core.os.TraceCompat;

import android.app.Activity;
import android.content.Intent;

import androidx.emoji2.text.EmojiCompat;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.ApplyOverlayCardActivity;
import com.code.bibleproject.activity.QuizActivity;
import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.app.MgrLifecycle;
import com.code.bibleproject.daily_img.basic.ImgInfo;
import com.code.bibleproject.morning_night_prayer.MNPrayerHelper;
import com.code.bibleproject.morning_night_prayer.bean.ConfPrayerItem;

import prefs.PrefStore;

import calendar.CalendarDate;

import sound.SoundPlayer;

public final class StartupTask implements Runnable {
    public final int taskId;

    public StartupTask(int i) {
        this.taskId = i;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                CalendarDate calendarDate = AppHelper.today();
                // Both items are looked up for the same date, once with the flag true and once
                // with false. Each item is optional, and its image is preloaded only when both the
                // item and its ImgInfo are non-null. The image URL and its config version go
                // together to preloadImage.
                ConfPrayerItem item = MNPrayerHelper.getConfPrayerItem(calendarDate, true);
                ConfPrayerItem item2 = MNPrayerHelper.getConfPrayerItem(calendarDate, false);
                if (item != null) {
                    ImgInfo infoItem = MNPrayerHelper.getConfPrayerItem_ImgInfo(item, true);
                    if (infoItem != null) {
                        AppHelper.preloadImage(MainApplication.instance, infoItem.getImgUrl(), infoItem.getImgConfVersion());
                    }
                }

                if (item2 != null) {
                    ImgInfo infoItem2 = MNPrayerHelper.getConfPrayerItem_ImgInfo(item2, false);
                    if (infoItem2 != null) {
                        AppHelper.preloadImage(MainApplication.instance, infoItem2.getImgUrl(), infoItem2.getImgConfVersion());
                    }
                }
                break;
            case 1:
                Activity activity = MgrLifecycle.currentActivity;
                // Nothing happens while the current activity is a QuizActivity or none is left.
                if (activity != null && !(activity instanceof QuizActivity)) {
                    // Today's key is written to the preference file before
                    // ApplyOverlayCardActivity is started from the current activity.
                    PrefStore.putValue(activity, "FILE_NAME_APPLY_OVERLAY", "K_N_A_O_C_L_S_T", AppHelper.todayKey(), "");
                    Intent intent = new Intent(activity, ApplyOverlayCardActivity.class);
                    activity.startActivity(intent);
                }
                break;
            case 2:
                int flag;
                try {
                    flag = Build.VERSION.SDK_INT;
                    // beginSection and endSection must be paired on this thread. The finally block
                    // ends the section even if isConfigured() or load() throws.
                    TraceCompat.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    // load() runs only once EmojiCompat has been configured; otherwise the task
                    // does nothing beyond the trace section.
                    flag = EmojiCompat.isConfigured()?1:0;
                    if(flag != 0) {
                        EmojiCompat.get().load();
                    }
                } finally {
                    flag = Build.VERSION.SDK_INT;
                    TraceCompat.endSection();
                }
                break;
            default:
                // Any id other than 0, 1 or 2 plays the log_v3 raw sound.
                SoundPlayer.playSound(R.raw.log_v3);
        }

    }
}
