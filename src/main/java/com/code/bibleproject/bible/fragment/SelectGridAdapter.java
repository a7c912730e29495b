/*
 * Parallel lists drive the cells: label i is shown and value i is reported. The highlighted value
 * is fixed at construction, so callers set a new adapter to change it. Clicks go straight to the
 * OnCellClick passed in.
 */
package com.code.bibleproject.bible.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.R;

import java.util.List;

/**
 * Cells of the book, chapter and verse pickers: cell i shows labels[i] and reports values[i].
 */
class SelectGridAdapter extends RecyclerView.Adapter<SelectGridAdapter.CellHolder> {
    /**
     * The fragments pass method references such as activity::selectBook.
     */
    interface OnCellClick {
        void onCellClick(int value);
    }

    final List<String> labels;
    final List<Integer> values;
    /**
     * Compared against each value. The verse grid passes 0, which matches no cell since values
     * start at 1.
     */
    final int selectedValue;
    final OnCellClick listener;

    SelectGridAdapter(List<String> labels, List<Integer> values, int selectedValue, OnCellClick listener) {
        this.labels = labels;
        this.values = values;
        this.selectedValue = selectedValue;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CellHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CellHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CellHolder holder, int position) {
        int value = values.get(position);
        holder.text.setText(labels.get(position));
        // The highlight is shown through the view's selected state.
        holder.text.setSelected(value == selectedValue);
        // Captures the value, not the position, so the callback gets the book, chapter or verse
        // number.
        holder.itemView.setOnClickListener(v -> listener.onCellClick(value));
    }

    @Override
    public int getItemCount() {
        // The count comes from values, so labels must be at least as long.
        return values.size();
    }

    static class CellHolder extends RecyclerView.ViewHolder {
        final TextView text;

        CellHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.select_cell_text);
        }
    }
}
