/*
 * Stores a finished result for test type 0, then opens Main. The first Today card must then name
 * "Gratitude" and open the question screen for type 1, tagged as entered from Today. The lower
 * row's smaller cards must open types 1 and 2.
 */
package app.home.daily;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.MainActivity;
import com.code.bibleproject.psychologic.data.MgrPsychoTestData;
import com.code.bibleproject.psychologic.db.PsychoTestData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TodayPsychoCardsTest {

    @Test
    public void theCardsOfferATestNotTakenYetAndOpenIt() {
        PsychoTestData done = new PsychoTestData();
        done.setTypeId(0);
        done.setScore(50);
        done.setTime(System.currentTimeMillis() - 1000);
        // The result is written through the shared repository before Main is built, so the cards
        // read it during setup.
        MgrPsychoTestData.repository.insert(done);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Gratitude",
                ((TextView) main.findViewById(R.id.daily_today_first_test_type_text)).getText().toString());
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens the start-up opened on its own
        }
        // Only screens started by this tap remain after the drain, so the next started activity is
        // the question screen.
        main.findViewById(R.id.daily_today_view_11).performClick();
        Intent question = shadowOf(main).getNextStartedActivity();
        assertEquals(1, question.getIntExtra("TYPE_ID", -1));
        assertEquals("Value_Enter_From_Today", question.getStringExtra("Key_Enter_From"));
        // the lower row's smaller cards open the same two tests
        main.findViewById(R.id.daily_today_view_10).performClick();
        // Each tap starts exactly one screen, so reading the next started activity right after a
        // tap gives that tap's screen.
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("TYPE_ID", -1));
        main.findViewById(R.id.daily_today_view_12).performClick();
        assertEquals(2, shadowOf(main).getNextStartedActivity().getIntExtra("TYPE_ID", -1));
    }
}
