package com.code.bibleproject.psychologic.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.PsychologicalQuestionActivity;
import com.code.bibleproject.psychologic.pojo.PsychologicalTestPojo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PsychoStatisticsRvAdapter extends RecyclerView.Adapter<PsychoStatisticsRvAdapter.ViewHolder> {

    List<PsychologicalTestPojo> data;
    WeakReference<Activity> ref;
    private LayoutInflater inflater;
    private ArrayList<Integer> list;
    boolean isCount;
    int[] colors = new int[]{
            2131100713,
            2131100705,
            2131100714,
            2131100707,
            2131100709,
            2131100711,
    };

    public PsychoStatisticsRvAdapter(Activity activity, List<PsychologicalTestPojo> data, ArrayList<Integer> list, boolean isCount) {

        this.ref = new WeakReference<>(activity);
        this.data = data;
        this.inflater = LayoutInflater.from(activity);
        this.list = list;
        this.isCount = isCount;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Activity activity = ref.get();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        int index = holder.getAdapterPosition();
        PsychologicalTestPojo item = data.get(index);
        holder.type.setText(item.type);

        if (list.get(index) > 0) {
            holder.root.setOnClickListener(null);
            holder.frontImg.setVisibility(View.GONE);
            holder.score.setVisibility(View.VISIBLE);
            holder.scoreText.setVisibility(View.VISIBLE);

            holder.score.setText(String.valueOf(list.get(index)));

            if (isCount) {
                holder.scoreText.setText(activity.getString(2131886916));
            }

        } else {
            holder.frontImg.setVisibility(View.VISIBLE);
            holder.score.setVisibility(View.GONE);
            holder.scoreText.setVisibility(View.GONE);
            holder.root.setOnClickListener(view -> openTestFromStatistics(activity, item, view));
        }

        int res_id = activity.getResources().getIdentifier("psycho_icon_" + (position % colors.length + 1), "drawable", activity.getPackageName());
        holder.img.setImageDrawable(activity.getResources().getDrawable(res_id));
    }

    static void openTestFromStatistics(Activity activity, PsychologicalTestPojo item,
                                               View view) {
        PsychologicalQuestionActivity.launch(activity, item.id, 0, 0,
                "Value_Enter_From_PSYCHO_Statistic");
        activity.finish();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View root = inflater.inflate(2131558620, parent, false);
        return new ViewHolder(root);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView type;
        TextView score;
        TextView scoreText;
        ImageView img;
        ImageView frontImg;
        View root;

        public ViewHolder(@NonNull View item) {
            super(item);
            type = item.findViewById(R.id.item_type);
            root = item.findViewById(R.id.psycho_click_item);
            score = item.findViewById(R.id.item_score);
            scoreText = item.findViewById(R.id.item_score_text);
            frontImg = item.findViewById(R.id.psycho_statistics_front_img);
            img = item.findViewById(R.id.psycho_statistics_img);
        }
    }
}
