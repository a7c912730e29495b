package com.code.bibleproject.bible.view;

import android.view.View;
import android.widget.ImageView;

/**
 * Steps of the line-spacing chains of ReadPreferencesSheet: each sets one view's drawable and
 * returns the next view (nextId in root).
 */
public class ViewHelper {

    /**
     * Sets drawableRes as target's background.
     */
    public static View setIconState(ReadPreferencesSheet sheet, int drawableRes, View target, View root, int nextId) {
        target.setBackground(sheet.getContext().getDrawable(drawableRes));
        return root.findViewById(nextId);
    }

    /**
     * Sets drawableRes as target's image.
     */
    public static View setSelectedIcon(ReadPreferencesSheet sheet, int drawableRes, ImageView target, View root, int nextId) {
        target.setImageDrawable(sheet.getContext().getDrawable(drawableRes));
        return root.findViewById(nextId);
    }
}
