/*
 * Bottom sheet state callback whose behavior depends on kind. Kinds 0 and 1 expect target to be a
 * BottomSheetBehavior and set it back to expanded whenever a drag starts, so the sheet cannot be
 * dragged down. Any other kind expects a BottomSheetDialog and cancels it once the sheet is
 * hidden.
 */
package app.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final int kind;
    public final Object target;

    /**
     * target must match the type the chosen kind casts it to when the state changes.
     */
    public SheetStateCallback(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSlide(View sv, float slideOffset) {
        int mode = this.kind;
    }

    @Override
    public final void onStateChanged(View view, int state) {
        switch (kind) {
            case 0:
                if (state == BottomSheetBehavior.STATE_DRAGGING) {
                    ((BottomSheetBehavior) target).setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;
            case 1:
                if (state == BottomSheetBehavior.STATE_DRAGGING) {
                    ((BottomSheetBehavior) target).setState(BottomSheetBehavior.STATE_EXPANDED);
                }

                break;
            default:
                if (state == BottomSheetBehavior.STATE_HIDDEN) {
                    ((BottomSheetDialog) target).cancel();
                }
                break;
        }
    }

    private final void attachSheetView(View view) {
    }

    private final void handleSheetView(View view) {
    }

    private final void releaseSheetView(View view) {
    }
}
