/*
 * Holds the loaded reading plans and categories in static maps and checks a ServicePlanEntity
 * before it is used. isValid runs its checks in a fixed order and stops at the first failure,
 * leaving that failure's code in errorCode. The getters read the plans map, and getAllPlans
 * follows the order of current.plansList. Day and progress values come from PlanProgress, and
 * finishDay writes them back together with a timestamp that getCurrentPlan uses to pick the plan
 * read most recently.
 */
package repository;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.code.bibleproject.R;
import com.code.bibleproject.plan.entry.PlanEntry;
import com.code.bibleproject.plan.entry.PlanItem;
import com.code.bibleproject.plan.entry.PlanItemContent;
import com.code.bibleproject.plan.entry.ServicePlanEntity;
import com.code.bibleproject.plan.entry.ThemeEntity;
import com.code.bibleproject.plan.entry.VerseContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.TreeMap;

import progress.PlanProgress;

/**
 * The plans and categories of the plan config, which MainApplication loads at start, and the
 * progress read on top of them.
 */
public final class PlanRepository {
    /**
     * getDetail resolves its string through this context, so it must be set before getDetail is
     * called.
     */
    public static Application context;
    public static ServicePlanEntity current;
    /**
     * Why the last isValid call failed: 1 InvalidFormat, 2 RepeatFormat, 3 DataZeroLength,
     * 4 TotalDaysIsWrong, 5 ChapterCategoryIsWrong, 6 TitleIsNull, 7 BookOrChapterLessThanZero,
     * 8 VerseLessThanZero, 9 VerseTextIsNull.
     */
    public static int errorCode;
    /**
     * Plans by id; planMap and allPlans are the same map.
     */
    public static final HashMap<Integer, PlanEntry> plans = new HashMap<>();
    public static final HashMap<Integer, PlanEntry> planMap = plans;
    public static final HashMap<Integer, PlanEntry> allPlans = plans;
    /**
     * Categories by index.
     */
    public static final TreeMap<Integer, ThemeEntity> themes = new TreeMap<>();

    private PlanRepository() {
    }

