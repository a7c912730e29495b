/*
 * Checks that a morning prayer marked favourite through MNPrayerHelper appears in the first tab of
 * FavoritesActivity. Its row shows the date and opens MorningAndNightPrayerActivity for that day.
 * The row's heart then removes it from the favourites. isFavorite scans MorningPrayerRepository
 * directly, so the last step is checked against storage, not the list.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.R;
import com.code.bibleproject.morning_night_prayer.MNPrayerHelper;
import com.code.bibleproject.morning_night_prayer.bean.ConfPrayerItem;
import com.code.bibleproject.morning_night_prayer.db.MorningPrayerEntity;
import com.code.bibleproject.morning_night_prayer.db.MorningPrayerRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.favorite.FavoriteAdapter;
import app.favorites.FirstTabFragment;

@RunWith(RobolectricTestRunner.class)
public class FavoritesActivityTest {

    /**
     * Linear scan over every favourite morning prayer entity, matching year 2026 and the given
     * month and day. Returns false when the list is empty.
     */
    private static boolean isFavorite(MorningPrayerRepository repository, int month, int day) {
        for (MorningPrayerEntity e : repository.getAllFavoritesMorningPrayerEntities()) {
            if (e.getYear() == 2026 && e.getMonth() == month && e.getDay() == day) return true;
        }
        return false;
    }

    @Test
    public void aFavoriteMorningPrayerIsListedOpensItsDayAndCanBeUnmarked() {
        // the prayer screen's heart marks the prayer of 2026/1/5
        MNPrayerHelper.setConfPrayerItem_IsFavorite(2026, 1, 5, true, true);
        FavoritesActivity favorites = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        // Idling lets the tab load its list before the adapter is read.
        ShadowLooper.idleMainLooper();
        FirstTabFragment morning = (FirstTabFragment) favorites.fragments.get(0);
        FavoriteAdapter adapter = (FavoriteAdapter) morning.list.getAdapter();
        // position stays -1 when nothing matches; if the date appeared twice the last match would
        // win.
        int position = -1;
        for (int i = 0; i < adapter.items.size(); i++) {
            ConfPrayerItem item = (ConfPrayerItem) adapter.items.get(i);
            if (item.year == 2026 && item.month == 1 && item.day == 5) position = i;
        }
        assertTrue(position >= 0);
        // A non-empty list keeps emptyView gone.
        assertEquals(View.GONE, morning.emptyView.getVisibility());

        // The row is created and bound by hand with view type 0, outside any layout pass, so its
        // click handlers are the ones the adapter sets while binding.
        RecyclerView.ViewHolder row = adapter.createViewHolder(morning.list, 0);
        adapter.bindViewHolder(row, position);
        // The date label is year/month/day without zero padding, as in 2026/1/5.
        assertEquals("2026/1/5", ((TextView) row.itemView.findViewById(R.id.tv_favorite_date)).getText().toString());
        row.itemView.performClick();
        Intent open = shadowOf(favorites).getNextStartedActivity();
        assertEquals(MorningAndNightPrayerActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(5, open.getIntExtra("DATE_DAY", 0));

        // The repository is built on the favorites activity and reused for the before and after
        // checks.
        MorningPrayerRepository repository = new MorningPrayerRepository(favorites);
        assertTrue(isFavorite(repository, 1, 5));
        row.itemView.findViewById(R.id.iv_favorite).performClick();
        assertFalse(isFavorite(repository, 1, 5));
    }
}
