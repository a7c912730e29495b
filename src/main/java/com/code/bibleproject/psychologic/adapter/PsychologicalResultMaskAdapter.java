/*
 * Shows each string of a list as one text row inside PsychologicalResultActivity. The activity is
 * held weakly, and a row is bound only while that activity is alive and not finishing.
 */
package com.code.bibleproject.psychologic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.PsychologicalResultActivity;

import java.lang.ref.WeakReference;
import java.util.List;

public class PsychologicalResultMaskAdapter extends RecyclerView.Adapter<PsychologicalResultMaskAdapter.ViewHolder> {

    /**
     * Holding the activity weakly keeps this adapter from extending its lifetime.
     */
    WeakReference<PsychologicalResultActivity> ref;
    List<String> list ;
    private LayoutInflater inflater;

    public  PsychologicalResultMaskAdapter(PsychologicalResultActivity activity ,List<String> list) {
        super();
        this.ref = new WeakReference<>(activity);
        this.list = list ;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getItemCount(){
        // The list is read live, so edits to it appear only after the matching notify call.
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position){
        final PsychologicalResultActivity activity = ref.get() ;
        // When the bind is skipped, a recycled row keeps the text it last showed.
        if( activity == null || activity.isFinishing() || activity.isDestroyed() ){
            return ;
        }
        // This is the holder's current adapter position rather than the position argument; while
        // changes are pending it can be RecyclerView.NO_POSITION (-1), which list.get rejects.
        int i = holder.getAdapterPosition() ;
        holder.item_psycho_result_text.setText(list.get(i) ) ;
    }

    @NonNull
    @Override
    public PsychologicalResultMaskAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType ){
        View v = inflater.inflate( R.layout.item_psycho_result_text , parent , false);
        return  new ViewHolder(v) ;
    }




    public static class ViewHolder extends  RecyclerView.ViewHolder{
        TextView item_psycho_result_text ;
        public ViewHolder(@NonNull View itemView){
            super(itemView);
            item_psycho_result_text = (TextView) itemView.findViewById( R.id.item_psycho_result_textview ) ;
        }
    }

}
