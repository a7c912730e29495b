/*
 * Supplies the tab labels to a TabLayoutMediator, choosing each tab's text by its position.
 */
package app.actions;

import androidx.annotation.NonNull;

import com.code.bibleproject.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Kind class for small actions. Kind 23 names the tabs of FavoritesActivity (morning prayers,
 * night prayers, devotions).
 */
public final class ActionCallback implements com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;

    public ActionCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // kind is not consulted here; position 2 and any higher position all get the devotion
        // label.
        switch (position) {
            case 0:
                tab.setText(R.string.favorites_tab_morning);
                break;
            case 1:
                tab.setText(R.string.favorites_tab_night);
                break;
            default:
                tab.setText(R.string.favorites_tab_devotion);
                break;
        }
    }
}
