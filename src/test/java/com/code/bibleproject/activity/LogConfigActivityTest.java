/*
 * Checks the text LogConfigActivity shows in tv_log_show_log after tv_log_show_refresh is tapped.
 * After one refresh the screen name appears twice, followed by the local state of the Image,
 * DevotionLang and ChatGuideLang configs. After two refreshes the config text still appears only
 * once.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.code.bibleproject.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogConfigActivityTest {

    @Test
    public void refreshShowsTheLogAndTheConfigVersions() {
        LogConfigActivity a = Robolectric.buildActivity(LogConfigActivity.class).setup().get();
        a.findViewById(R.id.tv_log_show_refresh).performClick();
        String text = ((TextView) a.findViewById(R.id.tv_log_show_log)).getText().toString();
        // the screen name is logged on open and on each refresh, then the config states
        assertEquals(2, text.split("activity.LogConfigActivity", -1).length - 1);
        // The config lines end in a space after local, so each prefix is matched with it.
        assertTrue(text.contains("Image: local "));
        assertTrue(text.contains("DevotionLang: local "));
        assertTrue(text.contains("ChatGuideLang: local "));
    }

    @Test
    public void eachRefreshShowsTheConfigTextOnce() {
        LogConfigActivity a = Robolectric.buildActivity(LogConfigActivity.class).setup().get();
        a.findViewById(R.id.tv_log_show_refresh).performClick();
        a.findViewById(R.id.tv_log_show_refresh).performClick();
        String text = ((TextView) a.findViewById(R.id.tv_log_show_log)).getText().toString();
        // After two refreshes the config text occurs once, so a refresh replaces it instead of
        // appending.
        assertEquals(1, text.split("Image: local ", -1).length - 1);
    }
}
