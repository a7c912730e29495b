/*
 * Opens the reading preferences sheet from the reader's settings button and checks that its
 * choices reach the AppConfig that BibleLocator loads. The first test covers background, text size
 * and font. The second covers a text size chosen by touching the KnotView, then reopens the sheet
 * to see that size marked again. Both helpers rely on ShadowDialog.getLatestDialog returning the
 * dialog the last click opened.
 */
package com.code.bibleproject.bible.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.media.session.a_2;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.home.daily.ChapterPagerHost;

import com.code.bibleproject.R;

import locator.BibleLocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import readstatus.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class ReadPreferencesSheetTest {

    // the Bible reader, shown in the activity
    private static ChapterPagerHost readerIn(FragmentActivity activity) {
        ChapterPagerHost host = new ChapterPagerHost();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        // Idling lets the host's child pages finish creating their views before the settings
        // button is used.
        ShadowLooper.idleMainLooper();
        return host;
    }

    // the sheet that the reader's settings button opens
    private static ReadPreferencesSheet openSheet(ChapterPagerHost host) {
        host.getView().findViewById(R.id.bible_settings).performClick();
        return (ReadPreferencesSheet) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    @Test
    public void backgroundAndTextSizeChoicesAreStoredForTheReader() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChapterPagerHost host = readerIn(activity);
        ReadPreferencesSheet sheet = openSheet(host);

        sheet.findViewById(R.id.DarkBg).performClick();
        // Called directly with index 4, so no knot touch is needed in this test.
        ReadPreferencesSheet.onTextSizeSelected(sheet, 4);

        AppConfig status = new BibleLocator(activity).load();
        assertEquals(-15132391, status.backgroundColor);
        // a_2.i is the size expected for index 4. Being a float, it is compared with a 0.001
        // tolerance.
        assertEquals(a_2.i, status.textSize, 0.001f);

        // the font row opens the font list; a pick is stored and named on the row
        sheet.findViewById(R.id.fontContainer).performClick();
        FontSelectSheet fonts = (FontSelectSheet) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.ListView list = fonts.findViewById(R.id.font_select_fontlvl);
        // The font list has seven entries. Row 2 is clicked through a view built by the adapter,
        // then font_select_clist is clicked before the status is loaded again.
        assertEquals(7, list.getAdapter().getCount());
        list.getAdapter().getView(2, null, list).performClick();
        fonts.findViewById(R.id.font_select_clist).performClick();
        status = new BibleLocator(activity).load();
        assertEquals(status.fontIndex, status.fontName);
        // The name shown on the sheet's fontName row must match FontSettings' display name for the
        // stored font.
        assertEquals(settings.FontSettings.getDisplayName(status.fontName),
                ((android.widget.TextView) sheet.findViewById(R.id.fontName)).getText().toString());
        assertEquals("Gentium", settings.FontSettings.getDisplayName(status.fontName));
    }

    @Test
    public void theLargestTextSizeIsPickedOnItsKnotAndMarkedWhenTheSheetIsOpenedAgain() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChapterPagerHost host = readerIn(activity);
        ReadPreferencesSheet sheet = openSheet(host);
        // a tap on the last knot, as the sheet draws it
        KnotView knot = sheet.findViewById(R.id.knot);
        // Exact 1000 x 300 specs and a matching layout give the knot known bounds. One draw onto a
        // bitmap of the same size comes before the touch.
        knot.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        knot.layout(0, 0, 1000, 300);
        knot.draw(new Canvas(Bitmap.createBitmap(1000, 300, Bitmap.Config.ARGB_8888)));
        // x = 1000 - bigCircleRadius is one radius in from the right edge, and y = 150 is the
        // middle of the 300-pixel height.
        knot.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1000 - knot.bigCircleRadius, 150, 0));
        sheet.dismiss();
        // Read after the sheet is dismissed; a_2.k is the size expected from that touch.
        assertEquals(a_2.k, new BibleLocator(activity).load().textSize, 0.001f);

        ReadPreferencesSheet again = openSheet(host);
        // The reopened sheet's knot shows selectNum 6 for the stored size, so the stored value is
        // mapped back to a knot.
        assertEquals(6, ((KnotView) again.findViewById(R.id.knot)).selectNum);
    }
}
