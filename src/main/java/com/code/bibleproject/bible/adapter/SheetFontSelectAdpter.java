/*
 * A ListView adapter over font names. Each row gets a font index: the index
 * FontSettings.fontIndexByName gives for that name, else list position + 1. The row's name is
 * drawn in that font, with a check when the index equals textFont. A tap stores the index in
 * textFont, FontSettings.selectedFont and the saved reading status, then redraws and calls the
 * host's refreshData.
 */
package com.code.bibleproject.bible.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.home.daily.ChapterPagerHost;

import com.code.bibleproject.R;

import font.PeerFactory;

import locator.BibleLocator;

import readstatus.AppConfig;

import settings.FontSettings;

import java.util.List;

/**
 * The reader fonts by name; a tap stores the font (index = list position + 1) in the reading
 * status and restyles the reader.
 */
public class SheetFontSelectAdpter extends BaseAdapter {
    final ChapterPagerHost fragment;
    final List<String> fonts;
    /**
     * The index that gets the check. It is not final because a tap replaces it.
     */
    int textFont;

    public SheetFontSelectAdpter(ChapterPagerHost fragment, List<String> fonts, int textFont) {
        this.fragment = fragment;
        this.fonts = fonts;
        this.textFont = textFont;
    }

    @Override
    public int getCount() {
        return fonts.size();
    }

    @Override
    public Object getItem(int position) {
        return fonts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sheet_font, parent, false);
        String name = fonts.get(position);
        // The containsKey test avoids unboxing a null. For example, an unmapped name at position 2
        // gets index 3.
        int index = FontSettings.fontIndexByName.containsKey(name) ? FontSettings.fontIndexByName.get(name) : position + 1;
        TextView nameView = view.findViewById(R.id.sheet_item_name);
        nameView.setText(name);
        // Each row builds its own typeface, so the name previews the font.
        nameView.setTypeface(PeerFactory.createTypeface(FontSettings.getFont(index), parent.getContext()));
        view.findViewById(R.id.sheet_item_check).setVisibility(index == textFont ? View.VISIBLE : View.INVISIBLE);
        view.setOnClickListener(v -> {
            textFont = index;
            FontSettings.selectedFont = index;
            BibleLocator locator = new BibleLocator(parent.getContext());
            // Loads the full status so only the two font fields change before the save.
            AppConfig status = locator.load();
            status.fontIndex = index;
            status.fontName = index;
            locator.save(status);
            // Redraws so the check mark moves to this row.
            notifyDataSetChanged();
            // Runs after the save and the static update, so both already hold the new index.
            fragment.refreshData();
        });
        return view;
    }
}
