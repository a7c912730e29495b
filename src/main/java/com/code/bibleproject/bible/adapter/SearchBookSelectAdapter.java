/*
 * A ListView adapter that shows each SearchBookSelectPojo's name with a check mark. The checked
 * state lives in the pojo objects, so whoever holds the same list sees every toggle. Any number of
 * books can be checked.
 */
package com.code.bibleproject.bible.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.code.bibleproject.R;
import com.code.bibleproject.bible.pojo.SearchBookSelectPojo;

import java.util.List;

/**
 * The books of the search filter; a tap checks or unchecks a book.
 */
public class SearchBookSelectAdapter extends BaseAdapter {
    final Context context;
    final List<SearchBookSelectPojo> books;

    public SearchBookSelectAdapter(Context context, List<SearchBookSelectPojo> books) {
        this.context = context;
        this.books = books;
    }

    @Override
    public int getCount() {
        return books.size();
    }

    @Override
    public Object getItem(int position) {
        return books.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the book number, so ids stay stable whatever the order.
        return books.get(position).getBook();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_sheet_font, parent, false);
        SearchBookSelectPojo book = books.get(position);
        ((TextView) view.findViewById(R.id.sheet_item_name)).setText(book.getBookName());
        // INVISIBLE keeps the check's space, so names stay aligned.
        view.findViewById(R.id.sheet_item_check).setVisibility(book.isSelect() ? View.VISIBLE : View.INVISIBLE);
        view.setOnClickListener(v -> {
            // Toggles in place, and no limit is placed on how many books are checked.
            book.setSelect(!book.isSelect());
            // Redraws so the check mark follows the new state.
            notifyDataSetChanged();
        });
        return view;
    }
}
