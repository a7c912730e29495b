/*
 * Lists the user's highlighted verses with a search box above them. onCreate loads every highlight
 * from HighlightRepository and keeps only those whose book, chapter and verse still exist in
 * ModelBible. It shows them through a BookmarkHolder and sets the empty state. Typing in the
 * SearchView goes to a CallbackDispatcher built with this activity and the app config. The static
 * showVerses applies the same verse filter to a given list and query and swaps in a fresh adapter.
 */
package com.code.bibleproject.activity;

import highlight.HighlightRepository;
import app.db.callbacks.HighlightItem;

import app.ads.util.CallbackDispatcher;

import readstatus.AppConfig;
import locator.BibleLocator;

import font.PeerFactory;

import app.listeners.BaseActivity;

import app.plan.adapter.BookmarkHolder;

import app.util2.AppUtils;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.R;
import com.code.bibleproject.bible.ModelBible;

import java.util.ArrayList;

public class HighlightActivity
        extends BaseActivity
        implements View.OnClickListener {

    public View backButton;

    public RecyclerView recyclerView;

    public HighlightRepository highlightDao;

    /**
     * Holds every stored highlight, including ones whose verse no longer exists; the adapter gets
     * a filtered copy.
     */
    public ArrayList<HighlightItem> verses;

    public SearchView searchView;

    public EditText searchEditText;

    public View emptyView;

    // Shows only the highlights whose verse still exists, marking the search text
    public static void showVerses(HighlightActivity activity, ArrayList list, String query) {

        ArrayList<HighlightItem> filteredVerses = new ArrayList<>();

        // The unchecked cast means each element must be a HighlightItem, or iteration throws
        // ClassCastException.
        for (HighlightItem item : (ArrayList<HighlightItem>) list) {
            if (ModelBible.checkVerseDataExists(item.book, item.chapter, item.verse)) {
                filteredVerses.add(item);
            }
        }

        BookmarkHolder adapter = new BookmarkHolder(
                activity,
                filteredVerses,
                query);

        // Only the adapter is replaced; the empty state set by setEmptyState is left as it was.
        activity.recyclerView.setAdapter(adapter);
    }

    @Override
    public final void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        setContentView(R.layout.layout_favorite_verse);
        int color = getResources().getColor(R.color.bg_blue2);
        AppUtils.setStatusBarColor(this, color, true);
        recyclerView = findViewById(R.id.lv_favorite);
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText(
                getResources().getString(R.string.highlight));

        emptyView = findViewById(
                R.id.rl_error_no_data);

        searchView = findViewById(R.id.searchView);

        // search_src_text is the EditText inside the appcompat SearchView, reached here to restyle
        // the typed text.
        searchEditText = searchView.findViewById(R.id.search_src_text);

        searchEditText.setTextColor(getResources().getColor(R.color.white));
        int fontId = R.font.inter_medium;
        Context context = getApplicationContext();
        Typeface typeface = PeerFactory.getTypeface(fontId, context);
        searchEditText.setTypeface(typeface);


        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches getDimension because it returns a
        // pixel value.
        searchEditText.setTextSize(
                0,
                getResources().getDimension(
                        R.dimen.normal_text_size));

        // Clearing the search_plate background removes the drawable the SearchView draws behind
        // its text field.
        searchView.findViewById(
                R.id.search_plate).setBackground(
                null);

        searchEditText.setHintTextColor(
                getResources().getColor(
                        R.color.white_50));

        highlightDao = new HighlightRepository(this);
        BibleLocator locator = new BibleLocator(
                getApplicationContext());
        AppConfig contentType = locator.getConfig();
        verses = highlightDao.getAll();

        ArrayList<HighlightItem> filteredVerses = new ArrayList<>();

        for (HighlightItem item : verses) {

            int versePath = item.book;
            int chapterNumber = item.chapter;
            int verseNumber = item.verse;

            // Same existence test as showVerses, so the first list and later search results follow
            // one rule.
            Boolean exists = ModelBible.checkVerseDataExists(
                    versePath,
                    chapterNumber,
                    verseNumber);

            if (exists) {
                filteredVerses.add(item);
            }
        }

        // An empty query string is passed because no search has run yet.
        BookmarkHolder adapter = new BookmarkHolder(
                this,
                filteredVerses,
                "");

        recyclerView.setAdapter(adapter);
        // The empty state follows the filtered list, so it also shows when every
        // stored highlight is filtered out.
        boolean empty = filteredVerses.size() == 0;
        setEmptyState(empty);

        searchView.setOnQueryTextListener(new
                CallbackDispatcher(this, contentType));
    }

    public final void setEmptyState(boolean empty) {
        // The search box is hidden together with the list, so an empty screen shows only the empty
        // view.
        if (empty) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            searchView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            searchView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            super.onBackPressed();
        }
    }

    @Override
    public final void prepareBack() {

    }
}
