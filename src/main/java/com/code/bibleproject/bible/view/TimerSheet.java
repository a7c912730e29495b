/*
 * Shows a bottom sheet of seven timer choices for an AudioSheet in a ListView backed by
 * SheetTimerAdapter, with the first entry preselected. The adapter gets this sheet and the pojos
 * list, whose select flags hold the choice. startTimerTask reads the selected entry, cancels the
 * AudioSheet's timer, starts the matching one and dismisses the sheet. complete and reset move the
 * selection back to the first entry, and complete also cancels the timer. A touch handler decides
 * whether a drag scrolls the list or the sheet.
 */
package com.code.bibleproject.bible.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.code.bibleproject.R;
import com.code.bibleproject.bible.adapter.SheetTimerAdapter;
import com.code.bibleproject.bible.pojo.TimerSheetPojo;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TimerSheet extends BottomSheetDialog implements View.OnClickListener {
    AudioSheet audioSheet;
    ListView listview;
    /**
     * Entries are numbered 0 to 6 in list order; after complete or reset, only the first one is
     * selected.
     */
    List<TimerSheetPojo> pojos;

    public TimerSheet(@NonNull Context context, AudioSheet sheet) {
        super(context, 2131952770);
        this.audioSheet = sheet;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView();
    }
    @SuppressLint("ClickableViewAccessibility")
    public void setContentView() {
        View sheetView  = LayoutInflater.from(getContext()).inflate(2131558847, null);
        super.setContentView(sheetView);
        int screenHeight = TimerSheet.getScreenHeight(getContext());
        // As in ReadPreferencesSheet, a zero screen height falls back to MATCH_PARENT.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : screenHeight);
        listview = sheetView.findViewById(R.id.listview);
        View btn_cancle = sheetView.findViewById(R.id.btn_cancle);
        btn_cancle.setOnClickListener(this);
        btn_cancle.setClipToOutline(true);
        // The list is rebuilt on every call, so the selection returns to entry 0 whenever the
        // content is created.
        pojos = new ArrayList();
        TimerSheetPojo pojo = new TimerSheetPojo();
        // num is the value startTimerTask switches on, so each entry's num must match its case
        // there.
        pojo.setNum(0);
        pojo.setName(getContext().getString(2131886096));
        pojo.setSelect(true);
        pojos.add(pojo);
        TimerSheetPojo pojo2 = new TimerSheetPojo();
        pojo2.setNum(1);
        pojo2.setName(getContext().getString(2131886110));
        pojo2.setSelect(false);
        pojos.add(pojo2);
        TimerSheetPojo pojo3 = new TimerSheetPojo();
        pojo3.setNum(2);
        pojo3.setName(getContext().getString(2131886148));
        pojo3.setSelect(false);
        pojos.add(pojo3);
        TimerSheetPojo pojo4 = new TimerSheetPojo();
        pojo4.setNum(3);
        pojo4.setName(getContext().getString(2131886149));
        pojo4.setSelect(false);
        pojos.add(pojo4);
        TimerSheetPojo pojo5 = new TimerSheetPojo();
        pojo5.setNum(4);
        pojo5.setName(getContext().getString(2131886150));
        pojo5.setSelect(false);
        pojos.add(pojo5);
        TimerSheetPojo pojo6 = new TimerSheetPojo();
        pojo6.setNum(5);
        pojo6.setName(getContext().getString(2131886120));
        pojo6.setSelect(false);
        pojos.add(pojo6);
        TimerSheetPojo pojo7 = new TimerSheetPojo();
        pojo7.setNum(6);
        pojo7.setName(getContext().getString(2131886121));
        pojo7.setSelect(false);
        pojos.add(pojo7);

        SheetTimerAdapter arrayadapter = new SheetTimerAdapter(getContext(), this, pojos);
        listview.setAdapter(arrayadapter);
        listview.setOnTouchListener(new ListTouchListener(this, 1));
    }
    public static int getScreenHeight(Context context) {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // In the code shown, only the cancel button has this listener; it dismisses the sheet
        // without touching the timer.
        if (id == R.id.btn_cancle) {
            dismiss();
        }

    }
       /**
        * Cancels the AudioSheet timer and moves the selection back to entry 0; with an empty or
        * null list it only cancels.
        */
       public void complete() {
        audioSheet.cancelTimerTask();
        if (pojos != null && pojos.size() > 0) {
            for (TimerSheetPojo str : pojos) {
                str.setSelect(false);
            }
            pojos.get(0).setSelect(true);
        }
    }

    /**
     * Resets the selection the same way as complete but leaves any running timer alone.
     */
    public void reset() {
        if (pojos != null && pojos.size() > 0) {
            for (TimerSheetPojo str : pojos) {
                str.setSelect(false);
            }
            pojos.get(0).setSelect(true);
        }
    }
    /**
     * Needs pojos from setContentView. Each selected entry cancels the current timer before
     * starting its own, and case 0 only cancels. Durations are in milliseconds: 600000 is 10
     * minutes, 900000 is 15, 1800000 is 30, 3600000 is 60 and 7200000 is 120. The loop continues
     * after dismiss, so if several entries were selected, each would run in list order.
     */
    public void startTimerTask() {
        Iterator<TimerSheetPojo> it = pojos.iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            if (!hasNext) {
                return;
            }
            TimerSheetPojo item = it.next();
            if(item.isSelect()) {
                int num = item.getNum();
                switch (num) {
                    case 0:
                        audioSheet.cancelTimerTask();
                        dismiss();
                        break;
                    case 1:
                        audioSheet.cancelTimerTask();
                        audioSheet.addEndTimer();
                        dismiss();
                        break;
                    case 2:
                        audioSheet.cancelTimerTask();
                        audioSheet.startTimerClose(600000);
                        dismiss();
                        break;
                    case 3:
                        audioSheet.cancelTimerTask();
                        audioSheet.startTimerClose(900000);
                        dismiss();
                        break;
                    case 4:
                        audioSheet.cancelTimerTask();
                        audioSheet.startTimerClose(1800000);
                        dismiss();
                        break;
                    case 5:
                        audioSheet.cancelTimerTask();
                        audioSheet.startTimerClose(3600000);
                        dismiss();
                        break;
                    case 6:
                        audioSheet.cancelTimerTask();
                        audioSheet.startTimerClose(7200000);
                        dismiss();
                        break;
                }
            }
        }
    }
    /**
     * canScrollVertically(-1) is true when the list is not at its top. In that case the parent is
     * told not to intercept, so the drag scrolls the list instead of the sheet. At the top the
     * parent may take the drag. Returning false lets the list handle the event as usual.
     */
    private  boolean onListTouch(  View v, MotionEvent event) {
        boolean canScrollVertically = listview.canScrollVertically(-1);
        listview.requestDisallowInterceptTouchEvent(canScrollVertically);
    return false;
    }
    /**
     * Static entry point that passes the event to the private handler.
     */
    public static boolean onListTouch(TimerSheet timerSheet, View v, MotionEvent event) {
        return timerSheet.onListTouch(v, event);
    }
}
