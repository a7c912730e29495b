package app.callback;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.code.bibleproject.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.ads.VoidCallback;

/**
 * Kinds: 24 = reward of the psychological result ad (the result itself opens when the ad
 * closes), 25 = day / week / month tabs of the psychological statistics.
 */
public final class ActionCallback implements VoidCallback, TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;

    public ActionCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke() {
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        int layout;
        switch (position) {
            case 0:
                layout = R.layout.item_tab_day;
                break;
            case 1:
                layout = R.layout.item_tab_week;
                break;
            default:
                layout = R.layout.item_tab_month;
                break;
        }
        tab.setCustomView(LayoutInflater.from(tab.parent.getContext()).inflate(layout, null));
    }
}
