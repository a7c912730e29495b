/*
 * Forwards a click on one of the reading-preferences sheet's background or line-spacing buttons to
 * the matching static handler in ReadPreferencesSheet. Each handler receives the sheet, the
 * sheet's root view and the clicked view. The kind is fixed at construction, so one instance is
 * made per button.
 */
package com.code.bibleproject.bible.view;

import android.view.View;

/**
 * Click listener of the reading-preferences sheet's background and line-spacing choices: 0 sepia,
 * 1 dark, 2 to 5 line spacing small to very big, 6 white, 7 gray.
 */
public class PeerFactory implements View.OnClickListener {
    final ReadPreferencesSheet sheet;
    final View sheetView;
    final int kind;

    public PeerFactory(ReadPreferencesSheet sheet, View sheetView, int kind) {
        this.sheet = sheet;
        this.sheetView = sheetView;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Kind 0 is sepia and 1 is dark; 2 to 5 are line spacing from small to very big; 6 is
        // white.
        switch (kind) {
            case 0:
                ReadPreferencesSheet.onSepiaBackgroundClick(sheet, sheetView, v);
                break;
            case 1:
                ReadPreferencesSheet.onDarkBackgroundClick(sheet, sheetView, v);
                break;
            case 2:
                ReadPreferencesSheet.onLineSpacingSmallClick(sheet, sheetView, v);
                break;
            case 3:
                ReadPreferencesSheet.onLineSpacingMediumClick(sheet, sheetView, v);
                break;
            case 4:
                ReadPreferencesSheet.onLineSpacingLargeClick(sheet, sheetView, v);
                break;
            case 5:
                ReadPreferencesSheet.onLineSpacingXLargeClick(sheet, sheetView, v);
                break;
            case 6:
                ReadPreferencesSheet.onWhiteBackgroundClick(sheet, sheetView, v);
                break;
            // Any kind outside 0 to 6, not only 7, selects the gray background.
            default:
                ReadPreferencesSheet.onGrayBackgroundClick(sheet, sheetView, v);
                break;
        }
    }
}
