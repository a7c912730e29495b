package stats;

import android.content.Context;

import app.work.WorkScheduler;

/**
 * Marks today's task (2 morning prayer, 3 night prayer, 4 devotion, 5 Bible reading, 6 quiz) as
 * done in the daily check-in record.
 */
public class ActionCounter {

    public static void add(int task, Context context) {
        WorkScheduler.requestSync(task, context);
    }
}
