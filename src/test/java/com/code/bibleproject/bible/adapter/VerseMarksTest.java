/*
 * Opens the reader on Genesis 1 by saving book and chapter through BibleLocator before a
 * ChapterPagerHost is attached. It then taps verse 3 to get the adapter's popup and uses the
 * popup's color, bookmark and note actions. Each action is checked by reading its repository back,
 * so what counts is what reached storage.
 */
package com.code.bibleproject.bible.adapter;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.home.daily.ChapterPagerHost;

import bookmark.BookmarkRepository;

import com.code.bibleproject.R;
import com.code.bibleproject.bible.fragment.BibleContentFragment;

import highlight.HighlightRepository;

import locator.BibleLocator;

import notes.NotesRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import readstatus.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class VerseMarksTest {

    /**
     * Both fields are set while scanning the host's pages and are then used by tapVerse.
     */
    BibleContentFragmentAdapter adapter;
    TextView verse3;

    /**
     * Fires the first ClickableSpan in the verse text, as a finger tap would. It returns the last
     * popup in the adapter's list, taken to be the one the tap opened. It fails if the text holds
     * no span.
     */
    PopupWindow tapVerse() {
        Spanned text = (Spanned) verse3.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(verse3);
        return adapter.popupWindows.get(adapter.popupWindows.size() - 1);
    }

    @Test
    public void aTappedVerseCanBeHighlightedBookmarkedAndNoted() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BibleLocator locator = new BibleLocator(activity);
        AppConfig status = locator.load();
        status.book = 1;
        status.chapter = 1;
        // Saved before the host is added so the host opens on Genesis 1.
        locator.save(status);
        ChapterPagerHost host = new ChapterPagerHost();
        // commitNow attaches the host synchronously; idling afterwards lets its child pages create
        // their views.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        ShadowLooper.idleMainLooper();
        for (Fragment page : host.getChildFragmentManager().getFragments()) {
            if (page instanceof BibleContentFragment && ((BibleContentFragment) page).chapter == 1) {
                RecyclerView verses = page.getView().findViewById(R.id.bible_verses);
                verses.measure(0, 0);
                // A 20000-pixel tall layout binds enough rows that the holder at position 2
                // exists.
                verses.layout(0, 0, 1000, 20000);
                adapter = (BibleContentFragmentAdapter) verses.getAdapter();
                // Adapter positions start at 0, so position 2 is verse 3.
                verse3 = verses.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.content);
            }
        }

        tapVerse().getContentView().findViewById(R.id.popup_color_2).performClick();
        assertEquals(1, new HighlightRepository(activity).getHighlights(1, 1).size());
        // The single highlight is on verse 3, the verse that was tapped.
        assertEquals(3, new HighlightRepository(activity).getHighlights(1, 1).get(0).verse);

        tapVerse().getContentView().findViewById(R.id.popup_bookmark).performClick();
        assertEquals(3, new BookmarkRepository(activity).getBookmarks(1, 1).get(0).verse);

        tapVerse().getContentView().findViewById(R.id.popup_note).performClick();
        ShadowLooper.idleMainLooper();
        // The note action shows a dialog, and getLatestDialog returns the one shown last.
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.add_note_edittext)).setText("Light first");
        sheet.findViewById(R.id.note_add).performClick();
        assertEquals("Light first", new NotesRepository(activity).getNotes(1, 1).get(0).text);
        // The adapter's own notes list holds the new note too, not only the repository.
        assertEquals(3, adapter.notes.get(0).verse);
    }
}
