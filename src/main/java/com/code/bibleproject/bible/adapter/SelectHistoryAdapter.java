/*
 * A ListView adapter over HistoryItem rows, with a deleteMode flag that decides both the delete
 * icon and what a tap does. In delete mode, a tap removes the row from HistoryDbProvider by id and
 * from the in-memory list. When the last row goes, it calls the activity's setEditMode with 1001.
 * In normal mode, a tap opens MainActivity at the row's book, chapter and verse and finishes the
 * activity.
 */
package com.code.bibleproject.bible.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.history.HistoryDbProvider;
import app.history.HistoryItem;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.MainActivity;
import com.code.bibleproject.activity.SelectHistoryActivity;

import java.util.ArrayList;

/**
 * The selection history. In normal mode a row opens its verse in the reader; in delete mode a row
 * tap deletes it.
 */
public class SelectHistoryAdapter extends BaseAdapter {
    final SelectHistoryActivity activity;
    final ArrayList<HistoryItem> items;
    /**
     * Starts false, so rows open verses until setDeleteIcon is called.
     */
    boolean deleteMode;

    public SelectHistoryAdapter(SelectHistoryActivity activity, ArrayList<HistoryItem> items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * Both mode setters redraw so every row shows or hides its delete icon at once.
     */
    public void setNormalIcon() {
        deleteMode = false;
        notifyDataSetChanged();
    }

    public void setDeleteIcon() {
        deleteMode = true;
        notifyDataSetChanged();
    }

    public boolean isDataEmpty() {
        return items.isEmpty();
    }

    /**
     * Deletes each row from the database by id before clearing the list. On an empty list there
     * are no database calls, only a refresh.
     */
    public void deleteAllSelectData() {
        HistoryDbProvider provider = new HistoryDbProvider(activity);
        for (HistoryItem item : items) {
            provider.delete(item.id);
        }
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Static, and reached through the listener set in getView.
     */
    public static void onHistoryClick(SelectHistoryAdapter adapter, HistoryItem item, View view) {
        if (adapter.deleteMode) {
            new HistoryDbProvider(adapter.activity).delete(item.id);
            // Removes by equals, which for a class without its own equals is the same reference
            // taken from this list.
            adapter.items.remove(item);
            adapter.notifyDataSetChanged();
            // The emptiness check runs after the removal, so it fires only on the last deletion.
            if (adapter.items.isEmpty()) {
                adapter.activity.setEditMode(1001);
            }
        } else {
            MainActivity.launchBibleReadFrom(adapter.activity, item.book, item.chapter, item.verse, "Value_Enter_From_Bible");
            // Finished after the launch.
            adapter.activity.finish();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the database id used by delete.
        return items.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.item_select_history, parent, false);
        HistoryItem item = items.get(position);
        ((TextView) view.findViewById(R.id.history_ref)).setText(item.bookName + " " + item.chapter + ":" + item.verse);
        ((TextView) view.findViewById(R.id.history_text)).setText(item.text);
        // GONE frees the icon's space in normal mode.
        view.findViewById(R.id.history_delete).setVisibility(deleteMode ? View.VISIBLE : View.GONE);
        // Set on every bind so a recycled view reports its current item.
        view.setOnClickListener(v -> onHistoryClick(this, item, v));
        return view;
    }
}
