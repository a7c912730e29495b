/*
 * A ListView adapter over TimerSheetPojo choices that keeps exactly one selected. A tap marks only
 * the tapped pojo, redraws the rows, then calls the sheet's startTimerTask.
 */
package com.code.bibleproject.bible.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.code.bibleproject.R;
import com.code.bibleproject.bible.pojo.TimerSheetPojo;
import com.code.bibleproject.bible.view.TimerSheet;

import java.util.List;

/**
 * The sleep-timer choices; a tap selects one choice and starts it.
 */
public class SheetTimerAdapter extends BaseAdapter {
    final Context context;
    final TimerSheet timerSheet;
    final List<TimerSheetPojo> pojos;

    public SheetTimerAdapter(Context context, TimerSheet timerSheet, List<TimerSheetPojo> pojos) {
        this.context = context;
        this.timerSheet = timerSheet;
        this.pojos = pojos;
    }

    @Override
    public int getCount() {
        return pojos.size();
    }

    @Override
    public Object getItem(int position) {
        return pojos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_sheet_timer, parent, false);
        TimerSheetPojo pojo = pojos.get(position);
        ((TextView) view.findViewById(R.id.sheet_item_name)).setText(pojo.getName());
        // INVISIBLE keeps the check's space, so names stay aligned.
        view.findViewById(R.id.sheet_item_check).setVisibility(pojo.isSelect() ? View.VISIBLE : View.INVISIBLE);
        view.setOnClickListener(v -> {
            // Compares by reference. The flags are set before startTimerTask runs, so by then the
            // tapped pojo is the only one selected in the shared list.
            for (TimerSheetPojo item : pojos) {
                item.setSelect(item == pojo);
            }
            notifyDataSetChanged();
            timerSheet.startTimerTask();
        });
        return view;
    }
}
