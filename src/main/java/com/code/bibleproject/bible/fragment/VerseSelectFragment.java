/*
 * A five-column grid of verse numbers for the activity's selectedBook and selectedChapter.
 * refreshData builds cells 1 to getVerseCount and sets a new SelectGridAdapter with selectVerse as
 * the click target. It passes 0 as the selected value, so no cell is highlighted. onViewCreated
 * calls it once, and it can run again when the chapter changes.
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
 * The verse tab of BookSelectActivity: the verses of the chapter picked.
 */
public class VerseSelectFragment extends Fragment {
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
     * Shows the verses of the chapter picked now.
     */
    public void refreshData() {
        // Before onViewCreated there is no grid. onViewCreated calls this again, so the build is
        // not lost.
        if (recyclerView == null) {
            return;
        }
        BookSelectActivity activity = (BookSelectActivity) requireActivity();
        int count = ModelBible.getVerseCount(activity.selectedBook, activity.selectedChapter);
        List<String> labels = new ArrayList<>();
        List<Integer> values = new ArrayList<>();
        // A label and value of the same number are added per verse; a count of 0 leaves the grid
        // empty.
        for (int verse = 1; verse <= count; verse++) {
            labels.add(String.valueOf(verse));
            values.add(verse);
        }
        // A new adapter each call, because the grid's state is fixed per adapter.
        recyclerView.setAdapter(new SelectGridAdapter(labels, values, 0, activity::selectVerse));
    }
}
