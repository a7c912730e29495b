/*
 * Checks the verse-sharing screen end to end: a verse saved through BibleLocator is shown as its
 * reference, a background number picked through the bottom sheet and the image-picking screen is
 * stored in selectedNum, and the share button launches a chooser wrapping an ACTION_SEND intent.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.code.bibleproject.R;

import locator.BibleLocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import readstatus.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class BibleShareActivityTest {

    @Test
    public void theVerseCardIsSharedAsAPicture() {
        // The screen reads the current verse from the AppConfig saved by BibleLocator, so it must
        // be saved before the activity is built.
        BibleLocator locator = new BibleLocator(RuntimeEnvironment.getApplication());
        AppConfig status = locator.load();
        status.bookName = "John";
        status.chapter = 3;
        status.verse = 16;
        status.text = "For God so loved the world";
        locator.save(status);
        BibleShareActivity activity = Robolectric.buildActivity(BibleShareActivity.class).setup().get();
        // The reference is composed from bookName, chapter and verse as "book chapter:verse".
        assertEquals("John 3:16", ((TextView) activity.findViewById(R.id.share_reference)).getText().toString());

        // The background is picked in ImageChooseSheet, which asks ImageChooseActivity for it.
        activity.findViewById(R.id.share_change_background).performClick();
        // The sheet is the latest dialog; the view clicked in it is looked up by its literal id.
        ShadowDialog.getLatestDialog().findViewById(2131362561).performClick();
        Intent request = shadowOf(activity).getNextStartedActivity();
        // The result is fed back by hand; value 2 under this key must end up as the selected
        // background number.
        Intent picked = new Intent().putExtra("REQUEST_CODE_BIBLE_SHARE_SELECT_NUM", 2);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, picked);
        assertEquals(2, activity.selectedNum);

        activity.findViewById(R.id.share_button).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // A chooser carries the real share intent in EXTRA_INTENT, so the action is checked there.
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }
}
