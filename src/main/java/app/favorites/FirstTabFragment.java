/*
 * Shows favorite morning prayers in a list, or an empty-state view when there are none.
 * onCreateView inflates the shared favorites layout and keeps the context, list and empty view.
 * onResume reads those fields, so it relies on onCreateView having run, and rebuilds the list on
 * every resume.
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
import com.code.bibleproject.morning_night_prayer.db.MorningPrayerEntity;
import com.code.bibleproject.morning_night_prayer.db.MorningPrayerRepository;

import java.util.ArrayList;

import app.favorite.FavoriteAdapter;

/**
 * FavoritesActivity's morning prayers tab: the morning prayers marked as favorites, the last marked first.
 */
public class FirstTabFragment extends Fragment {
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
        // Raw list: it holds whatever MNPrayerHelper.getConfPrayerItem returns.
        ArrayList items = new ArrayList();
        for (MorningPrayerEntity entity : new MorningPrayerRepository(context).getAllFavoritesMorningPrayerEntities()) {
            // Adding at index 0 reverses the repository order: rows A, B, C come back as C, B, A.
            // The night tab passes false here.
            items.add(0, MNPrayerHelper.getConfPrayerItem(entity.getYear(), entity.getMonth(), entity.getDay(), true));
        }
        // A fresh adapter on each resume shows the favorites as stored now; the night and devotion
        // tabs pass 1 and 2 instead of 0.
        list.setAdapter(new FavoriteAdapter(0, this, items));
        // Visible only when the repository returned no rows.
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
