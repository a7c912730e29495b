/*
 * A five-column grid of chapter numbers for the activity's selectedBook. refreshData builds cells
 * 1 to getChapterCount and sets a new SelectGridAdapter, with selectedChapter highlighted and
 * selectChapter as the click target. onViewCreated calls it once, and it can be called again when
 * the book changes.
 */
package com.code.bibleproject.bible.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.BookSelectActivity;
import com.code.bibleproject.bible.ModelBible;

import java.util.ArrayList;
import java.util.List;

/**
 * The chapter tab of BookSelectActivity: the chapters of the book picked.
 */
public class ChapterSelectFragment extends Fragment {
    RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_grid, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.select_grid);
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 5));
        refreshData();
    }

    /**
     * Shows the chapters of the book picked now.
     */
    public void refreshData() {
        // Before onViewCreated there is no grid. onViewCreated calls this again, so the build is
        // not lost.
        if (recyclerView == null) {
            return;
        }
        BookSelectActivity activity = (BookSelectActivity) requireActivity();
        int count = ModelBible.getChapterCount(activity.selectedBook);
        List<String> labels = new ArrayList<>();
        List<Integer> values = new ArrayList<>();
        // A label and value of the same number are added per chapter; a count of 0 leaves the grid
        // empty.
        for (int chapter = 1; chapter <= count; chapter++) {
            labels.add(String.valueOf(chapter));
            values.add(chapter);
        }
        // A new adapter each time, because SelectGridAdapter's highlighted value is fixed when it
        // is built.
        recyclerView.setAdapter(new SelectGridAdapter(labels, values, activity.selectedChapter, activity::selectChapter));
    }
}
