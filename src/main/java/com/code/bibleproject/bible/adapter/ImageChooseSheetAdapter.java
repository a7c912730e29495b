/*
 * A RecyclerView adapter over the same ChooseImagePojo list the sheet holds, so selection lives in
 * the items. Each row shows a bundled drawable or a Glide-loaded URL, plus a marker when its item
 * is selected. Each row's click listener is an ItemClickListener built with 11, the adapter and
 * that row's item. The static onImageClick clears every other selection and redraws.
 */
package com.code.bibleproject.bible.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.code.bibleproject.R;
import com.code.bibleproject.bible.pojo.ChooseImagePojo;
import com.code.bibleproject.bible.view.ImageChooseSheet;

import java.util.List;

import app.ads.ItemClickListener;

/**
 * Thumbnails of the share sheet's backgrounds; tapping one makes it the only selected one.
 */
public class ImageChooseSheetAdapter extends RecyclerView.Adapter<ImageChooseSheetAdapter.ViewHolder> {
    public final Activity activity;
    public final ImageChooseSheet sheet;
    public final List<ChooseImagePojo> data;

    public ImageChooseSheetAdapter(Activity activity, ImageChooseSheet sheet, List<ChooseImagePojo> data) {
        this.activity = activity;
        this.sheet = sheet;
        this.data = data;
    }

    /**
     * Compares by reference, so only that exact object becomes selected. If pojo is not in the
     * list, all items end up unselected.
     */
    public static void onImageClick(ImageChooseSheetAdapter adapter, ChooseImagePojo pojo, View view) {
        for (ChooseImagePojo item : adapter.data) {
            item.setSelect(item == pojo);
        }
        // A full refresh is needed because the row that lost its selection can be anywhere in the
        // list.
        adapter.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_image_choose_sheet, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChooseImagePojo pojo = data.get(position);
        if (pojo.isLocal()) {
            // The recycled holder may still have a pending Glide load from a URL row. Clearing it
            // stops that load from later replacing the bundled drawable.
            Glide.with(activity).clear(holder.image);
            holder.image.setImageResource(pojo.getImgId());
        } else {
            Glide.with(activity).load(pojo.getUrl()).into(holder.image);
        }
        // INVISIBLE keeps the marker's space, so rows keep the same size whether selected or not.
        holder.selected.setVisibility(pojo.isSelect() ? View.VISIBLE : View.INVISIBLE);
        // A new listener on each bind keeps a recycled holder tied to its current item.
        holder.itemView.setOnClickListener(new ItemClickListener(11, this, pojo));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final View selected;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image_choose_sheet);
            selected = itemView.findViewById(R.id.iv_image_choose_sheet_selected);
        }
    }
}
