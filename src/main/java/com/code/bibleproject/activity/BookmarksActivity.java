/*
 * Lists the bookmarks from BookmarkRepository in a RecyclerView and narrows them as the user
 * types. Both the first display and every search end in filterList. filterList drops bookmarks
 * whose verse is missing from the current Bible data and installs a new BookmarkHolder adapter
 * with the query. onCreate decides once, from the first filtered count, whether to show the empty
 * view or the list and search box. onQueryTextChange reloads from the repository on every change
 * and matches without regard to case.
 */
package com.code.bibleproject.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.BaseActivity;
import app.plan.adapter.BookmarkHolder;

import bookmark.BookmarkItem;
import bookmark.BookmarkRepository;

import com.code.bibleproject.R;
import com.code.bibleproject.bible.ModelBible;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The bookmarked verses, with a search box over their book names and verse texts. A row opens its
 * verse in the reader.
 */
public class BookmarksActivity extends BaseActivity implements View.OnClickListener, SearchView.OnQueryTextListener {
    public BookmarkRepository bookmarkRepo;
    /**
     * A raw list, cast to BookmarkItem wherever it is read.
     */
    public ArrayList bookmarks = new ArrayList();
    public RecyclerView recyclerView;
    public SearchView searchView;
    public View emptyView;

    /**
     * Shows list (bookmarks whose verse exists) with query marked.
     */
    public static void filterList(BookmarksActivity activity, ArrayList list, String query) {
        ArrayList<BookmarkItem> shown = new ArrayList<>();
        // The unchecked cast assumes every element is a BookmarkItem; an element of another type
        // throws ClassCastException at this point.
        for (BookmarkItem item : (ArrayList<BookmarkItem>) list) {
            if (ModelBible.checkVerseDataExists(item.book, item.chapter, item.verse)) {
                shown.add(item);
            }
        }
        // Each call replaces the adapter with a new one instead of updating the old one.
        activity.recyclerView.setAdapter(new BookmarkHolder(activity, shown, query));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmarks);
        findViewById(R.id.bookmarks_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.bookmarks_title)).setText(R.string.bible_bookmarks);
        recyclerView = findViewById(R.id.bookmarks_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchView = findViewById(R.id.bookmarks_search);
        emptyView = findViewById(R.id.bookmarks_empty);
        bookmarkRepo = new BookmarkRepository(this);
        bookmarks = bookmarkRepo.load();
        filterList(this, bookmarks, "");
        // Counts after filtering, so when every bookmark points at a verse missing from the data,
        // the screen still shows as empty.
        boolean empty = recyclerView.getAdapter().getItemCount() == 0;
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        searchView.setVisibility(empty ? View.GONE : View.VISIBLE);
        searchView.setOnQueryTextListener(this);
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Reloads so the search sees the repository as it is now, not the list loaded in onCreate.
        bookmarks = bookmarkRepo.load();
        ArrayList<BookmarkItem> matches = new ArrayList<>();
        // The query and the texts are both upper-cased with Locale.ROOT, so matching ignores case
        // in the same way whatever the device language is.
        String upper = query.toUpperCase(Locale.ROOT);
        for (BookmarkItem item : (ArrayList<BookmarkItem>) bookmarks) {
            // A bookmark matches on its book name or on its verse text; for example, "love"
            // matches a verse containing "Love".
            if (ModelBible.getBookName(item.book).toUpperCase(Locale.ROOT).contains(upper)
                    || ModelBible.getVerseValue(item.book, item.chapter, item.verse).toUpperCase(Locale.ROOT).contains(upper)) {
                matches.add(item);
            }
        }
        filterList(this, matches, query);
        // Returns whether anything matched, as the listener's handled flag.
        return !matches.isEmpty();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submit is not handled; returning false lets SearchView use its default behaviour.
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bookmarks_back) {
            onBackPressed();
        }
    }

    @Override
    public void prepareBack() {
    }
}
