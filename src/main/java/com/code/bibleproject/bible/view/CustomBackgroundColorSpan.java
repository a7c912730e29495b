package com.code.bibleproject.bible.view;

import android.text.style.BackgroundColorSpan;

/**
 * Background of a highlighted verse; color is the highlight colour stored with the highlight.
 */
public class CustomBackgroundColorSpan extends BackgroundColorSpan {
    public CustomBackgroundColorSpan(int color) {
        super(color);
    }
}
