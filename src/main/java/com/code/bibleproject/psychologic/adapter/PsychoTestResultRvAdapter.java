/*
 * Binds a list of psychological tests into cards styled from each test's own color strings, and
 * opens the question screen when one is tapped. The activity is held only weakly, so binding is
 * skipped once it is gone, finishing or destroyed; a recycled holder then keeps whatever it showed
 * before. Each bound card gets a PsychoItemClickListener in mode 1, which calls back into
 * handleResultClick to launch the test by id and close the current activity.
 */
package com.code.bibleproject.psychologic.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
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
import java.util.List;

public class PsychoTestResultRvAdapter extends RecyclerView.Adapter<PsychoTestResultRvAdapter.ViewHolder> {

    List<PsychologicalTestPojo> data ;
    /**
     * A weak reference lets the activity be collected while the adapter still exists, so every
     * bind must fetch and check it again.
     */
    WeakReference<Activity> ref;
    private LayoutInflater inflater;



    public PsychoTestResultRvAdapter(Activity activity, List<PsychologicalTestPojo> list){
        this.data = list ;
        ref = new WeakReference<>(activity);
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getItemCount(){
        return  data.size() ;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,int position){
        final Activity activity = ref.get();
        if( activity == null || activity.isFinishing() || activity.isDestroyed()){
            return ;
        }
        final PsychologicalTestPojo pside = data.get(position) ;
        holder.title.setText(pside.type==null?"":pside.type);
        // Color.parseColor throws on a string it cannot parse, which aborts the whole bind, so
        // every color field of the test must hold a valid color.
        holder.title.setTextColor(Color.parseColor(pside.typeColor));
        holder.psycho_click_item_text1.setText( pside.type==null?"":pside.type);
        holder.content.setText(pside.typeExplain);
        holder.content.setTextColor(Color.parseColor(pside.typeExpColor));
        holder.psycho_click_item_text2.setText( pside.typeExplain);
        // The cast requires the psycho_item background in the layout to be a GradientDrawable; any
        // other drawable type throws ClassCastException here.
        GradientDrawable background =(GradientDrawable)holder.psycho_item.getBackground() ;
        background.setColor(Color.parseColor(pside.typeBgColor));
        // The px2 dimension is resolved to pixels for this device and truncated to an int for the
        // stroke width.
        background.setStroke((int) activity.getResources().getDimension(R.dimen.px2),Color.parseColor(pside.typeBgStrokeColor) );
        holder.psycho_item.setBackground(background);
        holder.psycho_click_item.setClipToOutline(true);
        holder.psycho_click_item.setOnClickListener( new PsychoItemClickListener(activity,pside, 1) );
        // Icons are named by the 1-based test id
        int i= activity.getResources().getIdentifier("psycho_icon_"+(pside.id + 1) , "drawable" ,activity.getPackageName() );
        Drawable d = activity.getResources().getDrawable(i) ;
        holder.psycho_item_img.setImageDrawable(d);
    }

    public static void handleResultClick(Activity activity, PsychologicalTestPojo p, View v) {
        // The test id, two zeros and an entry tag go to the question screen; finishing afterwards
        // takes the result screen off the back stack, so Back does not return to it.
        PsychologicalQuestionActivity.launch(activity ,p.id,0,0,"Value_Enter_From_PSYCHO_RESULT");
        activity.finish();
    }

    @NonNull
    @Override
    public PsychoTestResultRvAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View v = inflater.inflate( R.layout.psycho_item, parent, false);
        return  new ViewHolder(v) ;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        View psycho_item ;
        View psycho_click_item ;
        TextView title ;
        TextView psycho_click_item_text1 ;
        TextView psycho_click_item_text2 ;
        TextView content;
        ImageView psycho_item_img ;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            psycho_item = itemView.findViewById(R.id.psycho_item);
            psycho_click_item = itemView.findViewById(R.id.psycho_click_item);
            title = (TextView) itemView.findViewById(R.id.psycho_item_title_text) ;
            psycho_click_item_text1 = (TextView) itemView.findViewById(R.id.psycho_click_item_text1);
            psycho_click_item_text2 = (TextView) itemView.findViewById(R.id.psycho_click_item_text2);
            content = (TextView) itemView.findViewById(R.id.psycho_item_content_text);
            psycho_item_img = (ImageView) itemView.findViewById(R.id.psycho_item_img) ;

        }
    }


}
