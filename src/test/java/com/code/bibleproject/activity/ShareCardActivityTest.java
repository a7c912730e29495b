/*
 * Robolectric test of the verse share card. A plain activity calls ShareCardActivity.launch, the
 * intent it starts is captured, and the card is built from that intent. The test then checks the
 * card's date, verse and reference texts, checks that sharing offers an image through a chooser,
 * and checks that saving shows a toast and leaves a JPEG row in the media store.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class ShareCardActivityTest {

    @Test
    public void theVerseCardIsSharedAsAnImageAndSavedAsAJpeg() {
        Activity today = Robolectric.buildActivity(Activity.class).setup().get();
        // The year, month and day arguments come back on the card month first, with two-digit
        // month and day, then the year; the last two arguments are passed as they stand.
        ShareCardActivity.launch(today, 2024, 3, 7, "John 3:16", "For God so loved the world", "", 0);
        Intent launch = shadowOf(today).getNextStartedActivity();
        ShareCardActivity card = Robolectric.buildActivity(ShareCardActivity.class, launch).setup().get();
        assertEquals("03/07/2024", card.dateText.getText().toString());
        assertEquals("For God so loved the world", card.verseText.getText().toString());
        assertEquals("John 3:16", card.referenceText.getText().toString());

        // Share and Save picture stand apart, each its own shape
        assertTrue(card.saveLayout.getTop() > card.shareLayout.getBottom());
        card.shareLayout.performClick();
        Intent chooser = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent under EXTRA_INTENT, so the action and the image
        // type are checked on that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());

        // save: a JPEG in the gallery
        card.saveLayout.performClick();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        // The query uses the external image collection when external storage is mounted and the
        // internal one otherwise.
        Uri gallery = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.INTERNAL_CONTENT_URI;
        try (Cursor saved = card.getContentResolver().query(gallery, new String[]{MediaStore.Images.Media.MIME_TYPE}, null, null, null)) {
            // moveToLast returns false on an empty cursor, so the test fails if nothing was saved;
            // the last row is taken as the image just inserted.
            assertTrue(saved.moveToLast());
            assertEquals("image/jpeg", saved.getString(0));
        }
    }
}
