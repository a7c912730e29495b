package app.home.daily;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import app.listeners.PagerFragmentAdapter;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.BibleSearchActivity;
import com.code.bibleproject.activity.BookSelectActivity;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.bible.fragment.BibleContentFragment;
import com.code.bibleproject.bible.handler.PageHandler;
import com.code.bibleproject.bible.view.AudioSheet;
import com.code.bibleproject.bible.view.ReadPreferencesSheet;

import locator.BibleLocator;
import readstatus.AppConfig;

/**
 * The Bible page of MainActivity: one pager page per chapter of the current book, a title that
 * opens the book/chapter/verse picker, and buttons for search, audio and reading preferences.
 * The position read and written is the reading status of BibleLocator.
 */
public class ChapterPagerHost extends Fragment implements View.OnClickListener {
    public boolean isReady;
    public int book;
    public int chapter;
    // the verse of the stored position when the reader last showed it
    public int verse;
    public int chapterCount;
    public BibleContentFragment currentFragment;
    public View contentView;
    public PageHandler pageHandler;

    ViewPager2 viewPager;
    TextView titleView;
    BibleLocator bibleLocator;
    final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            onChapterSelected(position + 1);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chapter_pager_host, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bibleLocator = new BibleLocator(requireContext());
        pageHandler = new PageHandler(this);
        contentView = view.findViewById(R.id.bible_content);
        titleView = view.findViewById(R.id.bible_title);
        viewPager = view.findViewById(R.id.bible_pager);
        titleView.setOnClickListener(this);
        view.findViewById(R.id.bible_search).setOnClickListener(this);
        view.findViewById(R.id.bible_audio).setOnClickListener(this);
        view.findViewById(R.id.bible_settings).setOnClickListener(this);
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        AppConfig status = bibleLocator.load();
        setReadBackgroundColor(status.backgroundColor);
        showBook(status.book, status.chapter);
        verse = status.verse;
        isReady = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The picker, the search and the note screens store a new position before coming back.
        AppConfig status = bibleLocator.load();
        if (status.book != book || status.chapter != chapter) {
            showBook(status.book, status.chapter);
        } else if (status.verse != verse) {
            // a verse picked in the open chapter goes to the top, as a newly opened chapter shows it
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                if (!(fragment instanceof BibleContentFragment)) continue;
                BibleContentFragment page = (BibleContentFragment) fragment;
                if (page.chapter == chapter && page.recyclerView != null) {
                    ((LinearLayoutManager) page.recyclerView.getLayoutManager())
                            .scrollToPositionWithOffset(Math.max(status.verse - 1, 0), 0);
                }
            }
        }
        verse = status.verse;
    }

    @Override
    public void onDestroyView() {
        isReady = false;
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        super.onDestroyView();
    }

    /**
     * Shows the stored reading position again; from tells where the reader was opened from.
     */
    public void refresh(String from) {
        AppConfig status = bibleLocator.load();
        showBook(status.book, status.chapter);
    }

    /**
     * Rebinds the shown chapters so that changed reading preferences take effect.
     */
    public void refreshData() {
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof BibleContentFragment) {
                ((BibleContentFragment) fragment).refreshData();
            }
        }
    }

    public void setReadBackgroundColor(int color) {
        if (contentView != null) {
            contentView.setBackgroundColor(color);
        }
    }

    public void nextPage() {
        if (chapter < chapterCount) {
            viewPager.setCurrentItem(chapter, true);
        }
    }

    public void previousPage() {
        if (chapter > 1) {
            viewPager.setCurrentItem(chapter - 2, true);
        }
    }

    private void showBook(int newBook, int newChapter) {
        int count = ModelBible.getChapterCount(newBook);
        book = newBook;
        chapterCount = count;
        int target = Math.max(1, Math.min(newChapter, Math.max(count, 1)));
        chapter = target;
        // A new adapter drops the pages of the previous book (page ids are chapter positions).
        viewPager.setAdapter(new PagerFragmentAdapter(this, getChildFragmentManager(), getLifecycle(), 6));
        viewPager.setCurrentItem(target - 1, false);
        updateTitle();
    }

    private void onChapterSelected(int newChapter) {
        chapter = newChapter;
        AppConfig status = bibleLocator.load();
        if (status.book != book || status.chapter != chapter) {
            status.book = book;
            status.chapter = chapter;
            status.verse = 1;
        }
        verse = status.verse;
        status.bookName = ModelBible.getBookName(book);
        bibleLocator.save(status);
        updateTitle();
        // Rows bound while another chapter was current read that chapter's status.
        refreshData();
    }

    private void updateTitle() {
        titleView.setText(ModelBible.getBookName(book) + " " + chapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bible_title) {
            startActivity(new Intent(requireContext(), BookSelectActivity.class));
        } else if (id == R.id.bible_search) {
            startActivity(new Intent(requireContext(), BibleSearchActivity.class));
        } else if (id == R.id.bible_audio) {
            new AudioSheet(requireContext(), book, chapter).show();
        } else if (id == R.id.bible_settings) {
            new ReadPreferencesSheet(this).show();
        }
    }
}
