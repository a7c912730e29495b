package app.listeners;

import app.tabs.BindingHolder;
import app.tabs.ItemListener;

/**
 * Tab item listener that ignores selection and unselection.
 */
public final class NoOpDownloadListener implements ItemListener {

    @Override
    public final void onSelected(BindingHolder diyViewHolder) {
        //Do nothing
    }

    @Override
    public final void onUnselected(BindingHolder diyViewHolder) {
        //Do nothing
    }
}
