package chat.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * The chat's dialog about a message that was not sent; its button (ActionClickListener kind 1)
 * dismisses it.
 */
public class ResendDialog extends Dialog {
    public ResendDialog(Context context) {
        super(context);
    }
}
