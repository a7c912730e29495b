/*
 * Runs the Bible search screen. onCreate reads the shown version through BibleLocator, opens the
 * shared searches.db instance once and builds the book lists for the three ranges. A submitted
 * query takes its allowed book set on the UI thread, searches on BackgroundExecutor and posts the
 * results back to showResults, which stores the query in the history. An empty box lists the
 * history again, and choosing a range tab clears any book filter.
 */
package com.code.bibleproject.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.room.Room;
import androidx.work.B_2;

import app.executor.BackgroundExecutor;
import app.listeners.BaseActivity;
import app.listeners.BookSearchSheetDialog;
import app.listeners.SearchItemClickListener;
import app.listeners.VersionKeyDao;

import com.code.bibleproject.R;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.bible.DB.BibleEntity;
import com.code.bibleproject.bible.adapter.BibleSearchAdapter;
import com.code.bibleproject.bible.pojo.BookNamePojo;
import com.code.bibleproject.bible.pojo.SearchBookSelectPojo;
import com.code.bibleproject.searches.DB.SearchesDatabase;

import history.SearchHistoryEntity;
import locator.BibleLocator;
import readstatus.AppConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Searches the verse text and the book names, over all books, the Old Testament (books 1 to 39)
 * or the New Testament, optionally narrowed to checked books. Queries are kept in the search
 * history (table search_history of searches.db) and shown while the box is empty.
 */
public class BibleSearchActivity extends BaseActivity implements SearchView.OnQueryTextListener, View.OnClickListener {
    /**
     * Display modes for updateDisplayMode. searchType is static, so every instance of this screen
     * shares it and it outlives the screen.
     */
    public static final int MODE_HISTORY = 1001;
    public static final int MODE_NO_HISTORY = 1002;
    public static final int MODE_RESULTS = 1003;
    public static final int MODE_SEARCHING = 1004;
    /**
     * Range codes. selectRange marks the tab at index i when RANGE_ALL + i equals the range, so
     * rangeTabs must list all, old and new in that order.
     */
    public static final int RANGE_ALL = 2001;
    public static final int RANGE_OLD = 2002;
    public static final int RANGE_NEW = 2003;

    /** The display mode shown last. */
    public static int searchType = MODE_HISTORY;

