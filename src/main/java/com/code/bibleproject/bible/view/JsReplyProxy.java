package com.code.bibleproject.bible.view;

import android.view.View;

/**
 * Click listener of the font row of the reading-preferences sheet: 1 when the sheet is built, 0
 * after the font name was refreshed. Both open the font list.
 */
public class JsReplyProxy implements View.OnClickListener {
    final ReadPreferencesSheet sheet;
    final int kind;

    public JsReplyProxy(ReadPreferencesSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            ReadPreferencesSheet.onTextFontClick(sheet, v);
        } else {
            ReadPreferencesSheet.onFontNameClick(sheet, v);
        }
    }
}
