/*
 * Shows favorite night prayers in a list, or an empty-state view when there are none. onCreateView
 * inflates the same favorites layout as the morning tab and keeps the context, list and empty
 * view. onResume reads those fields and rebuilds the whole list every time the tab resumes.
 */
package app.favorites;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.R;
import com.code.bibleproject.morning_night_prayer.MNPrayerHelper;
import com.code.bibleproject.morning_night_prayer.db.NightPrayerEntity;
import com.code.bibleproject.morning_night_prayer.db.NightPrayerRepository;

import java.util.ArrayList;

import app.favorite.FavoriteAdapter;

/**
 * FavoritesActivity's night prayers tab: the night prayers marked as favorites, the last marked first.
 */
public class SecondTabFragment extends Fragment {
    public Context context;
    public RecyclerView list;
    public View emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorites, container, false);
        context = requireContext();
        list = view.findViewById(R.id.favorite_list);
        emptyView = view.findViewById(R.id.favorite_empty);
        list.setLayoutManager(new LinearLayoutManager(context));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Untyped list filled with the items MNPrayerHelper.getConfPrayerItem builds.
        ArrayList items = new ArrayList();
        for (NightPrayerEntity entity : new NightPrayerRepository(context).getAllFavoritesNightPrayerEntities()) {
            // Each insert at index 0 puts the row ahead of those already added, so the repository
            // order is reversed; false is passed here, true in the morning tab.
            items.add(0, MNPrayerHelper.getConfPrayerItem(entity.getYear(), entity.getMonth(), entity.getDay(), false));
        }
        // Replacing the adapter on each resume reflects favorites changed since the tab was last
        // shown; 1 is passed, against 0 and 2 in the other tabs.
        list.setAdapter(new FavoriteAdapter(1, this, items));
        // The empty view appears only when no favorite rows came back.
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
