package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareCardActivityTest {

    @Test
    public void theVerseCardIsSharedAsAnImage() {
        Activity today = Robolectric.buildActivity(Activity.class).setup().get();
        ShareCardActivity.launch(today, 2024, 3, 7, "John 3:16", "For God so loved the world", "", 0);
        Intent launch = shadowOf(today).getNextStartedActivity();
        ShareCardActivity card = Robolectric.buildActivity(ShareCardActivity.class, launch).setup().get();
        assertEquals("03/07/2024", card.dateText.getText().toString());
        assertEquals("For God so loved the world", card.verseText.getText().toString());
        assertEquals("John 3:16", card.referenceText.getText().toString());

        card.shareLayout.performClick();
        Intent chooser = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
    }
}
