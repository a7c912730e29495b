/*
 * Shows a short toast with the hexadecimal text of a fixed integer when a settings view is
 * long-pressed. It returns true to consume the long press, so no click event follows.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.code.bibleproject.activity.SettingActivity;

public final class SettingLongClickListener implements View.OnLongClickListener {

    public final SettingActivity activity;
    public SettingLongClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        SettingActivity settingActivity = activity;
        Toast.makeText(settingActivity, Integer.toHexString(7971), Toast.LENGTH_SHORT).show();
        return true;

    }
}
