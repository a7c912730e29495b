package tasks;

import app.ui.NotePopupWindow;

/**
 * Closes a note popup once the note's delete confirmation is showing (kind 4).
 */
public final class PopupRunnable implements Runnable {
    final NotePopupWindow popup;
    final int kind;

    public PopupRunnable(NotePopupWindow popup, int kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (popup.isShowing()) {
            popup.dismiss();
        }
    }
}
