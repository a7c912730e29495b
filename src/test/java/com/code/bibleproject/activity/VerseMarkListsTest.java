/*
 * Robolectric test that highlights, bookmarks and notes each appear in their own list screen and
 * open the reader at their verse. For each kind one mark in book 19, chapter 1 is inserted through
 * that kind's repository. tapNewest then opens the screen, lays out its RecyclerView, checks the
 * first row's title and taps it. The tap must start the main screen at pager page 1 with a
 * BIBLE_FROM value naming the list, and must save the book and verse to the read-status
 * preferences.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bookmark.BookmarkItem;
import bookmark.BookmarkRepository;

import com.code.bibleproject.R;

import highlight.HighlightRepository;

import notes.NoteEntity;
import notes.NotesRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import readstatus.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class VerseMarkListsTest {
    final Context app = RuntimeEnvironment.getApplication();

    // Opens the list as the Me page does, checks its newest row and taps it: the reader opens there.
    void tapNewest(Class<? extends Activity> screen, int listId, int verse, String from) {
        Activity list = Robolectric.buildActivity(screen, new Intent(app, screen)).setup().get();
        RecyclerView rows = list.findViewById(listId);
        // Measure and layout are needed for the view holder at position 0 to exist.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 10000);
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(0);
        // Book 19 is titled Psalms in the row, so each chapter 1 mark reads as Psalms 1: followed
        // by its verse.
        assertEquals("Psalms 1:" + verse, ((TextView) row.itemView.findViewById(R.id.mark_title)).getText().toString());
        row.itemView.performClick();
        Intent reader = shadowOf(list).getNextStartedActivity();
        assertEquals(1, reader.getIntExtra("MAIN_ACTIVITY_VIEWPAGER_POSITION", -1));
        assertEquals(from, reader.getStringExtra("BIBLE_FROM"));
        SharedPreferences status = app.getSharedPreferences("Key_Read_Status", Context.MODE_PRIVATE);
        // The tap must write book 19 and the mark's verse into Key_Read_Status before it starts
        // the reader.
        assertEquals(19, status.getInt("BOOK", 0));
        assertEquals(verse, status.getInt("VERSE", 0));
    }

    @Test
    public void highlightsBookmarksAndNotesAreListedAndOpenTheReader() {
        AppConfig verse = new AppConfig();
        verse.book = 19;
        verse.chapter = 1;
        verse.verse = 2;
        // The highlight colour is passed as it stands; only the listing and the tap are checked.
        new HighlightRepository(app).insert(verse, 0xFFFFF59D);
        tapNewest(HighlightActivity.class, R.id.lv_favorite, 2, "Value_Enter_From_Me_HighLight");

        BookmarkItem bookmark = new BookmarkItem();
        bookmark.book = 19;
        bookmark.chapter = 1;
        bookmark.verse = 3;
        new BookmarkRepository(app).insert(bookmark);
        tapNewest(BookmarksActivity.class, R.id.bookmarks_list, 3, "Value_Enter_From_Me_BookMark");
        // bookmark.id is read after insert, so this relies on insert filling it in.
        new BookmarkRepository(app).delete(bookmark.id);

        NoteEntity note = new NoteEntity();
        note.book = 19;
        note.chapter = 1;
        note.verse = 1;
        note.text = "Blessed";
        // The note is inserted straight through the DAO's insertion adapter; its verse 1 differs
        // from verses 2 and 3 above, so the row checked is this note.
        new NotesRepository(app).notesDao.insertionAdapter.insertAndReturnId(note);
        tapNewest(NoteActivity.class, R.id.recyclerView, 1, "Value_Enter_From_Me_Note");
    }
}
