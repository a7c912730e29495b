/*
 * Opens Main straight on page 2 through the MAIN_ACTIVITY_VIEWPAGER_POSITION extra and waits for
 * the chapter list to fill. It then scrolls to the last row, which holds the first chapter, and
 * taps two level slots. A locked slot must start nothing. An open slot must start a quiz for level
 * 1, tagged as entered from the quiz fragment.
 */
package app.home.daily;

import static com.code.bibleproject.activity.QuizActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class QuizFragmentTest {

    @Test
    public void theLevelPathOpensTheWorkingLevelButNotALockedOne() throws Exception {
        ShadowChoreographer.setPaused(true);
        Intent page = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("MAIN_ACTIVITY_VIEWPAGER_POSITION", 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, page).setup().get();
        // The list is checked for null first, since it may not be inflated yet, and it must also
        // have rows drawn.
        waitFor(() -> main.findViewById(R.id.lv_chapter) != null
                && ((ListView) main.findViewById(R.id.lv_chapter)).getChildCount() > 0);
        ListView levels = main.findViewById(R.id.lv_chapter);
        // the first chapter is the last row (newest chapter on top)
        levels.setSelection(levels.getCount() - 1);
        // Waiting for the last row to be visible ensures the row looked up next is on screen.
        waitFor(() -> levels.getLastVisiblePosition() == levels.getCount() - 1);
        // getChildAt takes an index among visible children, so the adapter position is shifted by
        // the first visible one. With 12 rows and rows 8 to 11 shown, the last row is child 11 - 8
        // = 3.
        View chapter = levels.getChildAt(levels.getCount() - 1 - levels.getFirstVisiblePosition());
        // Clearing first means any screen started during startup can't be mistaken for one the
        // taps started.
        shadowOf(main).clearNextStartedActivities();
        // slots run from the chapter's highest level down: level 3 is locked, level 1 is open
        chapter.findViewById(R.id.content_view_5).performClick();
        // Null shows the locked slot started nothing.
        assertNull(shadowOf(main).getNextStartedActivity());

        chapter.findViewById(R.id.content_view_7).performClick();
        Intent quiz = shadowOf(main).getNextStartedActivity();
        assertEquals(1, quiz.getIntExtra("Key_Quiz_Level_ID", -1));
        assertEquals("Value_Enter_From_Quiz_Fragment", quiz.getStringExtra("Key_Enter_From"));
    }
}
