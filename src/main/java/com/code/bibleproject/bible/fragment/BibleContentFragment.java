/*
 * Shows one chapter's verses. newInstance stores chapter and book in the arguments, and onCreate
 * reads them back, defaulting to 1. onViewCreated loads the reading status and fetches the verse
 * list plus highlights, notes and bookmarks for that book and chapter. It takes the PageHandler
 * from a ChapterPagerHost parent if there is one, builds the adapter, and scrolls to the saved
 * verse when the status points at this chapter. onPause closes the adapter's popups.
 */
package com.code.bibleproject.bible.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.home.daily.ChapterPagerHost;

import bookmark.BookmarkRepository;

import com.code.bibleproject.R;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.bible.adapter.BibleContentFragmentAdapter;
import com.code.bibleproject.bible.handler.PageHandler;
import com.code.bibleproject.bible.view.SmoothScrollLayoutManager;

import highlight.HighlightRepository;

import locator.BibleLocator;

import notes.NotesRepository;

import readstatus.AppConfig;

/**
 * One chapter of the reader: its verses with their highlights, notes and bookmarks, and the
 * finish-reading footer.
 */
public class BibleContentFragment extends Fragment {
    /**
     * Argument keys written by newInstance and read by onCreate.
     */
    private static final String ARG_CHAPTER = "chapter";
    private static final String ARG_BOOK = "book";

    public int book;
    public int chapter;
    /**
     * recyclerView and adapter stay null until onViewCreated runs.
     */
    public RecyclerView recyclerView;
    public BibleContentFragmentAdapter adapter;

    /**
     * Arguments go in a Bundle so they survive the fragment being recreated.
     */
    public static BibleContentFragment newInstance(int chapter, int book) {
        BibleContentFragment fragment = new BibleContentFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_CHAPTER, chapter);
        args.putInt(ARG_BOOK, book);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when no arguments were set. A missing key falls back to 1.
        Bundle args = requireArguments();
        chapter = args.getInt(ARG_CHAPTER, 1);
        book = args.getInt(ARG_BOOK, 1);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bible_content, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.bible_verses);
        recyclerView.setLayoutManager(new SmoothScrollLayoutManager(requireContext()));
        AppConfig readStatus = new BibleLocator(requireContext()).load();
        // Null when there is no parent or the parent is not a ChapterPagerHost, because instanceof
        // is false for null.
        PageHandler pageHandler = getParentFragment() instanceof ChapterPagerHost
                ? ((ChapterPagerHost) getParentFragment()).pageHandler : null;
        adapter = new BibleContentFragmentAdapter(requireActivity(),
                ModelBible.getVerseListByBookAndChapter(book, chapter),
                new HighlightRepository(requireContext()).getHighlights(book, chapter),
                new NotesRepository(requireContext()).getNotes(book, chapter),
                new BookmarkRepository(requireContext()).getBookmarks(book, chapter),
                readStatus, pageHandler);
        recyclerView.setAdapter(adapter);
        // A position opened on this chapter (picker, search, notes) starts at its verse.
        if (readStatus.book == book && readStatus.chapter == chapter && readStatus.verse > 1) {
            // Verses are 1-based and positions are 0-based, so verse 5 goes to position 4. Verse 1
            // is skipped because the list already starts there.
            recyclerView.scrollToPosition(readStatus.verse - 1);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The adapter is null until onViewCreated has run.
        if (adapter != null) {
            adapter.closeAllPopWindow();
        }
    }

    /**
     * Rebinds the rows (reading preferences) and reloads the verse marks of this page's chapter:
     * rows bound during a swipe read the status of the chapter shown before, so the adapter's own
     * reload would fetch that chapter's marks.
     */
    public void refreshData() {
        // Does nothing before the view exists.
        if (adapter != null) {
            adapter.highlights = new HighlightRepository(requireContext()).getHighlights(book, chapter);
            adapter.notes = new NotesRepository(requireContext()).getNotes(book, chapter);
            adapter.bookmarks = new BookmarkRepository(requireContext()).getBookmarks(book, chapter);
            // Rebinds every row with the new lists.
            adapter.notifyDataSetChanged();
        }
    }
}
