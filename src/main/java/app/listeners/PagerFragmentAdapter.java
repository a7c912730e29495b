/*
 * Supplies fragments to a ViewPager2 from one of several sources chosen by kind. Kinds 0 to 4 read
 * the fragments list of a specific activity, and kind 5 reads an ArrayList held directly as owner.
 * Any other kind creates BibleContentFragment chapter pages on demand for a ChapterPagerHost.
 * createFragment and getItemCount cast owner the same way, so owner must match kind or the casts
 * throw ClassCastException.
 */
package app.listeners;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.home.daily.ChapterPagerHost;
import com.code.bibleproject.activity.BookSelectActivity;
import com.code.bibleproject.activity.FavoritesActivity;
import com.code.bibleproject.activity.MainActivity;
import com.code.bibleproject.activity.PsychologicalStatisticActivity;
import com.code.bibleproject.activity.StudyTimeActivity;
import com.code.bibleproject.bible.fragment.BibleContentFragment;

import java.util.ArrayList;

public final class PagerFragmentAdapter extends FragmentStateAdapter {
    public final int kind;
    public Object owner;

    /**
     * In this constructor the caller provides the fragment manager and lifecycle; owner and kind
     * must agree as the switches below expect.
     */
    public PagerFragmentAdapter(Object obj, FragmentManager fragmentManager, Lifecycle lifecycle, int kind) {
        super(fragmentManager, lifecycle);
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final Fragment createFragment(int position) {
        switch (this.kind) {
            case 0:
                return ((BookSelectActivity) this.owner).fragments.get(position);
            case 1:
                return (Fragment) ((FavoritesActivity) this.owner).fragments.get(position);
            case 2:
                return (Fragment) ((MainActivity) this.owner).fragments.get(position);
            case 3:
                return (Fragment) ((PsychologicalStatisticActivity) this.owner).fragments.get(position);
            case 4:
                return (Fragment) ((StudyTimeActivity) this.owner).fragments.get(position);
            case 5:
                return (Fragment) ((ArrayList) this.owner).get(position);
            default:
                // Each call builds a new fragment for chapter position + 1, so position 0 shows
                // chapter 1. The fragment is also stored as the host's currentFragment, which
                // therefore holds whichever page was created last.
                ChapterPagerHost chapterPagerHost = (ChapterPagerHost) this.owner;
                chapterPagerHost.currentFragment = BibleContentFragment.newInstance(position + 1, chapterPagerHost.book);
                return chapterPagerHost.currentFragment;
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return ((BookSelectActivity) this.owner).fragments.size();
            case 1:
                return ((FavoritesActivity) this.owner).fragments.size();
            case 2:
                return ((MainActivity) this.owner).fragments.size();
            case 3:
                return ((PsychologicalStatisticActivity) this.owner).fragments.size();
            case 4:
                return ((StudyTimeActivity) this.owner).fragments.size();
            case 5:
                return ((ArrayList) this.owner).size();
            default:
                // The page count is the host's chapterCount, which matches the 1-based chapter
                // numbers created above.
                return ((ChapterPagerHost) this.owner).chapterCount;
        }
    }

    @Override
    public long getItemId(int position) {
        switch (this.kind) {
            // For kind 6 the id is the page position itself; all other kinds use
            // FragmentStateAdapter's default id.
            case 6:
                return (long) position;
            default:
                return super.getItemId(position);
        }
    }

    /**
     * hostActivity provides the fragment manager and lifecycle, and baseActivity becomes the owner
     * read by the kind switches.
     */
    public PagerFragmentAdapter(BaseActivity baseActivity, BaseActivity hostActivity, int kind) {
        super(hostActivity);
        this.kind = kind;
        this.owner = baseActivity;
    }

    /**
     * Uses kind 5 but leaves owner unset. Assign an ArrayList of fragments to owner before the
     * pager queries the adapter, because getItemCount dereferences it.
     */
    public PagerFragmentAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.kind = 5;
    }
}
