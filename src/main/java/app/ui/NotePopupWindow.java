/*
 * Popup window for a verse's note actions that dims the activity while shown. showAsDropDown sets
 * the window alpha to 0.5, measures the content at its natural size and places it relative to the
 * anchor. dismiss sets the alpha back to 1. Both read activity, which must be set before either is
 * called.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import locator.BibleLocator;

import com.code.bibleproject.R;
import com.code.bibleproject.bible.adapter.BibleContentFragmentAdapter;

import notes.NoteEntity;
import notes.NotesRepository;

public final class NotePopupWindow extends PopupWindow {
    public static final int DEFAULT_MODE = 0;
    public Activity activity;
    public BibleLocator preferences;
    public boolean rightAligned;
    public BibleContentFragmentAdapter adapter;
    public NoteBottomSheet sheet;
    public NotesRepository notesRepository;
    public NoteEntity note;

    public NotePopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        Activity act = this.activity;
        WindowManager.LayoutParams lp = act.getWindow().getAttributes();
        lp.alpha = 1.0F;
        act.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        act.getWindow().setAttributes(lp);
    }

    @Override
    public final void showAsDropDown(View anchor) {
        View content = this.getContentView();
        // Mode 0 is UNSPECIFIED, so the measured size is the content's natural size.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        Activity activity = this.activity;
        // Dim the window behind the popup
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 0.5F;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(params);
        content.measure(widthSpec, heightSpec);
        if (this.rightAligned) {
            View leftArrow = content.findViewById(R.id.img_arrow_left_vw);
            leftArrow.setVisibility(View.VISIBLE);
            View rightArrow = content.findViewById(R.id.img_arrow_right_top);
            rightArrow.setVisibility(View.GONE);
            // Right-aligned, the x offset is the anchor width minus the content width and the y
            // offset is 0, so the popup's right edge lines up with the anchor's and the popup
            // drops below it. For example, an anchor 100 wide with content 300 wide gives x =
            // -200.
            int offsetX = -content.getMeasuredWidth();
            this.showAsDropDown(anchor, anchor.getWidth() + offsetX, 0);
        } else {
            View leftArrow = content.findViewById(R.id.img_arrow_left_vw);
            leftArrow.setVisibility(View.GONE);
            View rightArrow = content.findViewById(R.id.img_arrow_right_top);
            rightArrow.setVisibility(View.VISIBLE);
            int offsetX = -content.getMeasuredWidth();
            // The y offset lifts the popup above the anchor; for example, content 200 high and an
            // anchor 40 high give y = -240, putting the popup's bottom at the anchor's top.
            int offsetY = -content.getMeasuredHeight() - anchor.getHeight();
            this.showAsDropDown(anchor, anchor.getWidth() + offsetX, offsetY);
        }
    }
}
