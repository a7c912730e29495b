package com.code.bibleproject.bible.view;

/**
 * Passes the text-size knot picked in the reading-preferences sheet on to the sheet.
 */
public class TextSizeListener implements KnotView.NumClickListener {
    final ReadPreferencesSheet sheet;

    public TextSizeListener(ReadPreferencesSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(int selectNum) {
        ReadPreferencesSheet.onTextSizeSelected(sheet, selectNum);
    }
}
