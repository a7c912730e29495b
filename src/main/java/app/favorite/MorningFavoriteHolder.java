package app.favorite;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.R;

/**
 * A row of the morning favorites list; isFavorite follows the heart icon.
 */
public final class MorningFavoriteHolder extends RecyclerView.ViewHolder {
    public final TextView dateText;
    public final TextView titleText;
    public final TextView contentText;
    public final ImageView favoriteIcon;
    public boolean isFavorite = true;

    public MorningFavoriteHolder(View itemView) {
        super(itemView);
        dateText = itemView.findViewById(R.id.tv_favorite_date);
        titleText = itemView.findViewById(R.id.tv_favorite_title);
        contentText = itemView.findViewById(R.id.tv_favorite_content);
        favoriteIcon = itemView.findViewById(R.id.iv_favorite);
    }
}
