package com.code.bibleproject.psychologic.adapter;

import app.ads.NativeAdSlot;

import app.ads2.AdUtils;

import image.ImageOptions;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;
import com.code.bibleproject.R;
import com.code.bibleproject.activity.PsychologicalQuestionActivity;
import com.code.bibleproject.psychologic.pojo.PsychologicalTestPojo;
import com.code.bibleproject.psychologic.psychological_const.PsychologicalConst;
import com.facebook.applinks.b_2;

import java.lang.ref.WeakReference;
import java.util.List;

public class PsychoTestMainRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static Integer AD_POS = 3;
    List<PsychologicalTestPojo> data;
    WeakReference<Activity> ref;
    public NativeAdSlot bottomNAD;
    private LayoutInflater inflater;

    public PsychoTestMainRvAdapter(Activity mainPsychologicalTestActivity, List<PsychologicalTestPojo> data) {
        this.data = data;
        this.ref = new WeakReference<>(mainPsychologicalTestActivity);
        this.inflater = LayoutInflater.from(mainPsychologicalTestActivity);
    }

    @Override
    public int getItemCount() {
        return data.size() >= AD_POS ? data.size() + 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == AD_POS) {
            return PsychologicalConst.PSYCHO_TEST_ITEM_AD;
        }
        return PsychologicalConst.PSYCHO_TEST_ITEM_COMMON;
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder mainHolder, int position) {
        Activity activity = ref.get();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        if (mainHolder instanceof ViewHolder) {

            ViewHolder holder = (ViewHolder) mainHolder;
            if (position > AD_POS) {
                position--;
            }

            PsychologicalTestPojo item = data.get(position);
            holder.title.setText(item.type != null ? item.type : "");
            holder.title.setTextColor(Color.parseColor(item.typeColor));

            holder.psycho_click_item_text1.setText(item.type != null ? item.type : "");

            holder.content.setText(item.typeExplain);
            holder.content.setTextColor(Color.parseColor(item.typeExpColor));

            holder.psycho_click_item_text2.setText(item.typeExplain);

            GradientDrawable drawable = (GradientDrawable) holder.psycho_item.getBackground();
            drawable.setColor(Color.parseColor(item.typeBgColor));
            drawable.setStroke((int) activity.getResources().getDimension(2131167929),
                    Color.parseColor(item.typeBgStrokeColor));
            holder.psycho_item.setBackground(drawable);


            holder.psycho_click_item.setClipToOutline(true);
            int finalPosition = position;
            holder.psycho_click_item.setOnClickListener(view -> openTestFromMain(activity, finalPosition, view));

            if (item.iconIsLocal) {
                Glide.with(activity).clear(holder.psycho_item_img);
                try {
                    int res_id = activity.getResources().getIdentifier(item.icon, "drawable", activity.getPackageName());
                    holder.psycho_item_img.setImageDrawable(activity.getResources().getDrawable(res_id));
                } catch (Exception e) {

                    int res_id = activity.getResources().getIdentifier("psycho_icon_" + (item.id + 1), "drawable", activity.getPackageName());
                    holder.psycho_item_img.setImageDrawable(activity.getResources().getDrawable(res_id));
                    b_2.b(activity, "Psycho Test Local Icon Error:" + e);
                }

            } else {
                RequestBuilder<Drawable> decode = Glide
                        .with(activity)
                        .load("decode:" + item.icon)
                        .placeholder(2131231741)
                        .error(2131231741);

                ImageOptions options = new ImageOptions();
                options.applyDefaults();
                decode
                        .apply(options)
                        .into(holder.psycho_item_img);
            }
        } else if (mainHolder instanceof ADViewHolder) {
            bottomNAD = AdUtils.loadNativeAd(((ADViewHolder) mainHolder).ad_view,
                    "N_P_T_E",
                    activity);
        }
    }

    private static void openTestFromMain(Activity activity, int position, View view) {
        PsychologicalQuestionActivity.launch(activity, position, 0, 0,
                "Value_Enter_From_PSYCHO_TEST_PAGE");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == PsychologicalConst.PSYCHO_TEST_ITEM_AD) {
            View itemView = inflater.inflate(2131558617, parent, false);
            return new ADViewHolder(itemView);
        }

        View itemView = inflater.inflate(2131558616, parent, false);
        return new ViewHolder(itemView);
    }

    public static class ADViewHolder extends RecyclerView.ViewHolder {

        FrameLayout ad_view;

        public ADViewHolder(@NonNull View item) {
            super(item);
            ad_view = item.findViewById(R.id.ad_view);
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        View psycho_item;
        View psycho_click_item;
        TextView title;
        TextView psycho_click_item_text1;
        TextView psycho_click_item_text2;
        TextView content;
        ImageView psycho_item_img;

        public ViewHolder(@NonNull View item) {
            super(item);
            psycho_item = item.findViewById(R.id.psycho_item);
            psycho_click_item = item.findViewById(R.id.psycho_click_item);
            title = item.findViewById(R.id.psycho_item_title);
            psycho_click_item_text1 = item.findViewById(R.id.psycho_click_item_text1);
            psycho_click_item_text2 = item.findViewById(R.id.psycho_click_item_text2);
            content = item.findViewById(R.id.psycho_item_content);
            psycho_item_img = item.findViewById(R.id.psycho_item_img);

        }
    }


}
