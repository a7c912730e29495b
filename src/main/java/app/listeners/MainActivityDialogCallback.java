/*
 * Builds the custom view for each main-screen tab and, as a VoidCallback, triggers the activity's
 * startup prompts. For each tab it inflates a layout and picks the active or inactive icon and
 * text color by whether the tab's position equals the pager's current item. Unselected tabs may
 * also show a badge image: for position 2 this depends on a stored Boolean preference, and for
 * position 4 on the overlay badge check and a stored key compared with today's key.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.VoidCallback;
import prefs.PrefStore;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import app.util.AppHelper;
import app.util.OverlayPermission;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.MainActivity;

import java.util.Objects;

public final class MainActivityDialogCallback implements TabLayoutMediator.TabConfigurationStrategy, VoidCallback {

    private final MainActivity activity;

    public MainActivityDialogCallback(MainActivity dispatcher) {
        this.activity = dispatcher;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab holder, int position) {

        final boolean isActive = MainActivity.isActive;
        MainActivity activity = this.activity;

        activity.getClass();

        // Selection is read from the static pager's current item at configure time, so tabs
        // reflect whatever page is current when they are built.
        boolean isSelected = position == MainActivity.viewPager.getCurrentItem();
        View itemView = activity.getLayoutInflater().inflate(R.layout.tab_v_w, null, false);

        ImageView iconImageView = itemView.findViewById(R.id.imageview);
        TextView titleTextView = itemView.findViewById(R.id.textview);
        ImageView redDotImageView = itemView.findViewById(R.id.iv_red_desc);

        // Both icon arrays and the title array are indexed by position, so each must have an entry
        // for every tab.
        int[] tabTitles = activity.tabTitles;

        // Selected tabs never touch the badge image, so it keeps whatever visibility the inflated
        // layout gives it.
        if(isSelected) {
            iconImageView.setImageResource(activity.tabIconsActive[position]);
            titleTextView.setText(tabTitles[position]);
            titleTextView.setTextColor(activity.getResources().getColor(R.color.a_t_nt));
        } else {

            iconImageView.setImageResource(activity.tabIconsInactive[position]);
            titleTextView.setText(tabTitles[position]);
            titleTextView.setTextColor(activity.getResources().getColor(R.color.a_tt));

            // For position 2 the badge follows a stored Boolean preference; the other unselected
            // positions, apart from 4, hide it here.
            if (position == 2
                    && (Boolean) PrefStore.get(activity.getApplicationContext(), "r_t_r_d", "k_r_i_f", true)) {
                redDotImageView.setVisibility(View.VISIBLE);
            } else {
                redDotImageView.setVisibility(View.GONE);
            }

            if (position == 4) {
                // Position 4 shows the badge only when OverlayPermission.shouldShowBadge is true
                // and the stored key differs from AppHelper.todayKey(); once that key is stored,
                // the badge is hidden.
                if (OverlayPermission.shouldShowBadge(activity)
                        && !(Objects.equals(
                        (String) PrefStore.get(activity, "r_t_r_d", "k_l_m_t_c_d", ""),
                        AppHelper.todayKey()))
                ) {
                    redDotImageView.setVisibility(View.VISIBLE);
                } else {
                    redDotImageView.setVisibility(View.GONE);
                }
            }
        }

        holder.setCustomView(itemView);
    }

    @Override
    public void invoke() {
        activity.showStartupPrompts();
    }
}
