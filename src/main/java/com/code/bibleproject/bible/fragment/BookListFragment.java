/*
 * A two-column grid of every book. It builds parallel label and value lists from
 * ModelBible.getAllBookName and hands them to SelectGridAdapter, with the activity's selectedBook
 * highlighted and selectBook as the click target. scrollToBook moves the grid to a book.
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
import com.code.bibleproject.bible.pojo.BookNamePojo;

import java.util.ArrayList;
import java.util.List;

/**
 * The book tab of BookSelectActivity: every book by name.
 */
public class BookListFragment extends Fragment {
    RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_grid, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast throws unless the host is a BookSelectActivity.
        BookSelectActivity activity = (BookSelectActivity) requireActivity();
        recyclerView = view.findViewById(R.id.select_grid);
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        List<String> labels = new ArrayList<>();
        List<Integer> values = new ArrayList<>();
        // Both lists are filled in one loop, so index i matches in each.
        for (BookNamePojo book : ModelBible.getAllBookName()) {
            labels.add(book.getBookName());
            values.add(book.getBookNum());
        }
        // selectedBook is read once here. The highlight does not follow later picks until a new
        // adapter is set.
        recyclerView.setAdapter(new SelectGridAdapter(labels, values, activity.selectedBook, activity::selectBook));
    }

    /**
     * Goes to position book - 1, so book 3 is position 2; this assumes books are listed in number
     * order from 1. Before the view exists, nothing happens.
     */
    public void scrollToBook(int book) {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(book - 1);
        }
    }
}
