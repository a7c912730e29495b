package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.code.bibleproject.R;

import app.ads.VoidCallback;

// The dialog that asks the user to allow notifications: confirmAction on "enable now",
// cancelAction on the other button; callback runs when it is dismissed by the popup's own click.
public final class AlertDialogBuilder extends Dialog {
    public View.OnClickListener confirmAction;
    public VoidCallback cancelAction;
    public VoidCallback callback;

    public AlertDialogBuilder(Activity activity, int theme) {
        super(activity, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        // the title template takes the app's name, as NotifyPermissionActivity fills it
        ((TextView) findViewById(R.id.confirm_title)).setText(getContext().getString(
                R.string.access_to_notification_permission, getContext().getString(R.string.app_name)));
        ((TextView) findViewById(R.id.confirm_message)).setText(R.string.pf_notify_permission_necessary);
        TextView yes = findViewById(R.id.confirm_yes);
        yes.setText(R.string.enable_now_permission);
        yes.setOnClickListener(confirmAction);
        TextView no = findViewById(R.id.confirm_no);
        no.setText(R.string.general1);
        no.setOnClickListener(v -> {
            if (cancelAction != null) {
                cancelAction.invoke();
            }
        });
    }
}
