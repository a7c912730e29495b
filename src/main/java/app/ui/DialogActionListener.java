/*
 * Handles clicks for note deletion and plan removal, chosen by kind. Kind 0 opens a confirmation
 * dialog whose positive button is a kind 1 instance of this class, so confirming deletes the note
 * from storage and from the adapter cache. Kind 2 removes a plan and its progress, and other kinds
 * delegate to the verse popup.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import adapters.StringCallback;
import adapter.MyPlanAdapter;

import analytics.Analytics;

import readstatus.AppConfig;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.MyPlanActivity;
import com.code.bibleproject.bible.adapter.BibleContentFragmentAdapter;
import com.code.bibleproject.bible.view.BibleContentPopUpWindow;
import com.code.bibleproject.bible.view.CustomDialog;
import com.code.bibleproject.plan.entry.PlanEntry;

import notes.NoteEntity;

import repository.PlanRepository;

import progress.PlanProgress;

import tasks.PopupRunnable;

import java.util.ArrayList;

public final class DialogActionListener implements View.OnClickListener {

    public final int kind;
    public final Object first;
    public final int position;
    public final Object second;

    /**
     * Builds the kind 1 confirm handler, keeping the popup, the adapter position to refresh, and
     * the dialog to close.
     */
    public DialogActionListener(NotePopupWindow popup, int position, KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.first = popup;
        this.position = position;
        this.second = callback;
    }

    /**
     * General form; first and second must have the types the chosen kind casts them to.
     */
    public DialogActionListener(Object first, Object second, int position, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                onClickPlan(view, first, second, position);
                break;
            case 1:
                onClickSearch((NotePopupWindow) first, position, (CustomDialog) second);
                break;
            case 2:
                onClickFavorite((StringCallback) first, position, second);
                break;
            default:
                BibleContentPopUpWindow.showForVerse((BibleContentPopUpWindow) first, (AppConfig) second, position, view);
                break;
        }
    }

    private final void onClickPlan(View view, Object owner, Object anchor, int position) {
        Context context;
        CustomDialog dialog = new CustomDialog(context = ((NotePopupWindow) owner).activity);
        dialog.setMessageTv(context.getString(R.string.alert_remove_note));
        dialog.setTitleIcon(R.drawable.ic_delete_fr);
        // The new listener carries the same popup and position, so the confirm step refreshes the
        // row that opened this dialog.
        dialog.setPositiveButton(context.getString(R.string.dd_cfTitle), new DialogActionListener((NotePopupWindow) owner, position, dialog, 1));
        dialog.setNegativeButton(context.getString(R.string.ah_yes), new ButtonClickListener(dialog, 0));
        dialog.show();
        // Runs on the anchor view's message queue 50 ms later rather than right away.
        PopupRunnable popupRunnable = new PopupRunnable((NotePopupWindow) owner, 4);
        ((View) anchor).postDelayed(popupRunnable, 50);
    }

    private final void onClickSearch(NotePopupWindow popup, int position, CustomDialog dialog) {
        // countById deletes the stored note; the cached one is removed only when a row was deleted.
        // The dialog closes either way.
        if (popup.notesRepository.countById(popup.note.id) > 0) {
            BibleContentFragmentAdapter bibleContentFragmentAdapter = popup.adapter;
            NoteEntity note = popup.note;
            bibleContentFragmentAdapter.notes.remove(note);
            // Only the row at position is redrawn, so position must be the row that showed this
            // note.
            bibleContentFragmentAdapter.notifyItemChanged(position);
            popup.dismiss();
        }

        dialog.dismiss();
    }

    private final void onClickFavorite(StringCallback callback, int position, Object item) {
        Bundle bundle = new Bundle();
        MyPlanAdapter adapter = callback.adapter;
        MyPlanActivity activity = adapter.activity;
        PlanEntry plan = (PlanEntry) item;
        // The analytics bundle records the plan's start day, total days and id before its progress
        // is deleted.
        bundle.putInt("fd", PlanRepository.getFromDay(plan.getId(), activity));
        bundle.putInt("td", plan.getTotalDays());
        bundle.putInt("kpi", plan.getId());
        MyPlanActivity planOwner = adapter.activity;
        Analytics.logEvent(planOwner, "R_M_P", bundle);
        PlanProgress.deleteProgress(planOwner, plan.getId());
        ArrayList plans = adapter.plans;
        // Removes by index, so position must be within the list; an out-of-range value throws
        // before the dialog is dismissed.
        plans.remove(position);
        adapter.notifyDataSetChanged();
        adapter.dialog.dismiss();
        // Once the last plan is gone, the empty view replaces the list; otherwise the list stays
        // shown.
        boolean empty = plans.size() == 0;
        MyPlanActivity planActivity = adapter.planActivity;
        if (empty) {
            planActivity.emptyView.setVisibility(View.VISIBLE);
            planActivity.planList.setVisibility(View.GONE);
        } else {
            planActivity.emptyView.setVisibility(View.GONE);
            planActivity.planList.setVisibility(View.VISIBLE);
        }
    }
}
