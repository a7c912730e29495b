/*
 * Binds one row per search result: a reference line of book name, chapter and verse, and the verse
 * text with the query's first case-insensitive match drawn in orange. A row tap writes that
 * verse's position into the stored reading status and closes the search activity.
 */
package com.code.bibleproject.bible.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.BibleSearchActivity;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.bible.DB.BibleEntity;

import locator.BibleLocator;

import readstatus.AppConfig;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Search results with the query marked in each verse; a tap opens the verse in the reader.
 */
public class BibleSearchAdapter extends BaseAdapter {
    final BibleSearchActivity activity;
    final ArrayList<BibleEntity> results;
    final BibleLocator bibleLocator;
    final String query;

    public BibleSearchAdapter(BibleSearchActivity activity, ArrayList<BibleEntity> results, BibleLocator bibleLocator, String query) {
        this.activity = activity;
        this.results = results;
        this.bibleLocator = bibleLocator;
        this.query = query;
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public Object getItem(int position) {
        return results.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the entity's own id, not its list position.
        return results.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, so every view and the click listener below must be set again
        // on each bind.
        View view = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.item_bible_search, parent, false);
        BibleEntity entity = results.get(position);
        String bookName = ModelBible.getBookName(entity.getBook());
        ((TextView) view.findViewById(R.id.search_item_ref)).setText(bookName + " " + entity.getChapter() + ":" + entity.getVerse());
        SpannableString text = new SpannableString(entity.getText());
        // Both sides are lowercased with Locale.ROOT, so case is ignored, and only the first match
        // is found; for "Love is patient" and query "LOVE", start is 0 and the span covers 0 to 4.
        int start = entity.getText().toLowerCase(Locale.ROOT).indexOf(query.toLowerCase(Locale.ROOT));
        // indexOf("") returns 0, so without the isEmpty test an empty query would still pass the
        // start check.
        if (start >= 0 && !query.isEmpty()) {
            text.setSpan(new ForegroundColorSpan(Color.rgb(0xFF, 0x8A, 0x00)), start, start + query.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ((TextView) view.findViewById(R.id.search_item_text)).setText(text);
        // The lambda captures this row's entity and bookName, so a recycled view reports the
        // current verse.
        view.setOnClickListener(v -> {
            // The whole status is loaded and saved again, so only the four position fields change
            // and the rest is kept.
            AppConfig status = bibleLocator.load();
            status.book = entity.getBook();
            status.chapter = entity.getChapter();
            status.verse = entity.getVerse();
            status.bookName = bookName;
            bibleLocator.save(status);
            // The activity is finished only after the save.
            activity.finish();
        });
        return view;
    }
}