    public static boolean isValid(ServicePlanEntity entity) {
        // errorCode is reset first, so it stays 0 when every check passes.
        errorCode = 0;
        if (entity == null || entity.plansList == null || entity.category == null) {
            errorCode = 1;
            return false;
        }
        if (entity.plansList.isEmpty()) {
            errorCode = 3;
            return false;
        }
        // Ids are checked across all plans of the entity. For example, two plans with id 7 make
        // the second one fail with code 2.
        HashSet<Integer> ids = new HashSet<>();
        for (PlanEntry plan : entity.plansList) {
            if (plan == null || plan.getPlanData() == null) {
                errorCode = 1;
                return false;
            }
            if (!ids.add(plan.getId())) {
                errorCode = 2;
                return false;
            }
            if (plan.getPlanData().isEmpty()) {
                errorCode = 3;
                return false;
            }
            // The declared day count must equal the number of days listed. For example, totalDays
            // 30 with 29 days fails with code 4.
            if (plan.getTotalDays() != plan.getPlanData().size()) {
                errorCode = 4;
                return false;
            }
            if (TextUtils.isEmpty(plan.getTitle())) {
                errorCode = 6;
                return false;
            }
            for (PlanItem item : plan.getPlanData()) {
                // Only categories 0, 1 and 2 are accepted. Categories 1 and 2 change the verse
                // checks below.
                int category = item.getChapterCategory();
                if (category < 0 || category > 2) {
                    errorCode = 5;
                    return false;
                }
                if (TextUtils.isEmpty(item.getTitle())) {
                    errorCode = 6;
                    return false;
                }
                List<PlanItemContent> contents = item.getPlanItemContentList();
                if (contents == null || contents.isEmpty()) {
                    errorCode = 3;
                    return false;
                }
                for (PlanItemContent content : contents) {
                    // Zero is accepted for book and chapter; only negative values fail.
                    if (content.getBook() < 0 || content.getChapter() < 0) {
                        errorCode = 7;
                        return false;
                    }
                    List<VerseContent> verses = content.getVerseContentList();
                    // days that list verses (0 and 2) need at least one
                    if (category != 1 && (verses == null || verses.isEmpty())) {
                        errorCode = 3;
                        return false;
                    }
                    // Only a category 1 day can reach this point with a null verse list, and it
                    // has no verses to check.
                    if (verses == null) {
                        continue;
                    }
                    for (VerseContent verse : verses) {
                        if (verse.getVerse() < 0) {
                            errorCode = 8;
                            return false;
                        }
                        // category 2 shows the stored text
                        if (category == 2 && verse.getVerseText() == null) {
                            errorCode = 9;
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    public static PlanEntry getPlan(int id) {
        return plans.get(id);
    }

    public static PlanEntry getPlan(Integer id) {
        return plans.get(id);
    }

    public static PlanEntry getPlanById(int id) {
        return plans.get(id);
    }

    public static PlanEntry findPlan(Integer id) {
        return plans.get(id);
    }

    /**
     * Entries are looked up in plans by the ids of current.plansList, so the list keeps the
     * config's order. With no current config, the list is empty.
     */
    public static ArrayList<PlanEntry> getAllPlans() {
        ArrayList<PlanEntry> list = new ArrayList<>();
        if (current != null) {
            for (PlanEntry plan : current.plansList) {
                list.add(plans.get(plan.getId()));
            }
        }
        return list;
    }

    public static ArrayList<ThemeEntity> getThemes() {
        return new ArrayList<>(themes.values());
    }

    /**
     * The joined plan read most recently that still has days left, or null.
     */
    public static PlanEntry getCurrentPlan(Context context) {
        PlanEntry latest = null;
        // Starting at -1 lets a saved time of 0 still be chosen. For example, plan A at time 100
        // with 3 of 30 days done and plan B at time 200 with 30 of 30 done: B is skipped and A is
        // returned.
        long latestTime = -1L;
        for (PlanEntry plan : getAllPlans()) {
            int id = plan.getId();
            if (!PlanProgress.hasProgress(id) || PlanProgress.getProgress(id, context) >= plan.getTotalDays()) {
                continue;
            }
            long time = PlanProgress.getTime(id, context);
            if (time > latestTime) {
                latestTime = time;
                latest = plan;
            }
        }
        return latest;
    }

    public static int getFinishedDays(int id, Context context) {
        return PlanProgress.getProgress(id, context);
    }

    /**
     * Gives the same count as getFinishedDays, as a float.
     */
    public static float getCompletedDays(int id, Context context) {
        return PlanProgress.getProgress(id, context);
    }

    public static int getCurrentDay(int id, Context context) {
        return PlanProgress.getCurrentDay(id, context);
    }

    /**
     * Gives the same value as getCurrentDay.
     */
    public static int getFromDay(int id, Context context) {
        return PlanProgress.getCurrentDay(id, context);
    }

    /**
     * Counts one more finished day, up to the plan's total, and keeps the plan joined.
     */
    public static void finishDay(Context context, int id) {
        PlanEntry plan = plans.get(id);
        // With 30 of 30 days done, 31 is clamped to 30. An id missing from plans is not clamped.
        // The save stamps the current time, which makes this plan the most recent for
        // getCurrentPlan.
        int finished = PlanProgress.getProgress(id, context) + 1;
        if (plan != null && finished > plan.getTotalDays()) {
            finished = plan.getTotalDays();
        }
        PlanProgress.save(context, id, true, finished, System.currentTimeMillis());
    }

    public static CharSequence getDetail(int id) {
        PlanEntry plan = plans.get(id);
        // An unknown id shows 0 days.
        return context.getString(R.string.plan_detail_days, plan == null ? 0 : plan.getTotalDays());
    }

    public static CharSequence getStartedDetail(int id, Context context) {
        PlanEntry plan = plans.get(id);
        return context.getString(R.string.plan_detail_started, PlanProgress.getProgress(id, context),
                plan == null ? 0 : plan.getTotalDays());
    }
}
