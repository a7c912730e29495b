/*
 * Shows a title, a message and up to two buttons, all read from the public fields in onCreate.
 * Those fields therefore have to be set before the first show(). Both buttons go through one bind
 * helper. It hides a button whose text is null and wraps its listener with the optional dismiss.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.code.bibleproject.R;

/**
 * A title, a message and two buttons. Set the fields, then show(). With closeOnAction the dialog
 * closes after either button's listener ran.
 */
public class ConfirmDialog extends Dialog {
    public String title;
    public String message;
    public String yesText;
    public String noText;
    public View.OnClickListener yesListener;
    public View.OnClickListener noListener;
    /**
     * Back press cancels by default; canceledOnTouchOutside starts false, so a touch outside does
     * nothing unless it is turned on.
     */
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside;
    public boolean closeOnAction;

    public ConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        ((TextView) findViewById(R.id.confirm_title)).setText(title);
        ((TextView) findViewById(R.id.confirm_message)).setText(message);
        bind(findViewById(R.id.confirm_yes), yesText, yesListener);
        bind(findViewById(R.id.confirm_no), noText, noListener);
    }

    private void bind(View button, String text, View.OnClickListener listener) {
        ((TextView) button).setText(text);
        // A null text removes the button with GONE, so a one-button dialog leaves yesText or
        // noText null; an empty string still shows an empty button.
        button.setVisibility(text == null ? View.GONE : View.VISIBLE);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            // closeOnAction is read when the click happens, not at bind time, so changing it while
            // the dialog is open still takes effect; the listener always runs before dismiss().
            if (closeOnAction) {
                dismiss();
            }
        });
    }
}
