package widget;

import androidx.appcompat.widget.SearchView;

/**
 * Search box listener of a list screen: filters on every change, submit does nothing.
 */
public interface AdRevenueSink extends SearchView.OnQueryTextListener {
    boolean onQueryTextChange(String query);

    boolean onQueryTextSubmit(String query);
}
