/*
 * Despite its name, a tab selection listener: selecting, unselecting and reselecting a tab all
 * leave every state unchanged.
 */
package app.listeners;

import com.google.android.material.tabs.TabLayout;

public final class NoOpDownloadListener implements TabLayout.OnTabSelectedListener {

    @Override
    public final void onTabSelected(TabLayout.Tab diyViewHolder) {
        //Do nothing
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab diyViewHolder) {
        //Do nothing
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