    public SearchView searchView;
    public ListView resultList;
    public TextView stateText;
    public TextView filterLabel;
    public TextView[] rangeTabs;
    public BibleLocator bibleLocator;
    public int version;
    /** The reading status whose id is the searched version. */
    public AppConfig selectedVersion;
    /** Its dao is the search-history DAO of searches.db. */
    public VersionKeyDao versionKeyDao;
    public int bookRange = RANGE_ALL;
    /**
     * All books, books 1 to 39, and the rest. Each list gets its own pojo objects, so checking a
     * book in one range leaves the same book unchecked in the other lists.
     */
    public ArrayList<SearchBookSelectPojo> firstRangeBooks = new ArrayList<>();
    public ArrayList<SearchBookSelectPojo> secondRangeBooks = new ArrayList<>();
    public ArrayList<SearchBookSelectPojo> thirdRangeBooks = new ArrayList<>();
    /**
     * Checked books per range, with null meaning no filter. allowedBooks returns a non-null set as
     * it is.
     */
    public HashSet<Integer> firstRangeSelection;
    public HashSet<Integer> secondRangeSelection;
    public HashSet<Integer> thirdRangeSelection;
    public List<BookNamePojo> bookNames;
    /** The saved searches; Dispatcher kind 26 lists them when the box is emptied. */
    public final HistoryDao historyDao = new HistoryDao();
    public final SearchState searchState = new SearchState();
    /** The book range refreshList applies (2001 all, 2002 old, 2003 new). */
    public int queryButtonState = RANGE_ALL;
    /** The Old and the New Testament range tabs. */
    public TextView recentTab;
    public TextView allTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bible_search);
        bibleLocator = new BibleLocator(this);
        selectedVersion = bibleLocator.load();
        version = selectedVersion.id;
        // Creates the shared database only once, under the class lock. allowMainThreadQueries is
        // needed because showHistory and addHistory query on the UI thread.
        synchronized (SearchesDatabase.class) {
            if (SearchesDatabase.instance == null) {
                SearchesDatabase.instance = Room.databaseBuilder(getApplicationContext(), SearchesDatabase.class, "searches.db")
                        .allowMainThreadQueries().build();
            }
        }
        versionKeyDao = new VersionKeyDao(SearchesDatabase.instance);
        // Replaces the DAO that VersionKeyDao's constructor set with one built on the same
        // database.
        versionKeyDao.dao = new B_2(SearchesDatabase.instance);
        bookNames = ModelBible.getAllBookName();
        for (BookNamePojo book : bookNames) {
            SearchBookSelectPojo pojo = new SearchBookSelectPojo(book.getBookNum(), book.getBookName());
            firstRangeBooks.add(pojo);
            (book.getBookNum() <= 39 ? secondRangeBooks : thirdRangeBooks).add(new SearchBookSelectPojo(book.getBookNum(), book.getBookName()));
        }
        findViewById(R.id.search_back).setOnClickListener(this);
        searchView = findViewById(R.id.search_view);
        resultList = findViewById(R.id.search_result_list);
        stateText = findViewById(R.id.search_state);
        filterLabel = findViewById(R.id.search_filter);
        filterLabel.setOnClickListener(this);
        rangeTabs = new TextView[]{findViewById(R.id.search_range_all), findViewById(R.id.search_range_old), findViewById(R.id.search_range_new)};
        recentTab = rangeTabs[1];
        allTab = rangeTabs[2];
        for (TextView tab : rangeTabs) {
            tab.setOnClickListener(this);
        }
        // This must follow the assignments of filterLabel and rangeTabs, because selectRange and
        // resetBookSelection use both.
        selectRange(RANGE_ALL);
        searchView.setOnQueryTextListener(this);
        // The screen opens in history (or no-history) mode.
        showHistory();
    }

    /**
     * Shows the display mode: 1001 history, 1002 no history yet, 1003 results, 1004 searching.
     */
    public void updateDisplayMode(int mode) {
        searchType = mode;
        if (mode == MODE_NO_HISTORY) {
            stateText.setText(R.string.bible_search_no_history);
        } else if (mode == MODE_SEARCHING) {
            stateText.setText(R.string.bible_search_searching);
        } else if (mode == MODE_RESULTS) {
            // The count comes from the list's current adapter, or 0 when it has none.
            stateText.setText(getString(R.string.bible_search_results, resultList.getAdapter() == null ? 0 : resultList.getAdapter().getCount()));
        } else {
            stateText.setText(R.string.bible_search_history);
        }
    }

    public void showHistory() {
        ArrayList<String> texts = new ArrayList<>();
        // Newest entries come first, since ids grow with each insert. Only the shown version's
        // queries are listed.
        try (Cursor cursor = SearchesDatabase.instance.query("SELECT text FROM search_history WHERE version = ? ORDER BY id DESC", new Object[]{version})) {
            while (cursor.moveToNext()) {
                texts.add(cursor.getString(0));
            }
        }
        resultList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, texts));
        // A tap on a history row goes to SearchItemClickListener kind 0, which gets the same texts
        // list as the adapter.
        resultList.setOnItemClickListener(new SearchItemClickListener(this, texts, 0));
        updateDisplayMode(texts.isEmpty() ? MODE_NO_HISTORY : MODE_HISTORY);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        updateDisplayMode(MODE_SEARCHING);
        // The book set is read here on the UI thread, so the background task never reads the range
        // fields.
        Set<Integer> books = allowedBooks();
        BackgroundExecutor.INSTANCE.execute(() -> {
            ArrayList<BibleEntity> results = search(query, books);
            runOnUiThread(() -> showResults(query, results));
        });
        // Returning false leaves the SearchView to do its default submit handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        searchState.searchText = newText;
        // Only an emptied box changes the list. Typing text does not search until the query is
        // submitted.
        if (newText.isEmpty()) {
            showHistory();
        }
        return false;
    }

    /**
     * Verses whose text contains query, and every verse of a book whose name contains it, limited
     * to books; sorted by book, chapter and verse.
     */
    public ArrayList<BibleEntity> search(String query, Set<Integer> books) {
        // Matches are collected in a set and sorted afterwards, so the set's iteration order never
        // reaches the caller.
        HashSet<BibleEntity> found = new HashSet<>();
        for (BibleEntity entity : ModelBible.bibleSearch(query)) {
            if (books.contains(entity.getBook())) {
                found.add(entity);
            }
        }
        for (BookNamePojo book : bookNames) {
            // Both sides are lower-cased with Locale.ROOT, so the query "gen" matches a book named
            // "Genesis" and adds all of its verses.
            if (books.contains(book.getBookNum()) && book.getBookName().toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                found.addAll(ModelBible.getVerseListByBook(book.getBookNum()));
            }
        }
        ArrayList<BibleEntity> results = new ArrayList<>(found);
        // Sorts by book, then chapter, then verse, so (1, 2, 30) comes before (1, 3, 1).
        Collections.sort(results, (a, b) -> a.getBook() != b.getBook() ? a.getBook() - b.getBook()
                : a.getChapter() != b.getChapter() ? a.getChapter() - b.getChapter() : a.getVerse() - b.getVerse());
        return results;
    }

    /**
     * The verses of entities whose book the current range and book filter allow.
     */
    public ArrayList<BibleEntity> toResults(List<BibleEntity> entities) {
        Set<Integer> books = allowedBooks();
        ArrayList<BibleEntity> results = new ArrayList<>();
        for (BibleEntity entity : entities) {
            if (books.contains(entity.getBook())) {
                results.add(entity);
            }
        }
        return results;
    }

    void showResults(String query, ArrayList<BibleEntity> results) {
        // Results that arrive after the screen has started closing are dropped.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        resultList.setAdapter(new BibleSearchAdapter(this, results, bibleLocator, query));
        // Removes the history tap handler, so tapping a result row does not run a history search.
        resultList.setOnItemClickListener(null);
        updateDisplayMode(MODE_RESULTS);
        // The query is stored only once its results are shown. addHistory skips it if the version
        // already has it.
        addHistory(query);
        searchView.clearFocus();
    }

    /**
     * Adds query to the history unless this version already has it.
     */
    void addHistory(String query) {
        // The match is on the exact text within this version, so the same query searched in
        // another version gets its own row.
        try (Cursor cursor = SearchesDatabase.instance.query("SELECT COUNT(*) FROM search_history WHERE text = ? AND version = ?", new Object[]{query, version})) {
            if (cursor.moveToFirst() && cursor.getInt(0) > 0) {
                return;
            }
        }
        SearchesDatabase.instance.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO search_history (date, version, text) VALUES (?, ?, ?)", new Object[]{new Date().toString(), version, query});
    }

    /**
     * The books of the current range, or only its checked books when some are checked.
     */
    Set<Integer> allowedBooks() {
        // Picks the checked set of the current range. Any range that is not old or new uses the
        // all-books selection.
        HashSet<Integer> selection = bookRange == RANGE_OLD ? secondRangeSelection : bookRange == RANGE_NEW ? thirdRangeSelection : firstRangeSelection;
        if (selection != null) {
            return selection;
        }
        HashSet<Integer> books = new HashSet<>();
        // With no filter, every book of the current range is allowed. A new set is built on each
        // call.
        for (SearchBookSelectPojo pojo : bookRange == RANGE_OLD ? secondRangeBooks : bookRange == RANGE_NEW ? thirdRangeBooks : firstRangeBooks) {
            books.add(pojo.getBook());
        }
        return books;
    }

    public void selectRange(int range) {
        bookRange = range;
        for (int i = 0; i < rangeTabs.length; i++) {
            // For example, range 2002 marks index 1 (the Old Testament tab) and unmarks the other
            // two.
            rangeTabs[i].setSelected(RANGE_ALL + i == range);
        }
        // Every range change drops all checked books, including those of the other ranges.
        resetBookSelection();
    }

    /**
     * Unchecks every book and clears the book filter.
     */
    public void resetBookSelection() {
        for (ArrayList<SearchBookSelectPojo> books : List.of(firstRangeBooks, secondRangeBooks, thirdRangeBooks)) {
            for (SearchBookSelectPojo pojo : books) {
                pojo.setSelect(false);
            }
        }
        // Nulling the fields, rather than emptying the sets, means a set an earlier search took is
        // left as it was.
        firstRangeSelection = null;
        secondRangeSelection = null;
        thirdRangeSelection = null;
        // The label returns to its default text and loses its selected look.
        filterLabel.setText(R.string.text_view);
        markFilterCleared();
    }

    public void markFilterCleared() {
        filterLabel.setSelected(false);
    }

    public void markFilterApplied() {
        filterLabel.setSelected(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.search_back) {
            onBackPressed();
        } else if (id == R.id.search_filter) {
            // The sheet is given this activity both as its context and as the screen it filters.
            new BookSearchSheetDialog(this, this).show();
        } else if (id == R.id.search_range_all) {
            selectRange(RANGE_ALL);
        } else if (id == R.id.search_range_old) {
            selectRange(RANGE_OLD);
        } else if (id == R.id.search_range_new) {
            selectRange(RANGE_NEW);
        }
    }

    /**
     * Applies the range in queryButtonState again and clears the book filter.
     */
    public void refreshList() {
        // queryButtonState starts at RANGE_ALL, so until it is changed this returns to all books.
        selectRange(queryButtonState);
    }

    @Override
    public void prepareBack() {
    }

    /** The text typed into the search box last. */
    public static final class SearchState {
        public String searchText = "";
    }

    public final class HistoryDao {
        /**
         * The saved searches of the shown version that contain text (all of them for ""), newest
         * first.
         */
        public ArrayList<SearchHistoryEntity> findHistory(String text) {
            ArrayList<SearchHistoryEntity> rows = new ArrayList<>();
            // instr finds the text anywhere in a saved query and is case-sensitive. Rows are read
            // by column index in the order they are selected.
            try (Cursor cursor = SearchesDatabase.instance.query("SELECT id, date, version, text FROM search_history WHERE version = ? AND instr(text, ?) > 0 ORDER BY id DESC", new Object[]{version, text})) {
                while (cursor.moveToNext()) {
                    SearchHistoryEntity row = new SearchHistoryEntity();
                    row.id = cursor.getInt(0);
                    row.date = cursor.getString(1);
                    row.version = cursor.getInt(2);
                    row.text = cursor.getString(3);
                    rows.add(row);
                }
            }
            return rows;
        }
    }
}
