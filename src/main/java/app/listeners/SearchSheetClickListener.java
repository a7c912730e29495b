/*
 * Handles the three buttons of BookSearchSheetDialog, acting on its BibleSearchActivity. The close
 * button (0) resets the book selection and dismisses the sheet. The edit button (1) does the same
 * and then reruns the current query. The result button (any other action) turns the checked books
 * of the active range into a selection set, updates the filter label and filter state, then
 * dismisses the sheet and reruns the query. After the result button, at most one of the three
 * range sets is non-null.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.BibleSearchActivity;
import com.code.bibleproject.bible.pojo.SearchBookSelectPojo;

import java.util.HashSet;
import java.util.Iterator;

public final class SearchSheetClickListener implements android.view.View.OnClickListener {
    public final BookSearchSheetDialog sheet;
    public final int action;

    public SearchSheetClickListener(BookSearchSheetDialog bookSearchSheetDialog, int action) {
        this.action = action;
        this.sheet = bookSearchSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        BookSearchSheetDialog bookSearchSheetDialog = this.sheet;
        switch (action) {
            case 0:
                BibleSearchActivity bibleSearchActivity = bookSearchSheetDialog.searchActivity;
                // The close button discards the selection without rerunning the search.
                bibleSearchActivity.resetBookSelection();
                bookSearchSheetDialog.dismiss();
                return;
            case 1:
                BibleSearchActivity searchActivity = bookSearchSheetDialog.searchActivity;
                searchActivity.resetBookSelection();
                bookSearchSheetDialog.dismiss();
                SearchView searchView = searchActivity.searchView;
                // Resubmitting the unchanged query text reruns the search after resetBookSelection
                // has been applied.
                searchView.setQuery(searchView.getQuery(), true);
                return;
            default:
                BibleSearchActivity activity = bookSearchSheetDialog.searchActivity;
                // All three sets are cleared first so that no set from an earlier range remains.
                // If bookRange is none of 2001, 2002 or 2003, all three stay null.
                activity.thirdRangeSelection = null;
                activity.secondRangeSelection = null;
                activity.firstRangeSelection = null;
                // Collect the checked books of the active range; none checked means all books
                if (activity.bookRange == 2001) {
                    activity.firstRangeSelection = new HashSet();
                    Iterator iterator = activity.firstRangeBooks.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        SearchBookSelectPojo searchBookSelectPojo = (SearchBookSelectPojo) iterator.next();
                        // Only books whose isSelect() returns true join the set. Because the set
                        // is a HashSet, a book listed twice is kept once.
                        if (searchBookSelectPojo.isSelect()) {
                            activity.firstRangeSelection.add(searchBookSelectPojo.getBook());
                        }
                    }
                    // For example, with 3 of 5 books checked, the set holds 3 books, the label
                    // shows text_selected with 3, and the filter is marked applied. With none
                    // checked, all 5 books fill the set, the label shows text_view, and the filter
                    // is marked cleared.
                    if (activity.firstRangeSelection.size() == 0) {
                        Iterator allIterator = activity.firstRangeBooks.iterator();
                        while (allIterator.hasNext()) {
                            activity.firstRangeSelection.add(((SearchBookSelectPojo) allIterator.next()).getBook());
                        }
                        activity.filterLabel.setText(activity.getString(R.string.text_view));
                        activity.markFilterCleared();
                    } else {
                        activity.filterLabel.setText(activity.getString(R.string.text_selected, Integer.valueOf(activity.firstRangeSelection.size())));
                        activity.markFilterApplied();
                    }
                }
                // The 2002 and 2003 blocks repeat the 2001 steps on their own book list and set,
                // so any change to one block must be copied into the others.
                if (activity.bookRange == 2002) {
                    activity.secondRangeSelection = new HashSet();
                    Iterator iterator = activity.secondRangeBooks.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        SearchBookSelectPojo searchBookSelectPojo = (SearchBookSelectPojo) iterator.next();
                        if (searchBookSelectPojo.isSelect()) {
                            activity.secondRangeSelection.add(searchBookSelectPojo.getBook());
                        }
                    }
                    if (activity.secondRangeSelection.size() == 0) {
                        Iterator allIterator = activity.secondRangeBooks.iterator();
                        while (allIterator.hasNext()) {
                            activity.secondRangeSelection.add(((SearchBookSelectPojo) allIterator.next()).getBook());
                        }
                        activity.filterLabel.setText(activity.getString(R.string.text_view));
                        activity.markFilterCleared();
                    } else {
                        activity.filterLabel.setText(activity.getString(R.string.text_selected, Integer.valueOf(activity.secondRangeSelection.size())));
                        activity.markFilterApplied();
                    }
                }
                if (activity.bookRange == 2003) {
                    activity.thirdRangeSelection = new HashSet();
                    Iterator iterator = activity.thirdRangeBooks.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        SearchBookSelectPojo searchBookSelectPojo = (SearchBookSelectPojo) iterator.next();
                        if (searchBookSelectPojo.isSelect()) {
                            activity.thirdRangeSelection.add(searchBookSelectPojo.getBook());
                        }
                    }
                    if (activity.thirdRangeSelection.size() == 0) {
                        Iterator allIterator = activity.thirdRangeBooks.iterator();
                        while (allIterator.hasNext()) {
                            activity.thirdRangeSelection.add(((SearchBookSelectPojo) allIterator.next()).getBook());
                        }
                        activity.filterLabel.setText(activity.getString(R.string.text_view));
                        activity.markFilterCleared();
                    } else {
                        activity.filterLabel.setText(activity.getString(R.string.text_selected, Integer.valueOf(activity.thirdRangeSelection.size())));
                        activity.markFilterApplied();
                    }
                }
                bookSearchSheetDialog.dismiss();
                SearchView resultSearchView = activity.searchView;
                // The query is resubmitted only after the selection set and the label are updated,
                // so the rerun search sees the new selection.
                resultSearchView.setQuery(resultSearchView.getQuery(), true);
                return;
        }
    }
}
