/*
 * Reacts to TabLayout selection changes in three ways chosen by action, and each branch casts
 * target to the type it expects. For a BookSelectActivity (0), the chapter and verse tabs hide the
 * book tab and refresh their fragment. For a MainActivity (1), it recolors the tab text and icons
 * and handles red-dot badges stored in PrefStore. For any other action, target is a ViewPager that
 * follows the selected tab.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.BookSelectActivity;
import com.code.bibleproject.activity.MainActivity;
import com.code.bibleproject.bible.fragment.ChapterSelectFragment;
import com.code.bibleproject.bible.fragment.VerseSelectFragment;

import prefs.PrefStore;
import com.google.android.material.tabs.TabLayout;
import app.util.AppHelper;
import app.util.OverlayPermission;

import java.util.Objects;

public final class TabConfigurator implements TabLayout.OnTabSelectedListener {
    public final KeyEvent.Callback target;
    public final int action;

    public TabConfigurator(KeyEvent.Callback callback, int action) {
        this.action = action;
        this.target = callback;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab bindingHolder) {
        // Only action 1 restyles a tab when it is unselected; every other action does nothing
        // here.
        switch (this.action) {
            case 0:
                break;
            case 1:
                View view = bindingHolder.getCustomView();
                int position = bindingHolder.getPosition();
                TextView textView = (TextView) view.findViewById(R.id.textview);
                ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
                ImageView redDotView = (ImageView) view.findViewById(R.id.iv_red_desc);
                MainActivity mainActivity = (MainActivity) this.target;
                // An unselected tab gets the orange color and its icon from tabIconsActive at the
                // tab's position; onTabSelected uses red and tabIconsInactive.
                textView.setTextColor(mainActivity.getResources().getColor(R.color.orange));
                imageView.setImageResource(mainActivity.tabIconsActive[position]);
                break;
            default:
                return;
        }
    }

    @Override
    public final void onTabSelected(TabLayout.Tab bindingHolder) {
        switch (this.action) {
            case 0: {
                BookSelectActivity bookSelectActivity = (BookSelectActivity) this.target;
                int position = bindingHolder.getPosition();
                // fragments must hold a VerseSelectFragment at index 2 and a ChapterSelectFragment
                // at index 1. Any other position shows bookTabView again.
                if (position == 2) {
                    bookSelectActivity.bookTabView.setVisibility(View.INVISIBLE);
                    VerseSelectFragment verseSelectFragment = (VerseSelectFragment) bookSelectActivity.fragments.get(2);
                    // A fragment that is not yet attached has no context, so its refreshData is
                    // skipped.
                    if (verseSelectFragment.getContext() != null) {
                        verseSelectFragment.refreshData();
                        return;
                    }
                    return;
                } else if (position == 1) {
                    bookSelectActivity.bookTabView.setVisibility(View.INVISIBLE);
                    ChapterSelectFragment chapterSelectFragment = (ChapterSelectFragment) bookSelectActivity.fragments.get(1);
                    if (chapterSelectFragment.getContext() != null) {
                        chapterSelectFragment.refreshData();
                        return;
                    }
                    return;
                } else {
                    bookSelectActivity.bookTabView.setVisibility(View.VISIBLE);
                    return;
                }
            }
            case 1: {
                View view = bindingHolder.getCustomView();
                int position = bindingHolder.getPosition();
                TextView textView = (TextView) view.findViewById(R.id.textview);
                ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
                ImageView redDotView = (ImageView) view.findViewById(R.id.iv_red_desc);
                MainActivity mainActivity = (MainActivity) this.target;
                textView.setTextColor(mainActivity.getResources().getColor(R.color.red));
                imageView.setImageResource(mainActivity.tabIconsInactive[position]);
                if (position == 2) {
                    // Tab 2 writes k_r_i_f before the check below reads it with a default of true,
                    // and the dot shows only when the value read is true.
                    PrefStore.put(mainActivity.getApplicationContext(), "r_t_r_d", "k_r_i_f", Boolean.FALSE, Boolean.TRUE);
                } else if (position == 4) {
                    PrefStore.put(mainActivity, "r_t_r_d", "k_l_m_t_c_d", AppHelper.todayKey(), "");
                    // The dot stays hidden when OverlayPermission reports no permission, or when
                    // the stored k_l_m_t_c_d value equals today's key.
                    if (!OverlayPermission.hasPermission(mainActivity) || Objects.equals((String) PrefStore.get(mainActivity, "r_t_r_d", "k_l_m_t_c_d", ""), AppHelper.todayKey())) {
                        redDotView.setVisibility(View.GONE);
                    } else {
                        redDotView.setVisibility(View.VISIBLE);
                    }
                }
                if (position == 2 && ((Boolean) PrefStore.get(mainActivity.getApplicationContext(), "r_t_r_d", "k_r_i_f", Boolean.TRUE)).booleanValue()) {
                    redDotView.setVisibility(View.VISIBLE);
                    return;
                } else {
                    redDotView.setVisibility(View.GONE);
                    return;
                }
            }
            default:
                ((ViewPager) this.target).setCurrentItem(bindingHolder.getPosition());
                return;
        }
    }

    /**
     * Reselecting a tab does nothing for any action.
     */
    public void onTabReselected(TabLayout.Tab bindingHolder) {
    }

    private void resetHolder(TabLayout.Tab bindingHolder) {
    }
}
