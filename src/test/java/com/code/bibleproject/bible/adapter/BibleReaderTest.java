/*
 * Follows a reading session through the app. The intent built by launchBibleRead starts
 * MainActivity on John 2. The finish button at the end of the verse list records the chapter in
 * ProgressDao and the prayer counter, then starts ReadResultActivity. That screen's next button
 * sends the running reader on to John 3. Read records live in the ReadCompleteDatabase singleton,
 * whose reference is cleared around each test so the counts start at zero.
 */
package com.code.bibleproject.bible.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.home.daily.ChapterPagerHost;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.MainActivity;
import com.code.bibleproject.activity.ReadResultActivity;
import com.code.bibleproject.bible.fragment.BibleContentFragment;
import com.code.bibleproject.read_complete_db.ReadCompleteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import prefs.PrefStore;

import reading.ProgressDao;

@RunWith(RobolectricTestRunner.class)
public class BibleReaderTest {

    // The Room singletons outlive a test in this JVM: each test starts and leaves the read records empty.
    @Before
    @After
    public void freshReadRecords() {
        ReadCompleteDatabase.instance = null;
    }

    @Test
    public void theChapterOpenedIsShownAndFinishingItIsRecorded() {
        Activity today = Robolectric.buildActivity(Activity.class).setup().get();
        // Asks for book 43, chapter 2. The started intent is captured instead of launched, so
        // MainActivity can be built from it below.
        MainActivity.launchBibleRead(today, 43, 2, 1);
        Intent open = shadowOf(today).getNextStartedActivity();
        // The window-focus change is delivered after setup so code waiting for focus also runs
        // before the assertions.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, open).setup().windowFocusChanged(true);
        MainActivity main = controller.get();
        ShadowLooper.idleMainLooper();
        // viewPager is static, so it is read from the class; page 1 is the reader host cast on the
        // next line.
        assertEquals(1, MainActivity.viewPager.getCurrentItem());
        ChapterPagerHost host = (ChapterPagerHost) main.fragments.get(1);
        assertEquals("John 2", ((TextView) host.getView().findViewById(R.id.bible_title)).getText().toString());

        RecyclerView verses = null;
        // The host keeps several chapter pages, so the chapter 2 page is found by its chapter
        // field rather than by position.
        for (Fragment page : host.getChildFragmentManager().getFragments()) {
            if (((BibleContentFragment) page).chapter == 2) verses = page.getView().findViewById(R.id.bible_verses);
        }
        BibleContentFragmentAdapter adapter = (BibleContentFragmentAdapter) verses.getAdapter();
        // 25 verses of John 2 plus one more item in the adapter.
        assertEquals(25 + 1, adapter.getItemCount());
        assertTrue(adapter.values.get(0).getText().startsWith("And the third day"));

        // A layout 100000 pixels tall binds every row, so the finish button at the end of the list
        // has a view to find and click.
        verses.measure(0, 0);
        verses.layout(0, 0, 1000, 100000);
        View finish = verses.findViewById(R.id.if_you_finish_btn);
        assertEquals(View.VISIBLE, finish.getVisibility());
        finish.performClick();
        // A single finish click gives a count of 1 for (1, 43, 2).
        assertEquals(1, new ProgressDao(main).count(1, 43, 2));
        assertEquals(1, PrefStore.get(main, "FILE_NAME_PRAYER_COUNT", "KEY_NAME_BIBLE_FINISHED_PRAYER_COUNT", 0));
        Intent result = shadowOf(main).getNextStartedActivity();
        assertEquals(ReadResultActivity.class.getName(), result.getComponent().getClassName());
        // The result screen gets the chapter in the "CURRENTCHAPTER" int extra; -1 is only the
        // fallback if the extra is absent.
        assertEquals(2, result.getIntExtra("CURRENTCHAPTER", -1));

        // John has 3 chapters here: one read is 33 % of the book
        ReadResultActivity progress = Robolectric.buildActivity(ReadResultActivity.class, result).setup().get();
        assertEquals("33%", progress.progressText.getText().toString());

        // "next" goes on with the next chapter in the reader
        progress.nextButton.performClick();
        // The next intent goes to the running MainActivity through newIntent, so the same host
        // view changes its title to John 3.
        controller.newIntent(shadowOf(progress).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        assertEquals("John 3", ((TextView) host.getView().findViewById(R.id.bible_title)).getText().toString());
    }
}
