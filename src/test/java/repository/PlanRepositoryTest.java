/*
 * Loads the shipped English plan config into PlanRepository's static state the way application
 * start does. It then follows one plan through join, daily finishes, overrun and deletion, reading
 * progress back through PlanProgress and the saved preferences. A second test checks that a plan
 * whose day count disagrees with its total fails validation with a specific error code.
 */
package repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;


import com.code.bibleproject.plan.entry.PlanEntry;
import com.code.bibleproject.plan.entry.ServicePlanEntity;
import com.code.bibleproject.plan.entry.ThemeEntity;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import json.JsonMapper;
import prefs.PrefStore;
import progress.PlanProgress;
import storage.FileUtils;

@RunWith(RobolectricTestRunner.class)
public class PlanRepositoryTest {
    private Application app;

    /**
     * Parses the bundled plan JSON fresh on each call, so a test can change its copy without
     * touching PlanRepository.current.
     */
    private static ServicePlanEntity read(Application app) {
        return JsonMapper.fromJson(FileUtils.readAsset(app, "plan/plan_data_en.json"), ServicePlanEntity.class);
    }

    @Before
    public void load() {
        // what MainApplication does with the shipped plan config
        app = RuntimeEnvironment.getApplication();
        // Fills the static fields directly, with plans keyed by id and themes by index, after
        // isValid has accepted the shipped file.
        PlanRepository.context = app;
        ServicePlanEntity entity = read(app);
        assertTrue(PlanRepository.isValid(entity));
        PlanRepository.current = entity;
        for (PlanEntry plan : entity.plansList) {
            PlanRepository.plans.put(plan.getId(), plan);
        }
        for (ThemeEntity theme : entity.category) {
            PlanRepository.themes.put(theme.getIndex(), theme);
        }
    }

    @Test
    public void joinReadFinishAndLeaveAPlan() {
        PlanEntry plan = PlanRepository.findPlan(PlanRepository.getThemes().get(0).getThemePlans().get(0));
        int id = plan.getId();
        // Nothing is joined yet, so there is no current plan.
        assertFalse(PlanProgress.isJoined(id));
        assertNull(PlanRepository.getCurrentPlan(app));

        // StartPlanActivity joins at day 0, DailyPlanActivity finishes day 1
        PlanProgress.updatePlan(app, id, true, 0, 1000L);
        assertTrue(PlanProgress.isStarted(id));
        PlanRepository.finishDay(app, id);
        assertEquals(1, PlanRepository.getFinishedDays(id, app));
        assertEquals(1, PlanRepository.getCurrentDay(id, app));
        // With N total days, the detail reads "1/N days".
        assertEquals("1/" + plan.getTotalDays() + " days", PlanRepository.getStartedDetail(id, app).toString());
        assertSame(plan, PlanRepository.getCurrentPlan(app));

        // MyPlanActivity reads the plan id after the key's "_" and the time after the value's "_"
        Map<String, ?> saved = PrefStore.getAll(app, PlanProgress.FILE);
        String value = (String) saved.get("plan_" + id);
        // The value holds a time after its '_'. Being above the 1000 passed at join shows that
        // finishDay stored a newer time.
        assertTrue(Long.parseLong(value.substring(value.indexOf('_') + 1)) > 1000L);

        // finishing past the last day keeps the total, and the plan stops being current
        for (int i = 0; i < plan.getTotalDays() + 1; i++) {
            // Runs totalDays + 1 more finishes, which goes past the last day.
            PlanRepository.finishDay(app, id);
        }
        // The finished count stops at the total instead of counting on.
        assertEquals(plan.getTotalDays(), PlanRepository.getFinishedDays(id, app));
        assertNull(PlanRepository.getCurrentPlan(app));

        PlanProgress.deleteProgress(app, id);
        assertFalse(PlanProgress.isJoined(id));
        // deleteProgress clears both the joined state and the finished count.
        assertEquals(0, PlanRepository.getFinishedDays(id, app));
    }

    @Test
    public void aPlanWhoseDaysDoNotMatchItsTotalIsRejected() {
        ServicePlanEntity entity = read(app);
        // One more total day than the plan's days makes isValid fail with errorCode 4.
        entity.plansList.get(0).setTotalDays(entity.plansList.get(0).getTotalDays() + 1);
        assertFalse(PlanRepository.isValid(entity));
        assertEquals(4, PlanRepository.errorCode);
    }
}
