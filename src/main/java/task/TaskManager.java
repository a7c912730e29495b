package task;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.code.bibleproject.service.UsageRecordNotificationService;

import common.TaskType;

/**
 * Called when a daily task is done: the running usage notification (id 10000) is posted again so
 * that its cards show today's state.
 */
public class TaskManager {

    public static void complete(Context context, TaskType type) {
        if (UsageRecordNotificationService.isRunning.get() && UsageRecordNotificationService.usageRecordHelper != null) {
            NotificationManagerCompat.from(context).notify(10000, UsageRecordNotificationService.buildNotification(context, true));
        }
    }
}
