package app.favorite;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.R;
import com.code.bibleproject.dailydevotion.DevotionHelper;
import com.code.bibleproject.dailydevotion.bean.ConfDevotionItem;
import com.code.bibleproject.morning_night_prayer.MNPrayerHelper;
import com.code.bibleproject.morning_night_prayer.bean.ConfPrayerItem;

import java.util.List;

import app.plan.adapter.ActionClickListener;

/**
 * The list of one favorites tab. kind 0 lists morning prayers, 1 night prayers and 2 devotions;
 * page is the tab fragment. A row opens its day, the heart takes it out of (or back into) the
 * favorites.
 */
public final class FavoriteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int kind;
    public final Object page;
    public final List items;

    public FavoriteAdapter(int kind, Object page, List items) {
        this.kind = kind;
        this.page = page;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorite, parent, false);
        switch (kind) {
            case 0:
                return new MorningFavoriteHolder(view);
            case 1:
                return new NightFavoriteHolder(view);
            default:
                return new DevotionFavoriteHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (kind) {
            case 0: {
                MorningFavoriteHolder row = (MorningFavoriteHolder) holder;
                ConfPrayerItem item = (ConfPrayerItem) items.get(position);
                row.dateText.setText(item.year + "/" + item.month + "/" + item.day);
                row.titleText.setText(MNPrayerHelper.getConfPrayerItem_BookChapterVerse(item));
                row.contentText.setText(MNPrayerHelper.getConfPrayerItem_Prayer(item));
                row.itemView.setOnClickListener(new ActionClickListener(7, this, item));
                row.favoriteIcon.setOnClickListener(new ActionClickListener(row, item, 8));
                return;
            }
            case 1: {
                NightFavoriteHolder row = (NightFavoriteHolder) holder;
                ConfPrayerItem item = (ConfPrayerItem) items.get(position);
                row.dateText.setText(item.year + "/" + item.month + "/" + item.day);
                row.titleText.setText(MNPrayerHelper.getConfPrayerItem_BookChapterVerse(item));
                row.contentText.setText(MNPrayerHelper.getConfPrayerItem_Prayer(item));
                row.itemView.setOnClickListener(new ActionClickListener(9, this, item));
                row.favoriteIcon.setOnClickListener(new ActionClickListener(row, item, 10));
                return;
            }
            default: {
                DevotionFavoriteHolder row = (DevotionFavoriteHolder) holder;
                ConfDevotionItem item = (ConfDevotionItem) items.get(position);
                row.dateText.setText(item.getYear() + "/" + item.getMonth() + "/" + item.getDay());
                row.titleText.setText(DevotionHelper.getDailyDevotionItem_Title(item));
                row.contentText.setText(DevotionHelper.getDailyDevotionItem_BookChapterVerse(item));
                row.itemView.setOnClickListener(new ActionClickListener(5, this, item));
                row.favoriteIcon.setOnClickListener(new ActionClickListener(row, item, 6));
            }
        }
    }
}
