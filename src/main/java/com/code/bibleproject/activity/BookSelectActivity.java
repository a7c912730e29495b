/*
 * A three-step picker for the reading position. onCreate takes the saved book and chapter from
 * BibleLocator as starting values and wires a ViewPager2 of three fragments to the tabs.
 * selectBook and selectChapter each move the pager one tab on. selectVerse is the only step that
 * writes: it saves the position through BibleLocator, records it in HistoryDbProvider, and then
 * finishes. A page-change callback keeps the static selectedIndex in step with the visible page.
 */
package com.code.bibleproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.history.HistoryDbProvider;
import app.listeners.BaseActivity;
import app.listeners.PagerFragmentAdapter;
import app.listeners.TabConfigurator;

import com.code.bibleproject.R;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.bible.fragment.BookListFragment;
import com.code.bibleproject.bible.fragment.ChapterSelectFragment;
import com.code.bibleproject.bible.fragment.VerseSelectFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import locator.BibleLocator;

import readstatus.AppConfig;

import java.util.ArrayList;

/**
 * Picks a book, then a chapter, then a verse (one tab each). The verse picked becomes the reading
 * position and is added to the selection history.
 */
public class BookSelectActivity extends BaseActivity implements View.OnClickListener {
    /** The tab shown: 0 books, 1 chapters, 2 verses. */
    public static int selectedIndex;
    /**
     * Tab labels by pager position; the mediator reads TAB_TITLES[position], so this order must
     * match the order of the fragments list.
     */
    static final int[] TAB_TITLES = {R.string.bible_tab_book, R.string.bible_tab_chapter, R.string.bible_tab_verse};

    /**
     * Pages in tab order; onClick casts index 0 to BookListFragment, so the book list must stay
     * first.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public View bookTabView;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    /**
     * The book and chapter picked so far, seeded from the saved status; selectVerse writes them
     * together with the verse.
     */
    public int selectedBook;
    public int selectedChapter;
    BibleLocator bibleLocator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_select);
        bibleLocator = new BibleLocator(this);
        AppConfig status = bibleLocator.load();
        selectedBook = status.book;
        selectedChapter = status.chapter;
        findViewById(R.id.book_select_back).setOnClickListener(this);
        findViewById(R.id.book_select_history).setOnClickListener(this);
        bookTabView = findViewById(R.id.book_select_testaments);
        findViewById(R.id.book_select_old).setOnClickListener(this);
        findViewById(R.id.book_select_new).setOnClickListener(this);
        tabLayout = findViewById(R.id.book_select_tabs);
        viewPager = findViewById(R.id.book_select_pager);
        fragments.add(new BookListFragment());
        fragments.add(new ChapterSelectFragment());
        fragments.add(new VerseSelectFragment());
        // The adapter and the mediator must both be set before any tab or page listener relies on
        // positions.
        viewPager.setAdapter(new PagerFragmentAdapter(this, getSupportFragmentManager(), getLifecycle(), 0));
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(TAB_TITLES[position])).attach();
        tabLayout.addOnTabSelectedListener(new TabConfigurator(this, 0));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Updates the static field on every page change, so it follows swipes as well as
                // setCurrentItem calls from the select methods.
                selectedIndex = position;
            }
        });
        // Reset to the book tab, because the static value outlives any earlier instance of this
        // screen.
        selectedIndex = 0;
    }

    public void selectBook(int book) {
        selectedBook = book;
        // A new book always starts at chapter 1, so a chapter from the previous book can't carry
        // over, for example chapter 50 into a book with fewer chapters.
        selectedChapter = 1;
        viewPager.setCurrentItem(1);
    }

    public void selectChapter(int chapter) {
        selectedChapter = chapter;
        viewPager.setCurrentItem(2);
    }

    /**
     * Stores the picked verse as the reading position and in the history, then closes.
     */
    public void selectVerse(int verse) {
        // Loads the whole status first, so fields not set here, such as version, are kept when it
        // is saved.
        AppConfig status = bibleLocator.load();
        status.book = selectedBook;
        status.chapter = selectedChapter;
        status.verse = verse;
        status.bookName = ModelBible.getBookName(selectedBook);
        bibleLocator.save(status);
        // The history row stores the version, book name, position, and the verse text as
        // ModelBible returns it at this moment.
        new HistoryDbProvider(this).insert(status.version, status.bookName, selectedBook, selectedChapter, verse,
                ModelBible.getVerseValue(selectedBook, selectedChapter, verse));
        // Closes only after both writes, so the screen that opened this one can read the new
        // position when it resumes.
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.book_select_back) {
            onBackPressed();
        } else if (id == R.id.book_select_history) {
            startActivity(new Intent(this, SelectHistoryActivity.class));
        } else if (id == R.id.book_select_old) {
            ((BookListFragment) fragments.get(0)).scrollToBook(1);
        } else if (id == R.id.book_select_new) {
            ((BookListFragment) fragments.get(0)).scrollToBook(40);
        }
    }

    @Override
    public void prepareBack() {
    }
}
