/*
 * Exercises verse search: a submitted query completes asynchronously, and the static searchType
 * flips to MODE_RESULTS when the list shows matched verses; clearing the query switches the list
 * to search history. A second test restricts the range to the Old Testament and calls search
 * directly with the books that range allows.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.code.bibleproject.bible.DB.BibleEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BibleSearchActivityTest {

    @Test
    public void searchFindsVersesAndKeepsTheQueryInTheHistory() throws Exception {
        BibleSearchActivity activity = Robolectric.buildActivity(BibleSearchActivity.class).setup().get();
        // searchType is static, so it is read from the class; a fresh screen with no history must
        // start in MODE_NO_HISTORY.
        assertEquals(BibleSearchActivity.MODE_NO_HISTORY, BibleSearchActivity.searchType);
        activity.searchView.setQuery("beginning", true);
        // Polls up to 100 times at 20 ms, about 2 seconds, idling the main looper so the result
        // posted back can be applied.
        for (int i = 0; i < 100 && BibleSearchActivity.searchType != BibleSearchActivity.MODE_RESULTS; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Genesis 1:1, John 1:1, 1:2, 2:10 and 2:11, in Bible order.
        assertEquals(5, activity.resultList.getAdapter().getCount());
        // Book 1 comes first because results are in Bible order and Genesis precedes John.
        assertEquals(1, ((BibleEntity) activity.resultList.getAdapter().getItem(0)).getBook());

        // Setting an empty query without submitting is enough to leave results mode.
        activity.searchView.setQuery("", false);
        assertEquals(BibleSearchActivity.MODE_HISTORY, BibleSearchActivity.searchType);
        assertEquals("beginning", activity.resultList.getAdapter().getItem(0));
    }

    @Test
    public void oldTestamentRangeLeavesOutTheNewTestament() {
        BibleSearchActivity activity = Robolectric.buildActivity(BibleSearchActivity.class).setup().get();
        activity.selectRange(BibleSearchActivity.RANGE_OLD);
        ArrayList<BibleEntity> results = activity.search("beginning", activity.allowedBooks());
        assertEquals(1, results.size());
        // Books numbered up to 39 form the Old Testament, so of the five matches found across the
        // whole Bible only Genesis 1:1 is left.
        assertTrue(results.get(0).getBook() <= 39);
    }
}
