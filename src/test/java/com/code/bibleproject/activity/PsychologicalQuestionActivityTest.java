/*
 * Drives the psychological test from its list through the question levels. Each level is a
 * PsychologicalQuestionActivity built from an intent carrying CUR_LEVEL and CUR_SCORE. Answering
 * all questions and pressing next either starts the next level with the added score or, on the
 * last level, stores a PsychoTestData row and opens the result. Other tests cover an unanswered
 * level, a bare intent and a shortened test list.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.code.bibleproject.R;
import com.code.bibleproject.psychologic.custom.CustomRadioRing;
import com.code.bibleproject.psychologic.data.MgrPsychoTestData;
import com.code.bibleproject.psychologic.data.ModelPsychologicalTest;
import com.code.bibleproject.psychologic.db.PsychoTestData;
import com.code.bibleproject.psychologic.pojo.PsychologicalTestPojo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PsychologicalQuestionActivityTest {

    /** Opens the first test from the test list, as the user does. */
    private static Intent firstTestFromList() {
        PsychologicalTestActivity list = Robolectric.buildActivity(PsychologicalTestActivity.class).setup().get();
        // The list fills its rows on the main looper, so it is idled before row 0 is read.
        ShadowLooper.idleMainLooper();
        list.testList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.psycho_click_item).performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    /** Taps the third circle (3 points) of each of the level's four questions (rows 0, 1, 3, 4). */
    private static void answerAll(PsychologicalQuestionActivity activity) {
        ShadowLooper.idleMainLooper();
        for (int row : new int[]{0, 1, 3, 4}) {
            // Scrolls first so the row has a view holder; a row off screen would return null.
            activity.questionRecycler.scrollToPosition(row);
            ShadowLooper.idleMainLooper();
            CustomRadioRing ring = activity.questionRecycler.findViewHolderForAdapterPosition(row)
                    .itemView.findViewById(R.id.psycho_custom_ring);
            // Gives the ring a 1000 by 100 px size so touch positions map to its circles; x 323 at
            // mid-height y 50 lands on the third one.
            ring.layout(0, 0, 1000, 100);
            long now = SystemClock.uptimeMillis();
            ring.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 323, 50, 0));
        }
    }

    @Test
    public void answeringALevelOpensTheNextWithTheScore() {
        Intent intent = firstTestFromList();
        assertEquals(0, intent.getIntExtra("CUR_LEVEL", -1));
        PsychologicalQuestionActivity level = Robolectric.buildActivity(PsychologicalQuestionActivity.class, intent).setup().get();
        answerAll(level);
        level.nextButton.performClick();
        Intent next = shadowOf(level).getNextStartedActivity();
        assertEquals(1, next.getIntExtra("CUR_LEVEL", -1));
        // Four answers of 3 points each: 4 × 3 = 12.
        assertEquals(12, next.getIntExtra("CUR_SCORE", -1));
        assertTrue(level.isFinishing());
    }

    @Test
    public void theLastLevelStoresTheRecordAndShowsTheResult() {
        // Level 4 with 48 carried over stands for the last level, after four levels of 12 points
        // each.
        Intent intent = firstTestFromList().putExtra("CUR_LEVEL", 4).putExtra("CUR_SCORE", 48);
        PsychologicalQuestionActivity level = Robolectric.buildActivity(PsychologicalQuestionActivity.class, intent).setup().get();
        answerAll(level);
        level.nextButton.performClick();
        List<PsychoTestData> rows = MgrPsychoTestData.repository.getAll();
        PsychoTestData last = rows.get(rows.size() - 1);
        // 48 + 4 × 3 = 60 is stored for test type 0, the first in the list, and passed on to the
        // result.
        assertEquals(60, last.getScore());
        assertEquals(0, last.getTypeId());
        Intent result = shadowOf(level).getNextStartedActivity();
        assertEquals(PsychologicalResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(60, result.getIntExtra("TYPE_SCORE_RESULT", -1));
    }

    @Test
    public void anUnansweredQuestionKeepsTheLevelOpen() {
        PsychologicalQuestionActivity level = Robolectric.buildActivity(PsychologicalQuestionActivity.class, firstTestFromList()).setup().get();
        // Next with no answer starts nothing and shows the toast read below.
        level.nextButton.performClick();
        assertNull(shadowOf(level).getNextStartedActivity());
        assertEquals(level.getString(2131887097), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openingWithoutExtrasGoesToTheMainPage() {
        // Without the extras, the activity opens MainActivity and finishes.
        Intent bare = new Intent(RuntimeEnvironment.getApplication(), PsychologicalQuestionActivity.class);
        PsychologicalQuestionActivity level = Robolectric.buildActivity(PsychologicalQuestionActivity.class, bare).setup().get();
        assertEquals(MainActivity.class.getName(),
                shadowOf(level).getNextStartedActivity().getComponent().getClassName());
        assertTrue(level.isFinishing());
    }

    @Test
    public void aListOfTwoTestsShowsBothWithoutAnAdSlot() {
        List<PsychologicalTestPojo> all = ModelPsychologicalTest.confPsychologicalData.data;
        try {
            // The shared static data is cut to two tests and restored in finally, so later tests
            // see the full list even when an assert fails.
            ModelPsychologicalTest.confPsychologicalData.data = all.subList(0, 2);
            PsychologicalTestActivity list = Robolectric.buildActivity(PsychologicalTestActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            // Scrolls to the last item so the second row is bound.
            list.testList.scrollToPosition(list.testList.getAdapter().getItemCount() - 1);
            ShadowLooper.idleMainLooper();
            TextView title = list.testList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.psycho_item_title);
            assertEquals(all.get(1).type, title.getText().toString());
            // Exactly two items means no extra row was added beside the two tests.
            assertEquals(2, list.testList.getAdapter().getItemCount());
        } finally {
            ModelPsychologicalTest.confPsychologicalData.data = all;
        }
    }
}
