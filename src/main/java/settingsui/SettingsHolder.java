package settingsui;

import android.view.View;

/**
 * The two hint views of a settings page, hidden one after the other.
 */
public final class SettingsHolder {
    public View firstHint;
    public View secondHint;
}
