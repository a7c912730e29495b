/*
 * Shows favorite devotions in a list, or an empty-state view when there are none. onCreateView
 * inflates the shared favorites layout and keeps the context, list and empty view; onResume needs
 * those fields. Each resume reads all favorites from DailyDevotionRepository and rebuilds the list
 * from them.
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
import com.code.bibleproject.dailydevotion.DevotionHelper;
import com.code.bibleproject.dailydevotion.db.DailyDevotionEntity;
import com.code.bibleproject.dailydevotion.db.DailyDevotionRepository;

import java.util.ArrayList;

import app.favorite.FavoriteAdapter;

/**
 * FavoritesActivity's devotions tab: the devotions marked as favorites, the last marked first.
 */
public class ThirdTabFragment extends Fragment {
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
        // Untyped list of the items DevotionHelper.getConfDevotionItem returns.
        ArrayList items = new ArrayList();
        for (DailyDevotionEntity entity : new DailyDevotionRepository(context).getAllFavoritesMorningPrayerEntities()) {
            // Built from the stored year, month and day alone; the insert at index 0 reverses the
            // repository order, so rows A, B, C show as C, B, A.
            items.add(0, DevotionHelper.getConfDevotionItem(entity.getYear(), entity.getMonth(), entity.getDay()));
        }
        // A new adapter per resume drops items no longer stored; 2 is passed here, 0 and 1 in the
        // prayer tabs.
        list.setAdapter(new FavoriteAdapter(2, this, items));
        // Shown only when the repository gave no rows.
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
