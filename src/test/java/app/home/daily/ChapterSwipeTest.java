/*
 * Guards the chapter pager against marks leaking between chapters and against wrong scrolling on
 * resume. Chapter 1 of book 19 is saved as the position with a highlight, then ChapterPagerHost is
 * shown. A fake drag to chapter 2 binds its rows while chapter 1 is still current, yet that page
 * must hold no highlights. A plain pause and resume must leave the first verse at the top. After
 * verse 4 is saved, a resume must scroll to position 3.
 */
package app.home.daily;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.code.bibleproject.bible.fragment.BibleContentFragment;

import highlight.HighlightRepository;

import locator.BibleLocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import readstatus.AppConfig;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ChapterSwipeTest {

    @Test
    public void aChapterSwipedToShowsItsOwnMarksAndAVersePickedInItIsScrolledTo() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        BibleLocator locator = new BibleLocator(activity);
        AppConfig status = locator.load();
        status.book = 19;
        status.chapter = 1;
        status.verse = 1;
        locator.save(status);
        // The highlight belongs to the saved position, chapter 1 verse 1. Any highlight seen on
        // chapter 2 would therefore come from the wrong chapter.
        new HighlightRepository(activity).insert(status, 0xFFFFF59D);
        ChapterPagerHost host = new ChapterPagerHost();
        // commitNow attaches the host at once, and idling then runs the work it posted while
        // loading.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        ShadowLooper.idleMainLooper();

        // a finger drag to the next chapter: its rows are bound while Psalms 1 is still current
        host.viewPager.beginFakeDrag();
        // Ten steps of -20 pixels drag 200 pixels toward the next page. Each 16 ms idle runs about
        // one frame, so chapter 2's rows are bound mid-drag.
        for (int i = 0; i < 10; i++) {
            host.viewPager.fakeDragBy(-20);
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        host.viewPager.endFakeDrag();
        // Two seconds of idling let the pager settle, so the host reports chapter 2 before the
        // pages are checked.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(2, host.chapter);
        for (Fragment page : host.getChildFragmentManager().getFragments()) {
            BibleContentFragment shown = (BibleContentFragment) page;
            if (shown.chapter == 2) assertEquals(0, shown.adapter.highlights.size());
        }

        // back from another screen without a new pick the reader stays; a verse picked in the open
        // chapter (search, history, notes) is scrolled to
        controller.pause().resume();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // No verse was picked, so resuming must leave the list at position 0.
        assertEquals(0, firstShownVerse(host));
        status = locator.load();
        // Verses count from 1 and list positions from 0, so verse 4 must appear as first visible
        // position 3.
        status.verse = 4;
        locator.save(status);
        controller.pause().resume();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(3, firstShownVerse(host));
    }

    /**
     * Finds the page whose chapter equals the host's current chapter and returns its first visible
     * list position. It returns -1 if no page matches, which none of the asserts accepts.
     */
    private static int firstShownVerse(ChapterPagerHost host) {
        for (Fragment page : host.getChildFragmentManager().getFragments()) {
            BibleContentFragment shown = (BibleContentFragment) page;
            if (shown.chapter == host.chapter) {
                return ((LinearLayoutManager) shown.recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            }
        }
        return -1;
    }
}
