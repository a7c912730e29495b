/*
 * Seeds a note on verse 1 and a bookmark on verse 2 of book 19, chapter 3, then opens the reader
 * there and works through the tags those rows show. The note tag's popup edits and then deletes
 * the note, and the bookmark tag removes the bookmark. Deletions pass through a confirmation
 * dialog that confirm accepts. Each step is checked against the repositories and, for the note,
 * the adapter's list.
 */
package com.code.bibleproject.bible.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.home.daily.ChapterPagerHost;

import bookmark.BookmarkItem;
import bookmark.BookmarkRepository;

import com.code.bibleproject.R;

import locator.BibleLocator;

import notes.NoteEntity;
import notes.NotesRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import readstatus.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class VerseTagsTest {

    /**
     * Idles first so the confirmation dialog is shown, then clicks its yes button; the latest
     * dialog is assumed to be that confirmation.
     */
    static void confirm() {
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.custom_yes).performClick();
    }

    @Test
    public void aNoteIsEditedAndRemovedAndABookmarkRemovedFromTheirVerseTags() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NoteEntity note = new NoteEntity();
        note.book = 19;
        note.chapter = 3;
        note.verse = 1;
        note.text = "Many rise";
        // Inserted straight through the DAO's insertion adapter, so the row exists before the
        // reader loads the chapter.
        new NotesRepository(activity).notesDao.insertionAdapter.insertAndReturnId(note);
        BookmarkItem bookmark = new BookmarkItem();
        bookmark.book = 19;
        bookmark.chapter = 3;
        bookmark.verse = 2;
        new BookmarkRepository(activity).insert(bookmark);
        BibleLocator locator = new BibleLocator(activity);
        AppConfig status = locator.load();
        status.book = 19;
        status.chapter = 3;
        // Saved before the host is added so it opens on book 19, chapter 3.
        locator.save(status);
        ChapterPagerHost host = new ChapterPagerHost();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        ShadowLooper.idleMainLooper();
        // currentFragment is the page the host shows, so this list holds chapter 3.
        RecyclerView verses = host.currentFragment.recyclerView;
        verses.measure(0, 0);
        verses.layout(0, 0, 1000, 20000);
        BibleContentFragmentAdapter adapter = (BibleContentFragmentAdapter) verses.getAdapter();

        // Position 0 is verse 1, the verse that carries the note, so its row has the comment tag.
        View noteTag = verses.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.commentTagLayout);
        noteTag.performClick();
        // The first tap added the first popup, index 0; bible_content_fragment_view_2 opens the
        // note editor.
        adapter.popupWindows.get(0).getContentView().findViewById(R.id.bible_content_fragment_view_2).performClick();
        ShadowLooper.idleMainLooper();
        Dialog sheet = ShadowDialog.getLatestDialog();
        EditText text = sheet.findViewById(R.id.add_note_edittext);
        // Saving empty text leaves the stored note unchanged, as the next assertion checks.
        text.setText("");
        sheet.findViewById(R.id.note_add).performClick();
        assertEquals("Many rise", new NotesRepository(activity).getNotes(19, 3).get(0).text);
        text.setText("Many rise against me");
        sheet.findViewById(R.id.note_add).performClick();
        // The same dialog is used again, and the save with text replaces the text of the first
        // stored note.
        assertEquals("Many rise against me", new NotesRepository(activity).getNotes(19, 3).get(0).text);

        noteTag.performClick();
        // The second tap added popup index 1; bible_content_fragment_view_1 starts the delete that
        // confirm approves.
        adapter.popupWindows.get(1).getContentView().findViewById(R.id.bible_content_fragment_view_1).performClick();
        confirm();
        assertEquals(0, new NotesRepository(activity).getNotes(19, 3).size());
        assertEquals(0, adapter.notes.size());

        // Position 1 is verse 2, the bookmarked verse; its tag asks for confirmation before the
        // bookmark is removed.
        verses.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tag).performClick();
        confirm();
        assertEquals(0, new BookmarkRepository(activity).getBookmarks(19, 3).size());
    }
}
