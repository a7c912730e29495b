/*
 * Lists the user's notes from NotesRepository with a search box, showing only notes whose book,
 * chapter and verse pass ModelBible.checkVerseDataExists. onCreate loads all notes, filters them,
 * attaches a BookmarkHolder and chooses between the list and the empty view. Search input goes to
 * a Dispatcher built with the loaded AppConfig. filterNotes applies the same verse check to any
 * list it gets, so search results and the first list follow one rule.
 */
package com.code.bibleproject.activity;

import font.PeerFactory;

import notes.NoteEntity;
import notes.NotesRepository;

import locator.BibleLocator;
import config.AppConfig;

import app.listeners.BaseActivity;

import app.plan.adapter.BookmarkHolder;

import app.util2.AppUtils;

import app.ads.callbacks.Dispatcher;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.R;
import com.code.bibleproject.bible.ModelBible;

import java.util.ArrayList;

public class NoteActivity extends BaseActivity implements View.OnClickListener {
    public RecyclerView recyclerView;
    public SearchView searchView;
    public EditText searchInput;
    public View emptyView;
    public View backButton;
    /**
     * Holds every note from the repository, including ones whose verse check fails; the filtered
     * copy lives only in the adapter.
     */
    public ArrayList notes = new ArrayList<>();
    public NotesRepository notesRepository;

    /**
     * Every element of filteredList must be a NoteEntity: the cast is unchecked, so a wrong
     * element only throws ClassCastException inside the loop. A new adapter replaces the old one.
     * Unlike onCreate, this method does not call setEmptyState, so a query that matches nothing
     * leaves an empty list with the search view still visible.
     */
    public final void filterNotes(String query, ArrayList filteredList) {
        ArrayList<NoteEntity> validNotes = new ArrayList<>();
        for (NoteEntity note : (ArrayList<NoteEntity>) filteredList) {
            boolean isVerseExists = ModelBible.checkVerseDataExists(note.book, note.chapter, note.verse);
            if (isVerseExists) {
                validNotes.add(note);
            }
        }
        BookmarkHolder adapter = new BookmarkHolder(this, validNotes, query);
        recyclerView.setAdapter(adapter);
    }

    public final void setEmptyState(boolean isEmpty) {
        if (isEmpty) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            searchView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            searchView.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            // Only the back control is handled; clicks from any other view are ignored.
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note);

        AppUtils.setStatusBarColor(this, getResources().getColor(R.color.orange), true);
        recyclerView = findViewById(R.id.recyclerView);
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(this);
        emptyView = findViewById(R.id.note_list_empty);
        searchView = findViewById(R.id.searchView);
        searchInput = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        searchInput.setTextColor(getResources().getColor(R.color.color_212121));
        searchInput.setTypeface(PeerFactory.getTypeface(R.font.roboto, getApplicationContext()));
        searchInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._13ssp));
        searchView.findViewById(androidx.appcompat.R.id.search_plate).setBackground(null);
        searchInput.setHintTextColor(getResources().getColor(R.color.color_BDBDBD));
        TextView titleText = findViewById(R.id.title);
        titleText.setText(R.string.my_notes_text);

        notesRepository = new NotesRepository(this);
        BibleLocator locator = new BibleLocator(getApplicationContext());
        // The config is loaded here only to be passed to the Dispatcher that listens for search
        // text.
        AppConfig appConfig = locator.loadConfig();
        notes = notesRepository.getAllNotes();

        // Example: of three notes where one points at a verse the check rejects, two reach the
        // adapter and the list counts as non-empty.
        ArrayList<NoteEntity> validNotes = new ArrayList<>();
        for (NoteEntity note : (ArrayList<NoteEntity>) notes) {
            boolean isVerseExists = ModelBible.checkVerseDataExists(note.book, note.chapter, note.verse);
            if (isVerseExists) {
                validNotes.add(note);
            }
        }
        BookmarkHolder adapter = new BookmarkHolder(this, validNotes, "");
        recyclerView.setAdapter(adapter);

        // Emptiness is judged on the notes that pass the verse check. If every note fails
        // that check, the empty view shows instead of an empty list and the search field.
        boolean isEmpty = validNotes.size() == 0;
        setEmptyState(isEmpty);

        searchView.setOnQueryTextListener(new Dispatcher(29, this, appConfig));
    }

    @Override
    public final void prepareBack() {

    }
}
