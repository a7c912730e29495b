package com.code.bibleproject.bible.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of the timer sheet's list (kind 1): lets the list scroll inside the sheet.
 */
public class ListTouchListener implements View.OnTouchListener {
    final TimerSheet sheet;
    final int kind;

    public ListTouchListener(TimerSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return TimerSheet.onListTouch(sheet, v, event);
    }
}
