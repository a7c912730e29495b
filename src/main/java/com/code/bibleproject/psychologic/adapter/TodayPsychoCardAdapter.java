/*
 * Binds today's suggested tests as cards that all show the same background image, with each test's
 * type as the label. Each card's root gets a ClickListener built from the card's position, the
 * constant 6 and this adapter. handleCardClick launches the question screen for a given id, tagged
 * as entered from Today. Unlike the other adapters, this one keeps a strong reference to the
 * activity.
 */
package com.code.bibleproject.psychologic.adapter;

import listeners.ClickListener;

import android.app.Activity;
import android.graphics.drawable.Drawable;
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

import java.util.List;

public class TodayPsychoCardAdapter extends RecyclerView.Adapter<TodayPsychoCardAdapter.ViewHolder> {


    /**
     * A strong reference: the activity stays reachable for as long as this adapter does, and it is
     * used for resources, inflation and launching.
     */
    Activity context;
    List<PsychologicalTestPojo> list;


    public TodayPsychoCardAdapter(Activity activity, List<PsychologicalTestPojo> list) {
        this.context = activity;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        PsychologicalTestPojo item = list.get(position);
        // The listener gets this snapshot of the position taken at bind time rather than looking
        // it up when tapped.
        int i = holder.getAdapterPosition();
        // The shared background drawable is fetched again on every bind, whatever the item.
        Drawable d = context.getResources().getDrawable(R.drawable.today_pshco_bg);
        holder.img.setImageDrawable(d);
        holder.text.setText(item.type);
        ClickListener cl = new ClickListener(i, 6, this);
        holder.root.setOnClickListener(cl);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_today_psycho_card, parent, false);
        return new ViewHolder(v);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        View root;
        TextView text;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.today_bg_iv);
            root = itemView.findViewById(R.id.last_time_item_root);
            text = (TextView) itemView.findViewById(R.id.today_bg_tv);
        }
    }

    public static void handleCardClick(TodayPsychoCardAdapter adapter, int id, View v) {
        // The id goes straight to launch as the test id; unlike handleResultClick, the calling
        // activity is not finished, so it stays below the question screen.
        PsychologicalQuestionActivity.launch(adapter.context, id,0,0,"Value_Enter_From_Today");
    }

}
