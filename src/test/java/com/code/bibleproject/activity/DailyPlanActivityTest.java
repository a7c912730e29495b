/*
 * Opens DailyPlanActivity with a plan id and a day in its extras and taps action_button, checking
 * that days are only recorded in order. Finishing day 1 of plan 1 counts one finished day in
 * PlanRepository, adds a ProgressDao record for the day's first chapter and starts
 * PlanResultActivity. Tapping day 2 of a plan with nothing finished records nothing, shows
 * plan_is_not_finished and leaves the screen open.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.code.bibleproject.R;
import com.code.bibleproject.plan.entry.PlanItemContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import locator.BibleLocator;
import reading.ProgressDao;
import repository.PlanRepository;

@RunWith(RobolectricTestRunner.class)
public class DailyPlanActivityTest {

    // a day row of StartPlanActivity opens this screen with the plan id and the 1-based day
    private static DailyPlanActivity open(int planId, int day) {
        // The extra keys are used as they stand; day 1 is the plan's first day.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DailyPlanActivity.class)
                .putExtra("e_d_p_a_i_k", planId).putExtra("e_d_p_a_d_k", day);
        return Robolectric.buildActivity(DailyPlanActivity.class, intent).setup().get();
    }

    @Test
    public void finishingAChapterDayMarksItsChaptersRead() {
        // plan 1 reads one whole chapter a day (chapter category 1)
        DailyPlanActivity day = open(1, 1);
        // The day's first content entry is the chapter it reads; the cast holds because this
        // plan's entries are PlanItemContent.
        PlanItemContent chapter = (PlanItemContent) day.planItem.getPlanItemContentList().get(0);
        // Reading records are keyed by translation id, book and chapter, so the current
        // translation's id is looked up first.
        int version = new BibleLocator(day).getCurrentTranslation().id;
        // Asserting zero before the tap proves that the record counted below comes from finishing
        // the day.
        assertEquals(0, new ProgressDao(day).countRecords(version, chapter.getBook(), chapter.getChapter()));
        day.findViewById(R.id.action_button).performClick();
        assertEquals(1, PlanRepository.getFinishedDays(1, day));
        assertEquals(1, new ProgressDao(day).countRecords(version, chapter.getBook(), chapter.getChapter()));
        assertEquals(PlanResultActivity.class.getName(), shadowOf(day).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDayAfterTheNextUnreadOneIsNotCounted() {
        // Plan 2 has no finished days here, so day 2 lies past the next unread day, which is day
        // 1.
        DailyPlanActivity day = open(2, 2);
        day.findViewById(R.id.action_button).performClick();
        assertEquals(0, PlanRepository.getFinishedDays(2, day));
        assertEquals(day.getString(R.string.plan_is_not_finished), ShadowToast.getTextOfLatestToast());
        // The refused tap leaves the activity running.
        assertFalse(day.isFinishing());
    }
}
