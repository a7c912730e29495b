/*
 * Robolectric tests of the recommended-verse screen opened from a notification. open builds that
 * notification's intent, with book, chapter and verse as extras. The first test checks the
 * reference and verse text for John 3:16, and that sharing starts the result page and finishes the
 * screen. The second checks that a reference the bible text does not contain is shown as Genesis
 * 1:1.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VerseShareActivityTest {

    // the intent of the recommended-verse notification (DailyNotificationBuilder)
    static VerseShareActivity open(int book, int chapter, int verse) {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, VerseShareActivity.class)
                .putExtra("Key_Target_Activity", "VerseShareActivity")
                .putExtra("Key_Enter_From", "Value_Enter_From_Notification")
                .putExtra("RECOMMEND_BOOK", book)
                .putExtra("RECOMMEND_CHAPTER", chapter)
                .putExtra("RECOMMEND_VERSE", verse);
        return Robolectric.buildActivity(VerseShareActivity.class, intent).setup().get();
    }

    @Test
    public void theRecommendedVerseIsShownAndSharingOpensTheResultPage() {
        // 43, 3 and 16 are the book, chapter and verse numbers; book 43 is titled John.
        VerseShareActivity screen = open(43, 3, 16);
        assertEquals("John 3:16", screen.referenceText.getText().toString());
        // Only the opening words of the verse text are compared.
        assertEquals(true, screen.verseText.getText().toString().startsWith("For God so loved the world"));

        screen.shareButton.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ResultPageActivity.class.getName(), next.getComponent().getClassName());
        // The result page is told the entry came from verse share, not the notification value this
        // screen was opened with.
        assertEquals("Value_Enter_From_Verse_Share", next.getStringExtra("Key_Enter_From"));
        assertEquals(true, screen.isFinishing());
    }

    @Test
    public void aVerseTheBibleLacksFallsBackToGenesisOneOne() {
        // Chapter 40, verse 99 of book 2 is a reference the bible text lacks, so the screen shows
        // Genesis 1:1 instead.
        VerseShareActivity screen = open(2, 40, 99);
        assertEquals("Genesis 1:1", screen.referenceText.getText().toString());
        assertEquals(true, screen.verseText.getText().toString().startsWith("In the beginning"));
    }
}
