/*
 * Shows a bottom sheet that fills the screen and lists the books of the search activity's current
 * range so the user can check them. The sheet keeps a reference to the owning BibleSearchActivity.
 * onCreate reads the activity's bookRange to pick which book list the adapter shows. Later the
 * three SearchSheetClickListener instances read the same activity to reset or rebuild the
 * selection and rerun the query.
 */
package app.listeners;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;

import app.touch.ListTouchHandler;
import app.ui.SheetStateCallback;
import com.code.bibleproject.R;
import com.code.bibleproject.activity.BibleSearchActivity;
import com.code.bibleproject.bible.adapter.SearchBookSelectAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public final class BookSearchSheetDialog extends BottomSheetDialog {
    public final BibleSearchActivity searchActivity;

    /**
     * The first activity is kept for the click listeners. The second only supplies the dialog's
     * context and theme to the superclass.
     */
    public BookSearchSheetDialog(BibleSearchActivity bibleSearchActivity, BibleSearchActivity context) {
        super(context, 2131952772);
        this.searchActivity = bibleSearchActivity;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_book_select, (ViewGroup) null);
        super.setContentView(inflate);
        // The display height is used as the window height so the sheet covers the screen. If the
        // reported height is 0, it falls back to -1, the match-parent layout value, so the window
        // never gets a zero height.
        int height = ((WindowManager) getContext().getSystemService("window")).getDefaultDisplay().getHeight();
        if (height == 0) {
            height = -1;
        }
        getWindow().setLayout(-1, height);
        ListView listView = (ListView) inflate.findViewById(R.id.lv_history);
        View closeButton = inflate.findViewById(R.id.close_btn);
        View showResultButton = inflate.findViewById(R.id.tv_show_reslut);
        View editButton = inflate.findViewById(R.id.iv_edit);
        BibleSearchActivity bibleSearchActivity = this.searchActivity;
        // A bookRange of 2002 shows secondRangeBooks and 2003 shows thirdRangeBooks. Any other
        // value, including 2001, shows firstRangeBooks.
        listView.setAdapter(bibleSearchActivity.bookRange == 2002 ? new SearchBookSelectAdapter(getContext(), bibleSearchActivity.secondRangeBooks) : bibleSearchActivity.bookRange == 2003 ? new SearchBookSelectAdapter(getContext(), bibleSearchActivity.thirdRangeBooks) : new SearchBookSelectAdapter(getContext(), bibleSearchActivity.firstRangeBooks));
        // The action numbers pick the SearchSheetClickListener case: 0 closes after a reset, 1
        // resets and reruns the query, and 2 applies the checked books.
        closeButton.setOnClickListener(new SearchSheetClickListener(this, 0));
        closeButton.setClipToOutline(true);
        editButton.setOnClickListener(new SearchSheetClickListener(this, 1));
        showResultButton.setOnClickListener(new SearchSheetClickListener(this, 2));
        listView.setOnTouchListener(new ListTouchHandler(listView, 1));
        BottomSheetBehavior behavior = getBehavior();
        SheetStateCallback sheetStateCallback = new SheetStateCallback(behavior, 1);
        // Replaces every registered sheet callback with this one, as setBottomSheetCallback() does
        Log.w("BottomSheetBehavior",
                "BottomSheetBehavior now supports multiple callbacks. `setBottomSheetCallback()` removes all existing callbacks, including ones set internally by library authors, which may result in unintended behavior. This may change in the future. Please use `addBottomSheetCallback()` and `removeBottomSheetCallback()` instead to set your own callbacks.");
        // Clearing the behavior's callback list before adding leaves sheetStateCallback as the
        // only entry.
        behavior.setBottomSheetCallback(null);
        behavior.addBottomSheetCallback(sheetStateCallback);
    }
}
