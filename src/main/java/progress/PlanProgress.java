package progress;

import android.content.Context;

import java.util.Map;

import prefs.PrefStore;
import repository.PlanRepository;

/**
 * Progress of the joined plans, one pref entry per plan in the plan-progress file: key
 * "plan_<id>", value "<finished days>_<time joined or last read>". MyPlanActivity lists the file
 * whose name the code lost (""), but the Me page and the usage notification sum that same "" file
 * as daily usage times (Long), so the progress keeps a file of its own, and MyPlanActivity lists it.
 */
public final class PlanProgress {

    public static final String FILE = "plan_progress";
    private static final String KEY_PREFIX = "plan_";

    private PlanProgress() {
    }

    private static String read(Context context, int planId) {
        if (context == null) {
            return null;
        }
        Map<String, ?> all = PrefStore.getAll(context, FILE);
        Object value = all.get(KEY_PREFIX + planId);
        return value instanceof String ? (String) value : null;
    }

    private static int finishedDays(String value) {
        return Integer.parseInt(value.substring(0, value.indexOf('_')));
    }

    /**
     * Stores the plan's progress; a plan that is not (or no longer) joined keeps no entry.
     */
    public static void save(Context context, int planId, Boolean joined, int finishedDays, long time) {
        if (joined == null || !joined) {
            deleteProgress(context, planId);
            return;
        }
        PrefStore.put(context, FILE, KEY_PREFIX + planId, finishedDays + "_" + time, "");
    }

    public static void saveProgress(Context context, int planId, boolean joined, int finishedDays, long time) {
        save(context, planId, joined, finishedDays, time);
    }

    public static void updatePlan(Context context, int planId, boolean joined, int finishedDays, long time) {
        save(context, planId, joined, finishedDays, time);
    }

    public static void deleteProgress(Context context, int planId) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().remove(KEY_PREFIX + planId).apply();
    }

    public static boolean hasProgress(int planId) {
        return read(PlanRepository.context, planId) != null;
    }

    public static boolean isJoined(int planId) {
        return hasProgress(planId);
    }

    public static boolean isStarted(int planId) {
        return hasProgress(planId);
    }

    /**
     * Days finished so far, 0 for a plan without progress.
     */
    public static int getProgress(int planId, Context context) {
        String value = read(context, planId);
        return value == null ? 0 : finishedDays(value);
    }

    /**
     * 0-based index of the day to read next, which is the number of finished days.
     */
    public static int getCurrentDay(int planId, Context context) {
        return getProgress(planId, context);
    }

    /**
     * Time the plan was joined or last read, 0 without progress.
     */
    public static long getTime(int planId, Context context) {
        String value = read(context, planId);
        return value == null ? 0L : Long.parseLong(value.substring(value.indexOf('_') + 1));
    }

    /** Whether the touch event falls inside the view's area on the screen. */
    public static boolean isTouchInside(android.view.View view, android.view.MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = event.getRawX();
        float y = event.getRawY();
        return x >= location[0] && x < location[0] + view.getWidth()
                && y >= location[1] && y < location[1] + view.getHeight();
    }
}
