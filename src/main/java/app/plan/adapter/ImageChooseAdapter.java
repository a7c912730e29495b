/*
 * RecyclerView adapter whose public fields are filled in by its user before the list is shown: the
 * images, the activity used for inflation and Glide, the date, and an optional reading place. Each
 * bind shows either a bundled drawable or a remote URL in the page, then writes a caption made of
 * the date plus chapter:verse when a place is set.
 */
package app.plan.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.code.bibleproject.R;
import com.code.bibleproject.bible.pojo.ChooseImagePojo;

import java.util.List;

import locator.BibleLocation;

/**
 * Full-size pages of the backgrounds to choose from, one per page, each showing the day and the
 * reading place the picture is for.
 */
public final class ImageChooseAdapter extends RecyclerView.Adapter<ImageChooseAdapter.ViewHolder> {
    /**
     * Holds ChooseImagePojo elements; a null list counts as empty.
     */
    public List images;
    /**
     * Must be set before the first row is created, since it serves as both the inflater's and
     * Glide's context.
     */
    public Activity activity;
    public int year;
    public int month;
    public int day;
    public BibleLocation bibleLocation;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_image_choose, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChooseImagePojo pojo = (ChooseImagePojo) images.get(position);
        if (pojo.isLocal()) {
            // Clearing the Glide request first stops a remote load started for an earlier item in
            // this recycled view from replacing the bundled picture later.
            Glide.with(activity).clear(holder.image);
            holder.image.setImageResource(pojo.getImgId());
        } else {
            Glide.with(activity).load(pojo.getUrl()).into(holder.image);
        }
        // With a place set, for example chapter 3 and verse 16, "  3:16" is appended after two
        // spaces.
        String date = year + "/" + month + "/" + day;
        if (bibleLocation != null) {
            date = date + "  " + bibleLocation.chapter + ":" + bibleLocation.verse;
        }
        holder.caption.setText(date);
    }

    @Override
    public int getItemCount() {
        return images == null ? 0 : images.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView caption;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image_choose);
            caption = itemView.findViewById(R.id.tv_image_choose_caption);
        }
    }
}
