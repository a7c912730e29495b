package widget;

/**
 * Search box listener of a list screen: filters on every change, submit does nothing.
 */
public interface AdRevenueSink {
    boolean onQueryTextChange(String query);

    boolean onQueryTextSubmit(String query);
}
